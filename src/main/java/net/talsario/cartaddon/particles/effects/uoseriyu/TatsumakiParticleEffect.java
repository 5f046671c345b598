/*
 * Draws a funnel of 12 twisting lines of TATSUMAKI particles that widens with height from 30
 * blocks below the given point. The spin angle lives on the instance, so calls on the same
 * instance share one rotation.
 */
package net.talsario.cartaddon.particles.effects.uoseriyu;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class TatsumakiParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
    private float size;
    private int angle = 0;

    public TatsumakiParticleEffect() {
        this.size = 1.0F;
    }

    public TatsumakiParticleEffect(float size) {
        this.size = size;
    }

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ,
            NoDetails details) {
        // Kept between calls, so each call turns the funnel 2 degrees further.
        int angle = this.angle;
        // The cast truncates: a size of 1.3 gives 2 × 1.3 = 2.6, cut to 2, so maxHeight is 92.
        int maxHeight = 90 + (int) (2 * size);
        double minRadius = 1F * size;
        double maxRadius = 50F * size;
        int lines = 12;
        double heightIncrease = 0.25D;

        // For size 1 this is (50 / 92) × 0.5 ≈ 0.27 per block, so the top radius is about 25. For
        // size 2 it is 0, and above 2 it is negative, so Math.max pins every point to minRadius
        // and the funnel becomes a cylinder.
        double radiusIncrement = ((maxRadius / maxHeight) * (1 - (size / 2F)));
        for (int l = 0; l < lines; l++) {
            // At size 1 this is 92 / 0.25 = 368 steps per line, or 4416 particles per call.
            for (double y = 0; y < maxHeight; y += heightIncrease) {
                double radius = y * radiusIncrement;
                // Lines start 30° apart and twist 25° per block of height, which is 6.25° per
                // step.
                double v = (360F / lines) * l + (y * 25D);

                double x = Math.cos(Math.toRadians(v - angle)) * Math.max(radius, minRadius);
                double z = Math.sin(Math.toRadians(v - angle)) * Math.max(radius, minRadius);

                SimpleParticleData data = new SimpleParticleData(
                        CartParticleTypes.TATSUMAKI.get());
                float c = WyHelper.colorTolerance(0.7F);
                data.setColor(c, c, c, 0.5F);
                data.setLife(70);
                data.setSize(8.0F * this.size);
                data.setMotion(entity.func_213322_ci().field_72450_a,
                        entity.func_213322_ci().field_72448_b + 0.1
                                - Math.abs(WyHelper.randomDouble() / 5),
                        entity.func_213322_ci().field_72449_c);
                entity.field_70170_p.func_195590_a(data, true, posX + x, (posY - 30D) + y, posZ + z,
                        0, 0, 0);
            }
        }

        this.angle += 2;
    }
}
