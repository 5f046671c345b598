/*
 * Spawns a horizontal ring of 24 motionless flame particles, 2 out from a point and 0.8 above it,
 * and turns the ring a few degrees between calls. The turn angle is stored in the instance, so
 * every call on the same instance shares one phase and moves it forward.
 */
package net.talsario.cartaddon.particles.effects.torinue;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class NueFlamesRingParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

    /**
     * Phase offset in degrees, added to every particle's angle; starts at 0.
     */
    private float rotationAngle = 0.0F;

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {

        double ringRadius = 2;
        int particleCount = 24;
        double ringHeight = 0.8;

        for (int i = 0; i < particleCount; i++) {
            // The particles are 15 degrees apart (360/24), so with the 5-degree step the pattern
            // lines up with itself again after every 3 calls.
            double angle = (2 * Math.PI / particleCount) * i + Math.toRadians(rotationAngle);
            double x = ringRadius * Math.cos(angle);
            double z = ringRadius * Math.sin(angle);
            double y = ringHeight;

            SimpleParticleData part = new SimpleParticleData(ModParticleTypes.MERA.get());
            part.setLife(20);
            part.setAnimationSpeed(2);
            part.setRotation(Vector3f.field_229183_f_);
            part.setSize(2);
            part.setMotion(0, 0, 0);

            world.func_195590_a(part, true, posX + x, posY + y, posZ + z, 0.0D, 0.0D, 0.0D);
        }

        // Rotate the ring a little on every call
        rotationAngle += 5.0F;
        // Wrapping at 360 keeps the angle small; 72 calls make one full turn.
        if (rotationAngle >= 360.0F) {
            rotationAngle = 0.0F;
        }

    }

}
