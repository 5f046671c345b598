/*
 * Defines a short-lived projectile for a passed-in ability. While alive it sets off small
 * explosions on even ticks and sprays particles. On a block it sets off a larger, block-breaking
 * blast that leaves fire. On an entity it sets the target's movement from the shooter's look
 * vector, which is captured once in the constructor, so turning after firing does not change it.
 */
package net.talsario.cartaddon.entities.projectiles.mochi;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class YakiMochiProjectile extends AbilityProjectileEntity
{
	/**
	 * Scale factor passed twice to func_216372_d in the entity-impact handler, with 1.0 between
	 * the two uses.
	 */
	private static final double KNOCKBACK = 7D;
	/**
	 * Instances built through the type-only constructor keep Vector3d.field_186680_a here. The
	 * shooter constructor replaces it with entity.func_70040_Z() at the moment of firing.
	 */
	private Vector3d lookVec = Vector3d.field_186680_a;
	
	public YakiMochiProjectile(EntityType type, World world)
	{
		super(type, world);
	}

	public YakiMochiProjectile(World world, LivingEntity entity, Ability ability)
	{
		super(MochiProjectiles.YAKI_MOCHI.get(), world, entity, ability);
		this.setDamage(45);
		this.setArmorPiercing(0.65F);
		this.setMaxLife(5);
		this.setEntityCollisionSize(2.5F);
		this.setPassThroughBlocks();
		this.setPassThroughEntities();
		this.lookVec = entity.func_70040_Z();

		this.onTickEvent = () ->
		{
			// The counter must be positive and even, so nothing fires at zero and blasts then come
			// every other tick, at 2, 4 and so on. Each blast has size 2.5 and static damage 12.
			if (this.field_70173_aa > 0 && this.field_70173_aa % 2 == 0)
			{
				ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 2.5F);
				explosion.setStaticDamage(12);
				explosion.doExplosion();
			}

			// The ServerWorld cast in the loop relies on this check, so particles are spawned only
			// on the branch where field_72995_K is false.
			if (!this.field_70170_p.field_72995_K)
			{
				// Nine particles per tick. Each is offset from the projectile position by three
				// independent WyHelper.randomDouble values scaled by 0.5, and is given life 5 and
				// size 7.
				for (int i = 0; i < 9; i++)
				{
					ParticleType particleToUse = (this.field_70173_aa % 2 == 0) ? ModParticleTypes.MERA.get() : ModParticleTypes.MERA.get();
					double offsetX = WyHelper.randomDouble() * 0.5F;
					double offsetY = WyHelper.randomDouble() * 0.5F;
					double offsetZ = WyHelper.randomDouble() * 0.5F;
					SimpleParticleData data = new SimpleParticleData(particleToUse);
					data.setLife(5);
					data.setSize(7F);
					WyHelper.spawnParticles(data, (ServerWorld) this.field_70170_p, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ);
				}
			}

		};

		this.onBlockImpactEvent = (pos) ->
		{
			// A size-3 blast at the hit block with static damage 12. It plays its sound, destroys
			// blocks and leaves fire, but damages neither entities nor the owner.
			ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 3F);
			explosion.setStaticDamage(12);
			explosion.setExplosionSound(true);
			explosion.setDamageOwner(false);
			explosion.setDestroyBlocks(true);
			explosion.setFireAfterExplosion(true);
			explosion.setDamageEntities(false);
			explosion.doExplosion();
		};

		this.onEntityImpactEvent = (target) ->
		{
			// KNOCKBACK fills the first and third slots of func_216372_d, with 1.0 in the middle.
			// func_72441_c then adds 0.15 to the middle component, so that extra 0.15 is always
			// added on top of the look vector's own value there.
			Vector3d speed = this.lookVec.func_72432_b().func_216372_d(KNOCKBACK, 1.0D, KNOCKBACK).func_72441_c(0, 0.15D, 0);
			AbilityHelper.setDeltaMovement(target, speed);
			// func_70015_d receives 10, and both effects last 10 ticks at amplifier 2.
			target.func_70015_d(10);
			target.func_195064_c(new EffectInstance(Effects.field_76421_d, 10, 2, false, false));
			target.func_195064_c(new EffectInstance(Effects.field_76431_k, 10, 2, false, false));
		};

	}
}
