/*
 * Sends one IBUKI particle with life 17, white at alpha 0.7, sized and oriented by the caller,
 * through WyHelper.spawnParticles. Because the world is cast to ServerWorld, calling this with any
 * other World throws ClassCastException.
 */
package net.talsario.cartaddon.particles.effects.ryusoken;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class IbukiGroundRangeEffect extends ParticleEffect {
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, double size, float yaw, float pitch) {
        SimpleParticleData data = new SimpleParticleData(CartParticleTypes.IBUKI.get());
        data.setLife(17);
        data.setSize((float) size);
        data.setColor(1, 1, 1, 0.7F);
        // Yaw goes first, matching GroundCrackParticleEffect rather than PamuCrackParticleEffect's
        // third overload.
        data.setLookVec(yaw, pitch);
        // The same 0.01 lift as GroundCrackParticleEffect keeps the particle just above the given
        // height.
        WyHelper.spawnParticles(data, (ServerWorld) world, posX, posY + 0.01D, posZ);
    }
}
