/*
 * Defines a tall column projectile for RootEmergenceAbility that passes through blocks and
 * entities, is affected by hardening and stops moving after its first ticks. Anything it touches
 * gets bleeding and dehydration.
 */
package net.talsario.cartaddon.entities.projectiles.mori;

import net.talsario.cartaddon.abilities.mori.RootEmergenceAbility;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class MoriPillarEntity extends AbilityProjectileEntity {

	public MoriPillarEntity(EntityType type, World world)
	{
		super(type, world);
	}
	
	public MoriPillarEntity(World world, LivingEntity player)
	{
		super((EntityType) MoriProjectiles.MORI_PILLAR.get(), world, player, RootEmergenceAbility.INSTANCE);
		this.setDamage(15f);
		this.setArmorPiercing(0.75f);
		this.setMaxLife(48);
	    this.setAffectedByHardening();
	    this.setPassThroughEntities();
	    this.setNoVelocityRotation();
		this.setPassThroughBlocks();
		// The 3, 22, 3 collision box is far larger than the 0.4 by 0.4 size registered as
		// MORI_PILLAR.
		this.setEntityCollisionSize(3D, 22D, 3D);
		this.onEntityImpactEvent = this::onEntityImpactEvent;
	    this.onTickEvent = this::onTickEvent;
	}

	private void onTickEvent()
  	{
  	  // Once the pillar has risen for a few ticks it stays in place
  	  if (this.getLife() < 40) {
  	    // Max life is 48, so the threshold of 40 leaves a margin of 8 life points before the
  	    // pillar is held still.
  	    func_213293_j(0D, 0D, 0D);
  	  }
  	}
  
	private void onEntityImpactEvent(LivingEntity entity)
	{
		// Both effects last 150 ticks at amplifier 0, built with the two-argument constructor.
		entity.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 150, 0));
		entity.func_195064_c(new EffectInstance(ModEffects.DEHYDRATION.get(), 150, 0));
	}

}
