/*
 * Draws a rising tornado of cloud particles made of six helical lines whose radius widens with
 * height. Details.size sets the tornado's height, width and particle size. The angle field
 * advances by 2 degrees on each spawn call, so repeated calls on the same instance turn the helix.
 */
package net.talsario.cartaddon.particles.effects;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class WindTornadoParticleEffect extends ParticleEffect<WindTornadoParticleEffect.Details> {
    /**
     * Every call on this instance shares this field: spawn reads it once at the start and advances
     * it at the end.
     */
    private int angle = 0;

    public WindTornadoParticleEffect() {
        super(WindTornadoParticleEffect.Details::new);
    }

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, WindTornadoParticleEffect.Details details) {
        int angle = this.angle;
        // With size 10, maxHeight is 12, minRadius is about 1.43 and radiusIncrement is 30 / 12 /
        // 4 = 0.625. The radius therefore reaches about 7.4 at the top, a quarter of maxRadius.
        // Any size below 0.8 gives maxHeight 0, and then nothing spawns.
        int maxHeight = (int) (details.size * 1.25F);
        double minRadius = details.size / 7.0F;
        double maxRadius = details.size * 3.0F;
        int lines = 6;
        double heightIncrease = 0.15D;
        double radiusIncrement = maxRadius / maxHeight / 4.0D;

        for(int l = 0; l < lines; ++l) {
            // At 0.15 per step, size 10 gives about 80 particles per line, or about 480 per call.
            for(double y = 0.0D; y < maxHeight; y += heightIncrease) {
                double radius = y * radiusIncrement;
                // The lines start 60 degrees apart and twist 25 degrees for each block of height.
                double v = 360.0F / lines * l + y * 25.0D;
                // Until radius passes minRadius (about 2.3 blocks up for size 10), each line holds
                // at minRadius.
                double x = Math.cos(Math.toRadians(v - angle)) * Math.max(radius, minRadius);
                double z = Math.sin(Math.toRadians(v - angle)) * Math.max(radius, minRadius);
                float t = WyHelper.colorTolerance(0.1F);
                SimpleParticleData part = new SimpleParticleData((ParticleType)ModParticleTypes.MOKU2.get());
                part.setLife(100);
                // Size 15 gives a particle size of 2.5.
                part.setSize(2.5F * (details.size / 15.0F));
                part.setMotion(0.0D, 0.1D + Math.abs(WyHelper.randomDouble() / 15.0D), 0.0D);
                part.setColor(1.0F - t, 1.0F - t, 1.0F - t);
                // Particles go into the entity's world, not the world argument.
                entity.field_70170_p.func_195590_a(part, true, posX + x, posY + y, posZ + z, 0.0D, 0.0D, 0.0D);
            }
        }

        this.angle += 2;
    }

    public static class Details extends ParticleEffect.Details {
        private float size;

        public Details() {
        }

        public void save(CompoundNBT nbt) {
            nbt.func_74776_a("size", this.size);
        }

        /**
         * A missing "size" key reads as 0, and a size of 0 spawns nothing.
         */
        public void load(CompoundNBT nbt) {
            this.size = nbt.func_74760_g("size");
        }

        public float getSize() {
            return this.size;
        }

        public void setSize(float size) {
            this.size = size;
        }
    }
}
