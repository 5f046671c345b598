/*
 * Defines a short-lived ability projectile that passes through blocks and entities while setting
 * off repeated explosions and smoke along its path. The thrower constructor fixes its stats and
 * hooks onTickEvent into the base class's per-tick callback. The damage of each explosion is
 * derived from the projectile's life relative to its max life.
 */
package net.talsario.cartaddon.entities.projectiles.hitoonyubo;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ShockwavePalmProjectile extends AbilityProjectileEntity {

	/**
	 * Used by the entity type factory; it sets no stats and installs no tick hook.
	 */
	public ShockwavePalmProjectile(EntityType type, World world) {
		super(type, world);
	}

	public ShockwavePalmProjectile(World world, LivingEntity player, Ability ability) {
		super(OnyuboProjectiles.SHOCKWAVE_PALM.get(), world, player, ability);
		this.setDamage(30);
		this.setMaxLife(20);
		this.setEntityCollisionSize(5);
		this.setPassThroughBlocks();
		this.setPassThroughEntities();
		// Without this assignment the base tick would never run the explosion and smoke logic
		// below.
		this.onTickEvent = this::onTickEvent;
	}
	
	private void onTickEvent() {
		// Skips tick 0, so nothing fires on the spawn tick even though 0 is divisible by both 2
		// and 5.
		if (this.field_70173_aa > 0 ) {
	         // Every second tick an explosion of size 5 goes off at the projectile's current
	         // position.
	         if (this.field_70173_aa % 2 == 0) {
	            ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p
	            		, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 5.0F);
	            explosion.setHeightDifference(45);
	            // Scales 20 by life over max life: with life 10 and max life 20, (20 * 10) / 20
	            // gives 10.
	            explosion.setStaticDamage((20 * this.getLife()) / this.getMaxLife());
	            explosion.doExplosion();
	         }
	         
	         // Smoke appears every fifth tick, so on ticks divisible by 10 both the explosion and
	         // the smoke happen.
	         if (this.field_70173_aa % 5 == 0) {
	            WyHelper.spawnParticleEffect(ModParticleEffects.SMOKE_DEBUFF.get(), this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
	         }
	         
	      }
	}

}
