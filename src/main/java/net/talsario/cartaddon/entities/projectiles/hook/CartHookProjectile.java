/*
 * Defines the hook projectile for HookGrabAbility, which trails particles chosen by the thrower's
 * devil fruit while it flies. The thrower constructor caches the thrower's devil-fruit capability
 * in props and hooks onTickEvent into the base class's tick callback. On each server-side tick
 * that hook spawns a burst of particles around the projectile.
 */
package net.talsario.cartaddon.entities.projectiles.hook;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.hook.HookGrabAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CartHookProjectile extends AbilityProjectileEntity {
	
	/**
	 * Capability of the thrower, captured once at construction; only the thrower constructor sets
	 * it.
	 */
	private IDevilFruit props;
	
	/**
	 * Factory constructor: it leaves props null and installs no tick hook, so entities built this
	 * way spawn no particles.
	 */
	public CartHookProjectile(EntityType type, World world) {
		super(type, world);
	}

	public CartHookProjectile(World world, LivingEntity thrower) {
		super(CartHookProjectiles.HOOK.get(), world, thrower, HookGrabAbility.INSTANCE);
		// Max life is 30 and collision size is 1; no damage is set here.
		this.setMaxLife(30);
		this.setEntityCollisionSize(1);
		this.props = DevilFruitCapability.get(thrower);
		this.onTickEvent = this::onTickEvent;
	}
	
	private void onTickEvent() {
		// Particles are sent through the server world, so client-side copies skip this block, and
		// the ServerWorld cast below depends on this check.
		if (!this.field_70170_p.field_72995_K) {
			// Spawns ten particles per tick, each shifted on every axis by half of a
			// WyHelper.randomDouble().
			for (int j = 0; j < 10; ++j) {
				double offsetX = WyHelper.randomDouble() / 2.0D;
				double offsetY = WyHelper.randomDouble() / 2.0D;
				double offsetZ = WyHelper.randomDouble() / 2.0D;
				
				SimpleParticleData part = null;
				// The checks run in a fixed order and the first fruit the thrower has wins, so a
				// holder of several listed fruits gets the earliest one's particle.
				if (props.hasDevilFruit(ModAbilities.SUNA_SUNA_NO_MI)) {
					part = new SimpleParticleData(ModParticleTypes.SUNA2.get());
					part.setSize(1.5F);
	            } else if (props.hasDevilFruit(ModAbilities.MOKU_MOKU_NO_MI)) {
					part = new SimpleParticleData(ModParticleTypes.MOKU.get());
					part.setSize(1.3F);
	            } else if (props.hasDevilFruit(CartAbilities.SUSU_SUSU_NO_MI)) {
					part = new SimpleParticleData(CartParticleTypes.SUSU1.get());
					part.setSize(1.3F);
	            } else if (props.hasDevilFruit(ModAbilities.GASU_GASU_NO_MI)) {
					part = new SimpleParticleData(ModParticleTypes.GASU.get());
					part.setSize(1.3F);
	            }

				// If the thrower has none of the four fruits, part stays null and nothing spawns.
				if (part != null) {
					// Every particle lives 20 ticks, whatever the fruit.
					part.setLife(20);
					part.setRotation(0, 0, 1);
					WyHelper.spawnParticles(part, (ServerWorld) this.field_70170_p, this.func_226277_ct_() + offsetX, this.func_226278_cu_() + offsetY, this.func_226281_cx_() + offsetZ);
				}
			}
        }
	}

}
