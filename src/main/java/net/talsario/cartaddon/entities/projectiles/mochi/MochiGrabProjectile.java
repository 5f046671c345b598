/*
 * Defines a short-lived fist projectile, with 3 damage, a 15-tick lifetime and a 5x3x5 hit box,
 * whose only behaviour beyond the base projectile is a dense trail of mochi particles. The
 * owner-taking constructor records the owner and hooks the tick handler. Each server tick then
 * spawns twelve particles near the projectile unless MochiHelper reports the owner's armament on.
 */
package net.talsario.cartaddon.entities.projectiles.mochi;

import java.io.Serializable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.mochi2.MochiHelper;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MochiGrabProjectile extends AbilityProjectileEntity {
    /**
     * Null for entities built by the type-and-world constructor, so their tick handler spawns
     * nothing.
     */
    LivingEntity owner = null;

    public MochiGrabProjectile(EntityType type, World world) {
        super(type, world);
    }

    public MochiGrabProjectile(World world, LivingEntity player, Ability ability) {
        super(MochiProjectiles.MOCHI_GRAB.get(), world, player, ability);
        owner = player;
        this.setDamage(3.0F);
        this.setMaxLife(15);
        super.setFist();
        this.setEntityCollisionSize(5D, 3D, 5D);
        this.onTickEvent = (AbilityProjectileEntity.IOnTick & Serializable) this::onTickEvent;
    }

    private void onTickEvent() {
        if (!this.field_70170_p.field_72995_K && owner != null) {
        	if(!MochiHelper.hasArmamentOn(owner)) {
        	// Spawns twelve particles per tick, three times the elephant-gun count, but offsets
        	// are scaled only by 0.25 so the particles cluster tightly around the projectile.
        	for(int i = 0; i < 12; i++) {
        		ParticleType<SimpleParticleData> particleToUse;
                // The particle type alternates by tick parity, using MOCHI3 on even ticks and
                // MOCHI4 on odd ones.
                if(this.field_70173_aa % 2 == 0) {
                	particleToUse = CartParticleTypes.MOCHI3.get();
                } else {
                	particleToUse = CartParticleTypes.MOCHI4.get();
                }
        		double offsetX = WyHelper.randomDouble() * 0.25D;
                double offsetY = WyHelper.randomDouble() * 0.25D;
                double offsetZ = WyHelper.randomDouble() * 0.25D;
                SimpleParticleData data = new SimpleParticleData(particleToUse);
                data.setLife(5);
                data.setSize(5.0F);
                WyHelper.spawnParticles(data, (ServerWorld)this.field_70170_p, this.func_226277_ct_() + offsetX, this.func_226278_cu_() - 0.5D + offsetY, this.func_226281_cx_() + offsetZ);
        	}
        }
        }
    }
}
