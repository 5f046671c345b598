/*
 * An ability projectile with a tall, thin collision box that passes through living entities and
 * explodes on blocks. Each entity hit takes 10% of its max health plus the attack damage of the
 * thrower's main-hand item, ×1.25 while Berserk is equipped and continuous. No effects or sound
 * are applied. Both handlers are bound only by the World/LivingEntity constructor and are run by
 * AbilityProjectileEntity.
 */
package net.talsario.cartaddon.entities.projectiles.axestyle;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.axestyle.BerserkAbility;
import net.talsario.cartaddon.abilities.axestyle.TyrantCleaveAbility;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class TyrantCleaveProjectile extends AbilityProjectileEntity
{
	Vector3d look;
	
	public TyrantCleaveProjectile(EntityType<? extends ProjectileEntity> type, World world) 
	{
		// Only the base class is set up: look stays null and neither impact handler is bound.
		super(type, world);
	}
	public TyrantCleaveProjectile(World world, LivingEntity entity) 
	{
		super(AxeProjectiles.TYRANTCLEAVE.get(), world, entity, TyrantCleaveAbility.INSTANCE);
		// Armor piercing 0.1 and a life of 60, against Futenraku's 1.0 and 110.
		this.setArmorPiercing(0.1F);
		this.setMaxLife(60);
		this.setBlocksAffectedLimit(100000);
		this.setUnavoidable();
		// Collision box sized 1, 10, 1. Because it passes through entities, one cleave can hit
		// several targets along its path.
		this.setEntityCollisionSize(1, 10, 1);
		this.look = entity.func_70040_Z();
		this.setPassThroughEntities();
		this.onBlockImpactEvent = this::onBlockImpactEvent;
		this.onEntityImpactEvent = this::onHit;
		
	}
	private void onHit(LivingEntity entityHit)
	{
		// With no living thrower there is no weapon or Berserk data, so the hit is skipped.
		if (this.getThrower() == null || !(this.getThrower() instanceof LivingEntity))
            return;

		LivingEntity thrower = (LivingEntity)this.getThrower();
		
		ItemStack weapon = thrower.func_184586_b(Hand.MAIN_HAND);
		float weaponDamage = CartItemsHelper.getAttackDamage(weapon);
		// Example: 0.1 × 40 = 4 from func_110138_aP, plus weaponDamage 4, gives 8; with continuous
		// Berserk it is 10.
		float maxHealthDamage = 0.1f*entityHit.func_110138_aP();
		float damage = maxHealthDamage + weaponDamage;
		// Stored with no flat bonus and before the Berserk factor, so with Berserk the dealt
		// damage is 1.25 times this value.
		this.setDamage(damage);
		
		BerserkAbility berserkAbility = AbilityDataCapability.get(thrower).getEquippedAbility(BerserkAbility.INSTANCE);
		boolean hasBerserk = berserkAbility != null && berserkAbility.isContinuous();
		if (hasBerserk) damage *= 1.25f;
		
		entityHit.func_70097_a(getDamageSource(), damage);
	}
	private void onBlockImpactEvent(BlockPos hit)
	{
		// Same explosion as Futenraku: power 3 at the hit block, with 20 static damage.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3.0F);
		explosion.setStaticDamage(20);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
		explosion.doExplosion();
	}
}
