/*
 * Defines the Yasotakeru slashing projectile, which lives 40 ticks and gets its impact callbacks
 * only from the spawning constructor. Hitting a living target deals weapon damage plus part of the
 * target's max health, raised while Berserk is active, and hitting a block sets off a small
 * explosion there.
 */
package net.talsario.cartaddon.entities.projectiles.axestyle;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.axestyle.BerserkAbility;
import net.talsario.cartaddon.abilities.axestyle.YasotakeruAbility;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class YasotakeruProjectile extends AbilityProjectileEntity {

	public YasotakeruProjectile(EntityType type, World world) {
		super(type, world);
	}

	public YasotakeruProjectile(World world, LivingEntity player) {
		super(AxeProjectiles.YASOTAKERU.get(), world, player, YasotakeruAbility.INSTANCE);
		this.setMaxLife(40);
		this.setBlocksAffectedLimit(512);
		this.setDamageSource(getDamageSource().setSlash());
		this.onBlockImpactEvent = this::onBlockImpactEvent;
		this.onEntityImpactEvent = this::onHit;
	}


	private void onHit(LivingEntity target) 
	{
		// Without a living thrower there is no held weapon to read, so the hit deals nothing.
		if (this.getThrower() == null || !(this.getThrower() instanceof LivingEntity)) 
			return;
		
		LivingEntity attacker = this.getThrower();
		ItemStack mainHand = attacker.func_184586_b(Hand.MAIN_HAND);
		float weaponDamage = CartItemsHelper.getAttackDamage(mainHand);
		// Example: a target with 100 max health and a weapon dealing 7 gives 8 + 7 = 15, or 18.75
		// while Berserk is continuous.
		float maxHealthDamage = target.func_110138_aP() * 0.08F;
		float totalDamage = maxHealthDamage + weaponDamage;
		// The stored damage is set before the Berserk factor, so only the direct hit below carries
		// the 1.25 multiplier.
		this.setDamage(totalDamage);
		
		BerserkAbility berserk = AbilityDataCapability.get(attacker).getEquippedAbility(BerserkAbility.INSTANCE);
		boolean isBerserk = berserk != null && berserk.isContinuous();
		if (isBerserk) totalDamage *= 1.25F;
						
		target.func_70097_a(this.getDamageSource(), totalDamage);
	}


	private void onBlockImpactEvent(BlockPos hit) 
	{
		// Power-1 explosion centred on the hit block, dealing a flat 5 damage.
		ExplosionAbility explosion = super.createExplosion(getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 1.0F);
		explosion.setStaticDamage(5.0F);
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(1));
		explosion.doExplosion();
	}
	
}
