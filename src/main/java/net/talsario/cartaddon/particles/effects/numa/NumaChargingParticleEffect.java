/*
 * Spawns a ring of swirling NUMA particles on the ground around the given point, meant for a
 * charging effect. The outer while loop runs exactly once, with t = 1. The inner loop turns theta
 * from 0 to 4π in steps of π/16, which is two full turns and about 64 steps. Each step spawns an
 * inner particle at radius 1.25 and an outer particle at radius 2. Both get an outward horizontal
 * motion of one tenth of the unit-circle point and a random upward drift.
 */
package net.talsario.cartaddon.particles.effects.numa;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NumaChargingParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
        double t = 0;
        Random rand = world.field_73012_v;
        while (t < 1) {
            t += 1;
            // The step 0.19634954… is π/16, so each turn of the circle has 32 steps.
            for (double theta = 0; theta <= 4 * Math.PI; theta += 0.1963495408493620697) {
                final double x = t * Math.cos(theta);
                // nextInt(1) always returns 0, so every particle starts at posY.
                final double y = rand.nextInt(1);
                final double z = t * Math.sin(theta);
                double motionX = x / 10;
                double motionY = 0.05 + (rand.nextDouble() / 10);
                double motionZ = z / 10;
                SimpleParticleData part = new SimpleParticleData(CartParticleTypes.NUMA.get());
				part.setLife(8);
				part.setAnimationSpeed(1);
				part.setRotation(Vector3f.field_229183_f_);
				// Because t is 1, t % 2 is never 0 here and the spin is always -0.07.
				part.setRotationSpeed(t % 2 == 0 ? 0.07F : -0.07F);
				part.setSize(1.3F);
				part.setMotion(motionX, motionY, motionZ);
				world.func_195590_a(part, true, posX + (x * 1.25) + WyHelper.randomDouble(), posY + y, posZ + (z * 1.25) + WyHelper.randomDouble(), 0, 0, 0);

				// The same data object is set again for the outer ring. It lives longer (14
				// against 8), animates twice as fast and rises 0.15 faster.
				part.setLife(14);
				part.setAnimationSpeed(2);
				part.setRotation(Vector3f.field_229183_f_);
				part.setRotationSpeed(t % 2 == 0 ? 0.07F : -0.07F);
				part.setSize(1.3F);
				part.setMotion(motionX, motionY + 0.15, motionZ);
				world.func_195590_a(part, true, posX + (x * 2.00) + WyHelper.randomDouble(), posY + y, posZ + (z * 2.00) + WyHelper.randomDouble(), 0, 0, 0);
            }
        }
    }
}
