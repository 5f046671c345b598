/*
 * An ability projectile that passes through living entities and explodes on blocks. For each
 * entity it crosses, it deals 15% of that entity's max health plus the attack damage of the
 * thrower's main-hand item, ×1.25 while Berserk is equipped and continuous. It then applies DIZZY
 * and ANTI_KNOCKBACK for 60 ticks and plays a sound. The World/LivingEntity constructor binds both
 * handlers as the base class's impact callbacks, so AbilityProjectileEntity decides when each
 * runs. The type constructor binds neither.
 */
package net.talsario.cartaddon.entities.projectiles.axestyle;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.axestyle.BerserkAbility;
import net.talsario.cartaddon.abilities.axestyle.FutenrakuAbility;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class FutenrakuProjectile extends AbilityProjectileEntity
{
	Vector3d look;
	
	public FutenrakuProjectile(EntityType<? extends ProjectileEntity> type, World world) 
	{
		super(type, world);
		// Zero vector, so look is not null when built from its type; the other constructor
		// replaces it with the thrower's look vector.
		this.look = Vector3d.field_186680_a;
	}
	/**
	 * Passes through entities, so one throw can hit several. Block hits explode, with up to 100000
	 * blocks affected.
	 */
	public FutenrakuProjectile(World world, LivingEntity entity) 
	{
		// Calls get() on the registered FUTENRAKU type, so this constructor can only run after
		// entity types are registered.
		super(AxeProjectiles.FUTENRAKU.get(), world, entity, FutenrakuAbility.INSTANCE);
		this.setArmorPiercing(1.0F);
		this.setMaxLife(110);
		this.setBlocksAffectedLimit(100000);
		this.setUnavoidable();
		this.look = entity.func_70040_Z();
		this.setPassThroughEntities();
		this.onBlockImpactEvent = this::onBlockImpactEvent;
		this.onEntityImpactEvent = this::onHit;
		
	}
	private void onHit(LivingEntity entityHit)
	{
		// With no living thrower there is no weapon or Berserk data to read, so this handler deals
		// nothing.
		if (this.getThrower() == null || !(this.getThrower() instanceof LivingEntity))
            return;

		LivingEntity thrower = (LivingEntity)this.getThrower();
		
		ItemStack weapon = thrower.func_184586_b(Hand.MAIN_HAND);
		float weaponDamage = CartItemsHelper.getAttackDamage(weapon);
		// Example: 0.15 × 40 = 6 from func_110138_aP, plus weaponDamage 4, gives 10; with
		// continuous Berserk it is 12.5.
		float maxHealthDamage = 0.15f*entityHit.func_110138_aP();
		float damage = maxHealthDamage + weaponDamage;
		// The stored value adds a flat 15 and is taken before the Berserk factor, while the hit
		// below uses the local damage without the 15.
		this.setDamage(damage + 15.0f);
		
		BerserkAbility berserkAbility = AbilityDataCapability.get(thrower).getEquippedAbility(BerserkAbility.INSTANCE);
		boolean hasBerserk = berserkAbility != null && berserkAbility.isContinuous();
		if (hasBerserk) damage *= 1.25f;
		
		entityHit.func_70097_a(getDamageSource(), damage);
		
		entityHit.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60));
		entityHit.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 60));
		
		// Passing null as the player sends the sound to every nearby player, the thrower included.
		this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187718_dS, SoundCategory.PLAYERS, 1.0F, 1.0F);
		entityHit.field_70133_I = true;
	}
	private void onBlockImpactEvent(BlockPos hit)
	{
		// Explosion of power 3 centred on the hit block's integer coordinates, with 20 static
		// damage.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 3.0F);
		explosion.setStaticDamage(20);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
		explosion.doExplosion();
	}
}
