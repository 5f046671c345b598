/*
 * Projectile fired for BloodBurstAbility that deals 30 damage, lives 10 ticks, uses a widened 2 by
 * 1 by 2 entity hit box, and applies bleeding to a living target it hits through the impact hook
 * set in its firing constructor.
 */
package net.talsario.cartaddon.entities.projectiles.battovampire;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.battovampire.BloodBurstAbility;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class BloodBurstProjectile extends AbilityProjectileEntity
{

	/**
	 * Type-and-world constructor used by the entity type factory; it leaves damage, life and the
	 * impact hook at base-class defaults.
	 */
	public BloodBurstProjectile(EntityType type, World world)
	{
		super(type, world);
	}
	
	public BloodBurstProjectile(World world, LivingEntity player)
	{
		super(BattoVampireProjectiles.BLOOD_BURST.get(), world, player, BloodBurstAbility.INSTANCE);
		this.setDamage(30.0F);
		this.setMaxLife(10);
		this.setEntityCollisionSize(2.0D, 1.0D, 2.0D);
		
		// The intersection cast makes the stored method reference implement Serializable as well
		// as the hook interface.
		this.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;

	}
	
	private void onEntityImpactEvent(LivingEntity target)
	{
		// Bleeding lasts 100 ticks, five seconds, at amplifier 0.
		target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 0));
	}

}
