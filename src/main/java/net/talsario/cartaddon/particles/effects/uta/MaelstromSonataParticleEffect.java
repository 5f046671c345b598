package net.talsario.cartaddon.particles.effects.uta;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.uta.UtaHelper;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Spawns three concentric rings of particles, each of a randomly chosen type, around the given
 * point at a slightly random height. The rings are drawn at once and fade quickly, and no state is
 * kept between calls.
 */
public class MaelstromSonataParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ,
            NoDetails details) {
        double r = 3;
        // The ring radii 1, 2 and 3 are multiplied by 1.85 at placement, which gives 1.85, 3.7 and
        // 5.55 blocks.
        for (double t = 1; t <= r; t++) {
            // Theta runs to 4π, so each ring is traced twice, with about 64 particles per ring.
            for (double theta = 0; theta <= (4 * Math.PI); theta += Math.PI / 16) {
                double x = (t * Math.cos(theta));
                double z = (t * Math.sin(theta));
                SimpleParticleData data = new SimpleParticleData(
                        UtaHelper.randomParticle(entity.field_70170_p.field_73012_v));
                data.setLife(5);
                data.setSize(6F);
                float c = WyHelper.colorTolerance(0.75F);
                data.setColor(c, c, c, 0.75F);
                // The height is 1.2 above posY plus a random amount, so the rings are spread
                // vertically instead of lying flat.
                world.func_195590_a(data, true, posX + (x * 1.85D), posY + 1.2D + WyHelper.randomDouble(),
                        posZ + (z * 1.85D), 0.0D, 0.0D, 0.0D);
            }
        }
    }
}
