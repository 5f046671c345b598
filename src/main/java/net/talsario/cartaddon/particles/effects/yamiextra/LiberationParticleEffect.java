/*
 * Builds a ring of darkness particles repeated in five layers from ten blocks below to ten above
 * the given point, each drifting upward and around the ring. A Details object scales the radius,
 * the particle size and the drift, and it saves and loads those three scales under NBT keys. The
 * spawning entity is not read.
 */
package net.talsario.cartaddon.particles.effects.yamiextra;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class LiberationParticleEffect extends ParticleEffect<LiberationParticleEffect.Details>
{
    /**
     * Shared Details with every scale left at 1.0.
     */
    public static final LiberationParticleEffect.Details NO_DETAILS = new LiberationParticleEffect.Details();

    public LiberationParticleEffect()
    {
        super(Details::new);
    }

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, Details details)
    {
        double t = 0D;
        double size = 1.5D * details.getRadiusScale();
        Random rand = world.field_73012_v;

        // t starts at 0 and becomes 1 on the first pass, so the body runs exactly once with a unit
        // ring that size then widens.
        while(t < 1.0D)
        {
            t += 1.0D;
            // The angle step shrinks as radiusScale grows, which keeps the spacing even: at 1.0
            // the step is π/8, giving roughly sixteen angles on a ring of radius 1.5; at 2.0 it is
            // π/16 on a ring of radius 3. A scale of 0 makes the step infinite, so only angle 0 is
            // used; a negative scale makes theta fall forever and the loop never ends.
            for(double theta = 0D; theta <= 2 * Math.PI; theta += Math.PI / (8.0D * details.getRadiusScale()))
            {
                double x = t * Math.cos(theta);
                double z = t * Math.sin(theta);
                // The (sin, -cos) horizontal motion is perpendicular to the radial (cos, sin)
                // offset, so particles swirl along the ring rather than moving outward.
                double moX = Math.sin(theta) / 10.0D * details.getMotionScale();
                // Only the random part is multiplied by motionScale; the 0.3 upward base stays
                // fixed.
                double moY = 0.3D + rand.nextDouble() / 10.0D * details.getMotionScale();
                double moZ = -Math.cos(theta) / 10.0D * details.getMotionScale();

                SimpleParticleData part = new SimpleParticleData(ModParticleTypes.DARKNESS.get());
                part.setLife((int) WyHelper.randomWithRange(40, 50));
                part.setSize((float) WyHelper.randomWithRange(7, 10) * details.getDensityScale());
                float c = WyHelper.colorTolerance(0.70F);
                part.setColor(c, c, c, 0.50F);
                part.setMotion(moX, moY, moZ);

                // The same data object is spawned five times per angle, each with its own jitter
                // of up to half a block; the upper two layers also drop by up to two blocks at
                // random.
                world.func_195590_a(part, true, posX + (x * size) + WyHelper.randomDouble() / 2.0D, posY - 10D, posZ + (z * size) + WyHelper.randomDouble() / 2.0D, 0, 0, 0);
                world.func_195590_a(part, true, posX + (x * size) + WyHelper.randomDouble() / 2.0D, posY - 5D, posZ + (z * size) + WyHelper.randomDouble() / 2.0D, 0, 0, 0);
                world.func_195590_a(part, true, posX + (x * size) + WyHelper.randomDouble() / 2.0D, posY, posZ + (z * size) + WyHelper.randomDouble() / 2.0D, 0, 0, 0);
                world.func_195590_a(part, true, posX + (x * size) + WyHelper.randomDouble() / 2.0D, posY + 5D + WyHelper.randomWithRange(-2, 0), posZ + (z * size) + WyHelper.randomDouble() / 2.0D, 0, 0, 0);
                world.func_195590_a(part, true, posX + (x * size) + WyHelper.randomDouble() / 2.0D, posY + 10D + WyHelper.randomWithRange(-2, 0), posZ + (z * size) + WyHelper.randomDouble() / 2.0D, 0, 0, 0);

            }
        }
    }

    public static class Details extends ParticleEffect.Details
    {
        private float radiusScale = 1.0F, densityScale = 1.0F, motionScale = 1.0F;

        public Details() {}

        public Details(float radiusScale, float densityScale, float motionScale)
        {
            this.radiusScale = radiusScale;
            this.densityScale = densityScale;
            this.motionScale = motionScale;
        }

        @Override
        public void save(CompoundNBT nbt)
        {
            // These keys must match the ones read back in load.
            nbt.func_74776_a("radiusScale", this.radiusScale);
            nbt.func_74776_a("densityScale", this.densityScale);
            nbt.func_74776_a("motionScale", this.motionScale);
        }

        @Override
        public void load(CompoundNBT nbt)
        {
            this.radiusScale = nbt.func_74760_g("radiusScale");
            this.densityScale = nbt.func_74760_g("densityScale");
            this.motionScale = nbt.func_74760_g("motionScale");
        }

        public float getRadiusScale()
        {
            return this.radiusScale;
        }

        public float getDensityScale()
        {
            return this.densityScale;
        }

        public float getMotionScale()
        {
            return this.motionScale;
        }

    }
}
