/*
 * Defines a heavier single-target projectile with 15 damage, .25 armor piercing and a max life of
 * 40. It has no block-impact handler, only a tick handler that leaves a large, long-lived random
 * Uta particle at its position.
 */
package net.talsario.cartaddon.entities.projectiles.uta;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.uta.UtaHelper;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MissedCueProjectile extends AbilityProjectileEntity {
	
	public MissedCueProjectile(EntityType<?> type, World world) 
	{
		super(type, world);
		
	}
	public MissedCueProjectile(World world, LivingEntity player, Ability ability) {
		// Passes the Ability object itself to the parent constructor, where Crescendo Volley
		// passes its core.
		super(UtaProjectiles.MISSED_CUE.get(), world, player, ability);
		this.setDamage(15);
		this.setMaxLife(40);
		this.setArmorPiercing(.25F);
		this.onTickEvent = (IOnTick & Serializable) this::onTickEvent;
	}
	
	private void onTickEvent() {
		if(!field_70170_p.field_72995_K) {
			SimpleParticleData data = new SimpleParticleData(UtaHelper.randomParticle(field_70170_p.field_73012_v));
			// Life 100 and size 8 make these trail particles larger and longer-lasting than
			// Crescendo Volley's 30 and 2.5.
			data.setLife(100);
			data.setSize(8F);
			data.setRotation(Vector3f.field_229181_d_);
			WyHelper.spawnParticles(data, (ServerWorld) this.field_70170_p, this.func_226277_ct_(), func_226278_cu_(), func_226281_cx_());
		}
	}
	
	
}
