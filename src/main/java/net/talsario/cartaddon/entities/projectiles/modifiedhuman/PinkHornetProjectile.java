/*
 * Defines a projectile that deals 10 damage, lasts 20 ticks and supplies a pink poison effect
 * through withEffects, leaving one pink poison particle at its position on each server-side tick.
 * The firing constructor puts the effect supplier and tick handler into the inherited hooks, which
 * the base entity calls.
 */
package net.talsario.cartaddon.entities.projectiles.modifiedhuman;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PinkHornetProjectile extends AbilityProjectileEntity {

	public PinkHornetProjectile(EntityType type, World world) {
		super(type, world);
	}

	public PinkHornetProjectile(World world, LivingEntity player, Ability ability) {
		super(ModifiedHumanProjectiles.PINK_HORNET.get(), world, player, ability);
		this.setDamage(10);
		this.setMaxLife(20);

		// A new EffectInstance array is built on each call; 140 ticks is seven seconds at
		// Minecraft's 20 ticks per second.
		this.withEffects = (IWithEffects & Serializable) () -> {
			return (new EffectInstance[]{new EffectInstance(CartEffects.POISON_PINK.get(), 140)});
		};

		this.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
	}

	private void onTickEvent() {
		// The ServerWorld cast below is only reached when this world flag is false.
		if (!this.field_70170_p.field_72995_K) {
			SimpleParticleData data = new SimpleParticleData(CartParticleTypes.POISON_PINK.get());
			data.setLife(20);
			data.setSize(2.0F);
			data.setRotation(Vector3f.field_229181_d_);
			WyHelper.spawnParticles(data, (ServerWorld)this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
		}
	}
}
