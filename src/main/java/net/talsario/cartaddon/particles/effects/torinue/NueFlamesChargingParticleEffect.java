/*
 * Spawns a one-shot burst of flame particles in a flat ring around a point, each drifting outward
 * and upward. A single sweep of the angle goes round the circle twice. At each angle the same
 * particle data is set up and spawned twice: first as a short-lived inner flame, then as a
 * longer-lived, faster-rising outer flame.
 */
package net.talsario.cartaddon.particles.effects.torinue;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NueFlamesChargingParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
        // t starts at 0 and becomes 1 on the first pass, so the while body runs exactly once and
        // the unit ring radius is 1.
        double t = 0;
        Random rand = world.field_73012_v;

        while (t < 1) {
            t += 1;
            // Stepping by PI/16 up to 4*PI gives about 65 angles, so each point on the circle is
            // visited twice, each time with fresh random jitter.
            for (double theta = 0; theta <= 4 * Math.PI; theta += Math.PI / 16)
            {
                double x = t * Math.cos(theta);
                // nextInt(1) can only return 0, so every flame starts at posY.
                double y = rand.nextInt(1);
                double z = t * Math.sin(theta);
                // Outward speed is a tenth of the unit offset, e.g. 0.1 along +X at theta 0.
                double motionX = x / 10;
                double motionY = 0.05D + rand.nextDouble() / 10D;
                double motionZ = z / 10;

                SimpleParticleData part = new SimpleParticleData(ModParticleTypes.MERA.get());
                part.setLife(8);
                part.setAnimationSpeed(1);
                part.setRotation(Vector3f.field_229183_f_);
                // With t fixed at 1.0, t%2 is 1.0, so the spin is always -0.07.
                part.setRotationSpeed(t%2==0 ? 0.07F : -0.07F);
                part.setSize(1.3F);
                part.setMotion(motionX, motionY, motionZ);

                world.func_195590_a(part, true, posX + x*1.25 + WyHelper.randomDouble(), posY + y, posZ + z*1.25 + WyHelper.randomDouble(), 0.0D, 0.0D, 0.0D);

                // The same data object is reconfigured for the outer flame: life 14 instead of 8,
                // double animation speed and an extra 0.15 of upward motion.
                part.setLife(14);
                part.setAnimationSpeed(2);
                part.setRotation(Vector3f.field_229183_f_);
                part.setRotationSpeed(t%2==0 ? 0.07F : -0.07F);
                part.setSize(1.3F);
                part.setMotion(motionX, motionY+0.15D, motionZ);

                // The outer flame sits at twice the unit radius, e.g. at (posX+2, posZ) for theta
                // 0 before jitter, against 1.25 for the inner one.
                world.func_195590_a(part, true, posX + x*2 + WyHelper.randomDouble(), posY + y, posZ + z*2 + WyHelper.randomDouble(), 0.0D, 0.0D, 0.0D);
            }
        }
    }

	

}
