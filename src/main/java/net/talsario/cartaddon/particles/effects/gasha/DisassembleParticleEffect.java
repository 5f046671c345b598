/*
 * Spawns one GASHA particle that rises from a horizontally jittered point with a random sideways
 * drift. It plays its animation at speed 3 over a life of 21.
 */
package net.talsario.cartaddon.particles.effects.gasha;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DisassembleParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>{

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
        double motionX = WyHelper.randomDouble() / 5;
        // The abs call keeps the random part non-negative, so upward motion is never below 0.05,
        // whatever sign randomDouble returns.
        double motionY = 0.05 + MathHelper.func_76135_e((float) WyHelper.randomDouble() / 12);
        double motionZ = WyHelper.randomDouble() / 5;
        SimpleParticleData data = new SimpleParticleData(CartParticleTypes.GASHA.get());
        data.setLife(21);
        data.setAnimationSpeed(3);
        data.setSize(20f);
        data.setMotion(motionX, motionY, motionZ);
        data.setRotation(0, 0, 1);
        // Only X and Z are jittered at spawn; Y stays at posY, so the rise comes from motionY
        // alone.
        world.func_195590_a(data, true, posX + WyHelper.randomDouble(), posY, posZ + WyHelper.randomDouble(), 0.0, 0.0, 0.0);
    }
}
