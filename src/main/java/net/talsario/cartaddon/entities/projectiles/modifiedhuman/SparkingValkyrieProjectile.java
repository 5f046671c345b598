/*
 * Defines a projectile that hits for 7 damage with 0.75 armour piercing and trails red sparkling
 * particles on the server. On striking a block it sets off a small explosion with no knockback.
 * Both behaviours are private handlers that the firing constructor stores in the inherited
 * block-impact and tick hooks.
 */
package net.talsario.cartaddon.entities.projectiles.modifiedhuman;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SparkingValkyrieProjectile extends AbilityProjectileEntity {

	public SparkingValkyrieProjectile(EntityType type, World world) {
		super(type, world);
	}

	public SparkingValkyrieProjectile(World world, LivingEntity player, Ability ability) {
		// Unlike PinkHornetProjectile, which passes its ability directly, this passes
		// ability.getCore(), so a null ability throws a NullPointerException here.
		super(ModifiedHumanProjectiles.SPARKLING_VALKYRIE.get(), world, player, ability.getCore());
		this.setDamage(7.0F);
		this.setArmorPiercing(0.75F);
		this.setHurtTime(10);
		this.onBlockImpactEvent = (IOnBlockImpact & Serializable) this::onBlockImpactEvent;
		this.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
	}

	private void onBlockImpactEvent(BlockPos hit) {
		// Power 2.0 at the hit BlockPos; the three settings below alter the explosion, so they
		// must stay ahead of doExplosion.
		ExplosionAbility explosion = super.createExplosion(this.getThrower(), this.field_70170_p, hit.func_177958_n(), hit.func_177956_o(), hit.func_177952_p(), 2.0F);
		explosion.setStaticDamage(1.0F);
		explosion.disableExplosionKnockback();
		explosion.setSmokeParticles(new CommonExplosionParticleEffect(3));
		explosion.doExplosion();
	}

	private void onTickEvent() {
		if (!this.field_70170_p.field_72995_K) {
			SimpleParticleData data = new SimpleParticleData(CartParticleTypes.SPARKLING_RED_PUNCH.get());
			// Same setup as PinkHornetProjectile's trail except for the particle type and a longer
			// 30-tick life.
			data.setLife(30);
			data.setSize(2.0F);
			data.setRotation(Vector3f.field_229181_d_);
			WyHelper.spawnParticles(data, (ServerWorld)this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
		}
	}
}
