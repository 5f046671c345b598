/*
 * Defines a short-lived projectile that keeps exploding around itself. The spawn-time constructor
 * gives it 20 damage, a 20-tick life and the ability to pass through entities. Hitting a living
 * entity inflicts bleeding, and each server tick after the fifth sets off a small explosion at the
 * projectile's current position.
 */
package net.talsario.cartaddon.entities.projectiles.supaextra;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.supaextra.NewSparklingDaisyAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;

public class NewSparklingDaisyAftereffectProjectile extends AbilityProjectileEntity
{
	public NewSparklingDaisyAftereffectProjectile(EntityType<? extends NewSparklingDaisyAftereffectProjectile> type, World world)
	{
		super(type, world);
	}
	
	/**
	 * Spawn-time constructor. Passing through entities lets one shot hit several targets along its
	 * path, and the 20-tick life caps how many explosion ticks can follow.
	 */
	public NewSparklingDaisyAftereffectProjectile(World world, LivingEntity player, NewSparklingDaisyAbility ability)
	{
		super(NewSupaProjectiles.SPARKLING_DAISY_AFTER.get(), world, player, ability);
		
		this.setDamage(20.0F);
		this.setMaxLife(20);
		this.setCanGetStuckInGround();
		this.setPassThroughEntities();
		// Hooks the private bleeding handler into the base class's entity-impact callback.
		this.onEntityImpactEvent = this::onEntityImpactEvent;
	}
	
	private void onEntityImpactEvent(LivingEntity hitEntity)
	{
		// Bleeding lasts 100 ticks, which is 5 seconds at 20 ticks per second, at amplifier 0
		// (level I).
		hitEntity.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 0));
	}
	
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		
		if(!this.field_70170_p.field_72995_K)
		{
			// Explosions run only on the server and only once the age passes 5, so the first five
			// ticks are quiet. From then on every tick of the remaining life produces one blast.
			if(this.field_70173_aa > 5)
			{
				// A new radius-2 explosion is made on each qualifying tick at the current
				// coordinates, with the thrower as its source. It has a fixed 5 damage, no fire,
				// no sound and a size-2 smoke effect.
				ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 2.0f);
				explosion.setStaticDamage(5F);
				explosion.setHeightDifference(30);
				explosion.setFireAfterExplosion(false);
	            explosion.setExplosionSound(false);
	            explosion.setSmokeParticles(new CommonExplosionParticleEffect(2));
				explosion.doExplosion();
			}
		}
	}
}
