/*
 * Defines a short-lived projectile with 1 damage, a 30 maxLife and no knockback that applies
 * MOVEMENT_BLOCKED and ANTI_KNOCKBACK effects to each entity it hits. Only the constructor that
 * takes a thrower and an ability sets these values; the world-only one forwards to the superclass.
 */
package net.talsario.cartaddon.entities.projectiles.mochi;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class AnemoneProjectile extends AbilityProjectileEntity
{

	public AnemoneProjectile(EntityType type, World world) {
		super(type, world);
	}
	public AnemoneProjectile(World world, LivingEntity player, Ability ability) {
		super(MochiProjectiles.ANEMONE.get(), world, player, ability);
		this.setDamage(1F);
		this.setMaxLife(30);
		this.setAffectedByHardening();
		this.setKnockbackStrength(0);
		
		this.onEntityImpactEvent = (entity) -> {
			// Both effects last 40 at amplifier 0, with both trailing flags false. They are added
			// in this order on every entity impact.
			entity.func_195064_c(new EffectInstance(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 40, 0, false, false)));
			entity.func_195064_c(new EffectInstance(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 40, 0, false, false)));
		};
	}
	
	
}
