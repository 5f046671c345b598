/*
 * A homing fire projectile that, once built by the four-argument constructor, runs an impact hook
 * and a tick hook installed on its base class. Each tick it steers toward a held live target or,
 * with none, picks one from nearby enemies of its thrower; setTarget can also assign one from
 * outside. Hitting an entity sets it burning for 5 seconds and then removes the projectile.
 */
package net.talsario.cartaddon.entities.projectiles.inudanuki;

import java.io.Serializable;
import java.util.List;
import java.util.Optional;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class WillOWispProjectile extends AbilityProjectileEntity 
{
	/**
	 * Null until setTarget or a successful search assigns it, and it may hold an empty Optional,
	 * so onTickEvent checks null, emptiness and func_70089_S before steering.
	 */
	private Optional<LivingEntity> target;	
	
	/**
	 * Used by the WILL_O_WISP type factory; unlike the constructor below, it sets no stats and
	 * installs no hooks.
	 */
	public WillOWispProjectile(EntityType<Entity> type, World world)
	{
		super(type, world);
	}
	
	public WillOWispProjectile(World world, LivingEntity player, Ability ability) 
	{
		super(InuDanukiProjectiles.WILL_O_WISP.get(), world, player, ability.getCore());
		// With zero gravity, only the tick's steering bends the path.
		super.setDamage(4.5F);
		super.setArmorPiercing(0.75F);
		super.setGravity(0.0F);
		super.setMaxLife(180);
		// The intersection casts make these method-reference lambdas serializable.
		super.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
		super.onTickEvent = (IOnTick & Serializable)  this::onTickEvent;
	}
	
	private void onEntityImpactEvent(LivingEntity hitEntity)
	{
		AbilityHelper.setSecondsOnFireBy(hitEntity, 5, this.getThrower());
		super.func_70106_y();
	}
	
	public void setTarget(Optional<LivingEntity> target)
	{
		this.target = target;
	}
	
	private void onTickEvent()
	{
		if (this.target != null && this.target.isPresent() && this.target.get().func_70089_S())
		{
			Vector3d dist = this.func_213303_ch().func_178788_d(target.get().func_213303_ch()).func_72441_c(0.0D, -1.0D, 0.0D);
			// offsetX is the divisor 12 and offsetY is the 0.5 cap; offsetZ holds the speed for
			// the first vector component, field_72450_a, not a z value.
			double offsetX = 12.0D;
			double offsetY = 0.5D;
			// Each axis moves at 1/12 of the gap, with speeds capped at 0.5 in both directions. A
			// gap of +24 gives 2.0, capped to 0.5. A gap of -24 gives -2.0, capped to -0.5.
			double offsetZ = Math.max(-offsetY, Math.min(offsetY, -dist.field_72450_a / offsetX));
			double ySpeed = Math.max(-offsetY, Math.min(offsetY, -dist.field_72448_b / offsetX));
			double zSpeed = Math.max(-offsetY, Math.min(offsetY, -dist.field_72449_c / offsetX));
			// Velocity is replaced on every tick, so the steering follows a moving target.
			AbilityHelper.setDeltaMovement(this, offsetZ, ySpeed, zSpeed);
		}
		else
		{
			// With no live target, this searches within 16.0 for entities that the thrower's
			// enemy-faction predicate accepts, drops the thrower, and sorts the rest by
			// ENTITY_THREAT before findAny picks one.
			List<LivingEntity> list = WyHelper.getNearbyLiving(this.func_213303_ch(), this.field_70170_p, 16.0d, ModEntityPredicates.getEnemyFactions(this.getThrower()));
			list.remove(this.getThrower());
			list.sort(MobsHelper.ENTITY_THREAT);

			// If nothing is found, target keeps its old value, so the search runs again next tick.
			if (list.size() > 0)
				this.target = list.stream().findAny();
		}
		
		if (this.func_208600_a(FluidTags.field_206959_a))
		{
			this.func_70106_y();
			this.func_130014_f_().func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_() + 1.1D, this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
		}
		
		// The ServerWorld cast below relies on this guard; the loop runs once, and each offset is
		// WyHelper.randomDouble() halved.
		if(!this.field_70170_p.field_72995_K)
		{
			for(int i = 0; i < 1; i++)
			{
				double offsetI = WyHelper.randomDouble() / 2;
				double offsetJ = WyHelper.randomDouble() / 2;
				double offsetK = WyHelper.randomDouble() / 2;
				SimpleParticleData particleData = new SimpleParticleData(CartParticleTypes.BLUE_FIRE.get());
				WyHelper.spawnParticles(particleData, (ServerWorld) this.field_70170_p, this.func_226277_ct_() + offsetI, this.func_226278_cu_() + offsetJ, this.func_226281_cx_() + offsetK);
			}
		}
	}
}
