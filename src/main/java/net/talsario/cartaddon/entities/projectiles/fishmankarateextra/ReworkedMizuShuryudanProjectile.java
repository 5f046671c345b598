/*
 * Defines a water projectile that has no gravity and homes on a target each tick. It lives for up
 * to 400 ticks and makes a harmless water splash when it hits a living entity. The target can be
 * passed in from outside through setTarget. If none is given or the target stops qualifying, the
 * tick handler picks a new one from nearby enemy factions within 8 blocks. While no target is
 * held, it slows the projectile every fifth tick.
 */
package net.talsario.cartaddon.entities.projectiles.fishmankarateextra;

import java.io.Serializable;
import java.util.List;
import java.util.Optional;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.fishmankarateextra.ReworkedMizuShuryudanAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.MobsHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.entities.projectiles.fishmankarate.FishmanKarateProjectiles;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.particles.effects.WaterExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ReworkedMizuShuryudanProjectile extends AbilityProjectileEntity {

	public ReworkedMizuShuryudanProjectile(EntityType type, World world)
	{
		super(type, world);
	}
	
	public ReworkedMizuShuryudanProjectile(World world, LivingEntity player)
	{
		// The projectile reuses the base mod's MIZU_SHURYUDAN entity type but attaches the
		// reworked ability instance.
		super(FishmanKarateProjectiles.MIZU_SHURYUDAN.get(), world, player, ReworkedMizuShuryudanAbility.INSTANCE);
		this.setDamage(7F);
		this.setMaxLife(400);
		this.setGravity(0);
		this.onEntityImpactEvent = (AbilityProjectileEntity.IOnEntityImpact & Serializable) this::onEntityImpactEvent;
		this.onTickEvent = (AbilityProjectileEntity.IOnTick & Serializable) this::onTickEvent;
	}
	
	private void onEntityImpactEvent(LivingEntity hit)
	{
		// The explosion disables sound, block breaking and entity damage. It only shows the water
		// particle effect at the hit entity's position, and the 7 damage from the projectile hit
		// is what actually harms the entity.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_226277_ct_(), hit.func_226278_cu_(), hit.func_226281_cx_(), 3F);
		explosion.setExplosionSound(false);
		explosion.setDamageOwner(false);
		explosion.setDestroyBlocks(false);
		explosion.setFireAfterExplosion(false);
		explosion.setSmokeParticles(new WaterExplosionParticleEffect());
		explosion.setDamageEntities(false);
		explosion.doExplosion();
	}
	
	/**
	 * The target stays null until setTarget is called or the first search succeeds, so the tick
	 * handler checks for null before isPresent.
	 */
	private Optional<LivingEntity> target;
	
	public void setTarget(Optional<LivingEntity> target) 
	{
		this.target = target;
	}

	private void onTickEvent()
	{
		// Home in on a living target, otherwise look for the most threatening enemy nearby
		if (target != null && target.isPresent() && ModEntityPredicates.IS_ALIVE_AND_SURVIVAL.test(target.get()))
		{
			// This builds a vector from the point one block above the target toward the
			// projectile, normalizes it and scales x and z by 0.4. For example, a projectile at
			// (0,1,0) and a target at (3,0,0) aims at (3,1,0), giving (-1,0,0) and then
			// (-0.4,0,0).
			Vector3d dist = this.func_213303_ch().func_178788_d(target.get().func_213303_ch().func_72441_c(0, 1, 0)).func_72432_b().func_216372_d(0.4, 1.0, 0.4);
			// Negating that vector turns it into a velocity toward the target, which is (0.4,0,0)
			// in the example above.
			AbilityHelper.setDeltaMovement(this, -dist.field_72450_a, -dist.field_72448_b, -dist.field_72449_c);
		}
		else
		{
			List<LivingEntity> list = WyHelper.getNearbyLiving(this.func_213303_ch(), this.field_70170_p, 8, ModEntityPredicates.getEnemyFactions(this.getThrower()));
			// The thrower is removed so the projectile can never choose its own caster as a
			// target.
			list.remove(this.getThrower());
			
			// Sorting by threat ranks the candidates before one is taken from the stream.
			list.sort(MobsHelper.ENTITY_THREAT);
			
			if (list.size() > 0)
				this.target = list.stream().findAny();
			
			// Every fifth tick without a target, the speed is multiplied by 0.7, so a speed of 1.0
			// falls to 0.7, then 0.49, and so on while the projectile searches.
			if (this.field_70173_aa % 5 == 0)
			{
				AbilityHelper.setDeltaMovement(this, this.func_213322_ci().func_186678_a(0.7));
			}
		}
		
		if (!this.field_70170_p.field_72995_K)
		{
			// This loop runs exactly once, spawning one randomly offset particle per tick.
			for (int particles = 0; particles < 1; particles++)
			{
				double offsetX = WyHelper.randomDouble() / 2;
				double offsetY = WyHelper.randomDouble() / 2;
				double offsetZ = WyHelper.randomDouble() / 2;
				WyHelper.spawnParticles(ParticleTypes.field_197630_w, (ServerWorld) this.field_70170_p, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ);
			}
		}
	}
}
