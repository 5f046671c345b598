/*
 * A small projectile with full armor piercing that leaves a large custom particle behind it while
 * it flies. It is built from the ability's core rather than from the ability itself. Its
 * block-impact hook points at an empty handler, so block hits add no effect of their own.
 */
package net.talsario.cartaddon.entities.projectiles.noko;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ShadeDanceProjectile extends AbilityProjectileEntity {

	public ShadeDanceProjectile(EntityType type, World world) {
		super(type, world);
	}

	public ShadeDanceProjectile(World world, LivingEntity player, Ability ability) {
		super(NokoProjectiles.SHADE_DANCE.get(), world, player, ability.getCore());

		setDamage(4f);
		setArmorPiercing(1.0f);
		setHurtTime(10);
		
		onBlockImpactEvent = (blockPos) -> this.onBlockImpactEvent(blockPos);
		onTickEvent = () -> this.onTickEvent();
	}
	
	private void onBlockImpactEvent(BlockPos hit) {
	}

	private void onTickEvent() {
		// The ServerWorld cast below happens only inside this guard, and it throws
		// ClassCastException for any other World subtype.
		if (!this.field_70170_p.field_72995_K) {
			SimpleParticleData data = new SimpleParticleData(CartParticleTypes.NOKO2.get());
			data.setLife(30);
			// Each tick spawns one NOKO2 particle at the projectile's current position, lasting
			// 30, at size 2.5, with a fixed rotation.
			data.setSize(2.5F);
			data.setRotation(Vector3f.field_229181_d_);
			WyHelper.<SimpleParticleData>spawnParticles(data, (ServerWorld) this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
		}
	}

}
