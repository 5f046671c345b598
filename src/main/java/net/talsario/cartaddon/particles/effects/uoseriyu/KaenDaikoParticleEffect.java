/*
 * Scatters short-lived, neutral-toned MERA particles through a box around the given point, with
 * the count and spread set by a range and the particle size by a size. Both values travel in a
 * Details object that is written to and read from NBT under the keys "range" and "size".
 */
package net.talsario.cartaddon.particles.effects.uoseriyu;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class KaenDaikoParticleEffect extends ParticleEffect<KaenDaikoParticleEffect.Details> {

    public KaenDaikoParticleEffect() {
        // The base class gets a way to create empty Details, which load then fills.
        super(Details::new);
    }

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ,
            Details details) {
        ParticleType<SimpleParticleData> MERA =
                ModParticleTypes.MERA.get();

        // A range of 2 spawns 2 × 16 = 32 particles. A range of 0 or below spawns none.
        for (int i = 0; i < details.getRange() * 16; i++) {
            double offsetX = WyHelper.randomWithRange(-details.getRange(), details.getRange())
                    + WyHelper.randomDouble();
            // The vertical bound reaches 2 past the range, so the box extends 2 further upward
            // than downward.
            double offsetY =
                    WyHelper.randomWithRange(-details.getRange(), +(2 + details.getRange()))
                            + WyHelper.randomDouble();
            double offsetZ = WyHelper.randomWithRange(-details.getRange(), details.getRange())
                    + WyHelper.randomDouble();

            SimpleParticleData data = new SimpleParticleData(MERA);
            data.setLife(5);
            data.setSize(details.getSize());
            // The same value is used for red, green and blue, so each particle gets its own
            // neutral shade at half alpha.
            float c = WyHelper.colorTolerance(0.85F);
            data.setColor(c, c, c, 0.5F);
            world.func_195590_a(data, true, posX + offsetX, posY + offsetY, posZ + offsetZ, 0, 0, 0);
        }
    }

    public static class Details extends ParticleEffect.Details {
        private int range;
        private float size;

        @Override
        public void save(CompoundNBT nbt) {
            // The key names here must match the ones load reads, or the values will not come back
            // after a round trip.
            nbt.func_74768_a("range", this.range);
            nbt.func_74776_a("size", this.size);
        }

        @Override
        public void load(CompoundNBT nbt) {
            this.range = nbt.func_74762_e("range");
            this.size = nbt.func_74760_g("size");
        }

        public int getRange() {
            return range;
        }

        public float getSize() {
            return this.size;
        }

        public void setRange(int range) {
            this.range = range;
        }

        /**
         * The argument is stored as size, whatever its parameter name says.
         */
        public void setSize(float range) {
            this.size = range;
        }
    }
}
