/*
 * Defines a short-lived fire projectile: 20 damage at 0.75 armor piercing and a life of 20. It
 * sets any living entity it hits on fire and trails blue flame particles each tick. The spawning
 * constructor wires the two private handlers into the base class's entity impact and tick hooks;
 * it sets no block impact handler, so block hits keep the base behaviour. The type constructor
 * sets none of this.
 */
package net.talsario.cartaddon.entities.projectiles.meraextra.Crimszs;

import java.io.Serializable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.meraextra.NewMeraProjectiles;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * The blue-flame cross of Jujika: a small, fast shot that burns whoever it hits.
 */
public class BlueJujikaProjectile extends AbilityProjectileEntity
{
	public BlueJujikaProjectile(EntityType<Entity> type, World world) {
		super(type, world);
	}

	public BlueJujikaProjectile(World world, LivingEntity thrower, Ability ability) {
		// The registered type is passed as a raw EntityType; get() is only valid after entity
		// registration, so this constructor must not run before it.
		super((EntityType) NewMeraProjectiles.BLUE_JUJIKA.get(), world, thrower, ability.getCore());
		super.setDamage(20.0F);
		super.setArmorPiercing(0.75F);
		super.setMaxLife(20);

		super.onEntityImpactEvent = (IOnEntityImpact & Serializable) this::onEntityImpactEvent;
		super.onTickEvent         = (IOnTick & Serializable) this::onTickEvent;
	}

	private void onEntityImpactEvent(LivingEntity hitEntity) {
		// Burns the hit entity for 10 seconds, credited to the thrower.
		AbilityHelper.setSecondsOnFireBy(hitEntity, 10, this.getThrower());
	}

	private void onTickEvent() {
		// The cast to ServerWorld holds only because of the side check.
		if (!super.field_70170_p.field_72995_K) {
			for (int i = 0; i < 2; i++) {
				// Dividing by 5 keeps the offsets tighter than the foxfire ball's divide by 2, so
				// the trail stays close to the shot.
				double offsetX = WyHelper.randomDouble() / 5.0D;
				double offsetY = WyHelper.randomDouble() / 5.0D;
				double offsetZ = WyHelper.randomDouble() / 5.0D;

				SimpleParticleData particle = new SimpleParticleData((ParticleType) CartParticleTypes.MERA_BLUE.get());
				particle.setLife(5);
				particle.setSize(1.5F);
				WyHelper.spawnParticles(particle, (ServerWorld) super.field_70170_p, super.func_226277_ct_() + offsetX, super.func_226278_cu_() + offsetY, super.func_226281_cx_() + offsetZ);
			}
		}
	}
}
