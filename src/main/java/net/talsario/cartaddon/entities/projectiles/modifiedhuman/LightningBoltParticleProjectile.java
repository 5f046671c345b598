/*
 * Defines a projectile that deals no direct damage and passes through entities, trailing large
 * grey lightning particles and setting off a small explosion where it strikes a block. The firing
 * constructor stores two private handlers in the inherited tick and block-impact hooks, and the
 * base entity calls them from then on. Its type comes from SeiryuProjectiles.BOLO_BREATH and its
 * ability is BoloBreathAbility.INSTANCE, not the registry in this package.
 */
package net.talsario.cartaddon.entities.projectiles.modifiedhuman;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.uoseriyu.BoloBreathAbility;
import net.talsario.cartaddon.entities.projectiles.uoseiryu.SeiryuProjectiles;

import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class LightningBoltParticleProjectile extends AbilityProjectileEntity {

	public LightningBoltParticleProjectile(EntityType type, World world) {
		super(type, world);
	}

	/**
	 * Firing constructor; the (EntityType, World) one above applies none of these settings.
	 */
	public LightningBoltParticleProjectile(World world, LivingEntity player) {
		super(SeiryuProjectiles.BOLO_BREATH.get(), world, player, BoloBreathAbility.INSTANCE);
		this.setDamage(0.0F);
		this.setArmorPiercing(0.0F);
		this.setPassThroughEntities();
		this.setBlocksAffectedLimit(2000);
		this.setMaxLife(40);

		// The intersection casts make each method reference also implement Serializable.
		this.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
		this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onHitBlock;
	}

	private void onHitBlock(BlockPos blockPos) {
		// Explosion of power 1.0 built from the hit BlockPos, with the thrower passed along.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p(), 1.0F);
		explosion.doExplosion();
	}

	private void onTickEvent() {
		// The ServerWorld cast below is only reached when this world flag is false.
		if (!super.field_70170_p.field_72995_K) {

			// Five particles per tick, each moved off the projectile's position by random offsets
			// scaled by 2 on every axis.
			for(int i = 0; i < 5; ++i) {
				double offsetX = WyHelper.randomDouble() * 2D;
				double offsetY = WyHelper.randomDouble() * 2D;
				double offsetZ = WyHelper.randomDouble() * 2D;
				// nextInt(10) returns 0 to 9, so 0 to 4 picks GORO and 5 to 9 picks GORO2, an even
				// split.
				SimpleParticleData particleData = new SimpleParticleData((ParticleType) (super.field_70170_p.func_201674_k().nextInt(10) <= 4 ? (ParticleType)ModParticleTypes.GORO.get() : (ParticleType)ModParticleTypes.GORO2.get()));
				// One tolerance value feeds all three colour channels, so each particle is a grey
				// shade, drawn at alpha 0.35.
				float c = WyHelper.colorTolerance(0.65F);
				particleData.setColor(c, c, c, 0.35F);
				particleData.setLife(30);
				particleData.setSize(15.0F);
				WyHelper.spawnParticles(particleData, (ServerWorld)super.field_70170_p, super.func_226277_ct_() + offsetX, super.func_226278_cu_() + offsetY, super.func_226281_cx_() + offsetZ);
			}
		}
	}
}
