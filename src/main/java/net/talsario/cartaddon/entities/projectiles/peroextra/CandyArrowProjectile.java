/*
 * Defines a small ability projectile that deals 2 damage and has a max life of 30. It carries a
 * CANDY_STUCK effect through the inherited withEffects hook.
 */
package net.talsario.cartaddon.entities.projectiles.peroextra;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class CandyArrowProjectile extends AbilityProjectileEntity
{

	/**
	 * This two-argument constructor has the shape of the EntityType factory that
	 * PeroExtraProjectiles registers. It sets no damage, life or effects.
	 */
	public CandyArrowProjectile(EntityType type, World world)
	{
		super(type, world);
	}

	public CandyArrowProjectile(World world, LivingEntity thrower, Ability ability)
	{
		super(PeroExtraProjectiles.CANDY_ARROW.get(), world, thrower, ability);
		this.setDamage(2);
		this.setMaxLife(30);
	
		// The intersection cast makes the lambda both an IWithEffects and Serializable. Each call
		// builds a fresh one-element array: a 20-tick effect (one second at 20 ticks per second)
		// at amplifier 0.
		this.withEffects = (IWithEffects & Serializable) () -> {
			return new EffectInstance[]{new EffectInstance(ModEffects.CANDY_STUCK.get(), 20, 0)};
		};
	}

}
