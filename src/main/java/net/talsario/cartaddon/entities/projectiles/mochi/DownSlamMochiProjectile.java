/*
 * Defines a heavy projectile with 85 damage, knockback 4 and a 48 maxLife that passes through
 * entities and applies three 60-length effects to each one it hits. On a block impact it sets off
 * a block-breaking explosion that deals no damage. The configuring constructor passes the ability
 * itself, not its core, to the superclass.
 */
package net.talsario.cartaddon.entities.projectiles.mochi;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class DownSlamMochiProjectile extends AbilityProjectileEntity{

	public DownSlamMochiProjectile(EntityType type, World world) {
		super(type, world);
	}
	public DownSlamMochiProjectile(World world, LivingEntity player, Ability ability) {
		super(MochiProjectiles.DOWN_SLAM.get(), world, player, ability);
		this.setDamage(85F);
		this.setMaxLife(48);
		this.setPassThroughEntities();
		this.setAffectedByHardening();
		this.setNoVelocityRotation();
		this.setKnockbackStrength(4);
		
		this.onEntityImpactEvent = (hitEntity) -> {
			// The effects are applied in this order: PARALYSIS, then field_76431_k with both
			// trailing flags false, then MOVEMENT_BLOCKED. All three last 60 at amplifier 0.
			hitEntity.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 60, 0));
			hitEntity.func_195064_c(new EffectInstance(Effects.field_76431_k, 60, 0, false, false));
			hitEntity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 60, 0));
			
		};
		this.onBlockImpactEvent = (blockPos) -> {
			// This is a power-4F explosion at the hit block's integer coordinates that only
			// destroys blocks. Static damage is 0, entity damage, owner damage, fire and smoke are
			// off, and the sound stays on.
			ExplosionAbility smoke = this.createExplosion(this.getThrower(), this.field_70170_p, blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p(), 4F);
			smoke.setStaticDamage(0);
			smoke.setExplosionSound(true);
			smoke.setDamageOwner(false);
			smoke.setDestroyBlocks(true);
			smoke.setFireAfterExplosion(false);
			smoke.setSmokeParticles(null);
			smoke.setDamageEntities(false);
			smoke.doExplosion();
		};
	}

	
}
