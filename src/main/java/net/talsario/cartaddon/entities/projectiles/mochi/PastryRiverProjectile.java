/*
 * Defines a large stationary projectile for PastryRiverAbility that passes through blocks and
 * entities, slows and pins anything it touches, and moves it above itself.
 */
package net.talsario.cartaddon.entities.projectiles.mochi;

import net.talsario.cartaddon.abilities.mochi2.PastryRiverAbility;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class PastryRiverProjectile extends AbilityProjectileEntity 
{

	public PastryRiverProjectile(EntityType type, World world) 
	{
		super(type, world);
	}

	public PastryRiverProjectile(World world, LivingEntity player) 
	{
		super(MochiProjectiles.PASTRY_RIVER.get(), world, player, PastryRiverAbility.INSTANCE);
		this.setDamage(3F);
		this.setArmorPiercing(0.75F);
		this.setMaxLife(50);
		this.setPassThroughEntities();
		this.setPassThroughBlocks();
		this.setNoVelocityRotation();

	   // The 14, 32, 14 collision box matches the 14 by 32 size registered for PASTRY_RIVER.
	   this.setEntityCollisionSize(14F, 32F, 14F);
		
		this.onEntityImpactEvent = (target) -> 
		{
			target.func_195064_c(new EffectInstance(Effects.field_76421_d, 150, 1, false, false));
			target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 0, false, false));
			// The target is sent through func_70634_a to the projectile's position from the three
			// getters, with 8 added to the second value.
			target.func_70634_a(this.func_226277_ct_(), this.func_226278_cu_() + 8, this.func_226281_cx_());
		};
		
		this.onTickEvent = () ->
		{
			// getLife() is compared against 32, which is below the max life of 50 set above. On
			// every tick where it is lower, func_213293_j receives three zeros.
			if(this.getLife() < 32)
				this.func_213293_j(0D, 0D, 0D);
		};
	}
}
