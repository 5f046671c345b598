/*
 * Spawns a tall ring of blue-flame particles around a point, stacked in five layers from 5 below
 * to about 5 above. Each particle moves along the ring while rising. A Details object carries
 * three scales. The radius scale sets both the ring size and the number of angles, the density
 * scale sets only the particle size, and the motion scale sets the swirl speed and the random part
 * of the rise. Details are saved to and loaded from NBT under fixed keys, and new Details default
 * every scale to 1.
 */
package net.talsario.cartaddon.particles.effects.toriphoenixextra;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NewTenseiNoSoenParticleEffect extends ParticleEffect<NewTenseiNoSoenParticleEffect.Details>
{
    /**
     * A shared instance with all three scales at 1.0, for callers that want the default look.
     */
    public static final NewTenseiNoSoenParticleEffect.Details NO_DETAILS = new NewTenseiNoSoenParticleEffect.Details();

    public NewTenseiNoSoenParticleEffect()
    {
        // Details::new gives the base class a way to make fresh default Details.
        super(Details::new);
    }

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, NewTenseiNoSoenParticleEffect.Details details)
    {
        double t = 0;
        // The ring radius is 2.5 at scale 1, e.g. 5 at scale 2.
        double r = 2.5 * details.getRadiusScale();
        Random rand = world.field_73012_v;

        // t goes from 0 to 1 in one pass, so the body runs once and x, z are plain cosine and
        // sine.
        while (t < 1)
        {
            t += 1;
            // The angle step shrinks as the radius grows, which keeps the spacing even: at scale 1
            // the step is PI/8 (about 17 angles), at scale 2 it is PI/16 (about 33).
            for (double theta = 0; theta <= 2 * Math.PI; theta += Math.PI / (8 * details.getRadiusScale()))
            {
                double x = t * Math.cos(theta);
                double z = t * Math.sin(theta);

                // (sin, -cos) is perpendicular to the radial direction (cos, sin), so sideways
                // motion runs along the ring, not outward, at 0.1 times the motion scale.
                double motionX = Math.sin(theta) / 10 * details.getMotionScale();
                // Only the random part is scaled: at motion scale 1 the upward speed is 0.3 to
                // 0.4, and at scale 0 it is exactly 0.3.
                double motionY = 0.3D + rand.nextDouble() / 10D * details.getMotionScale();
                double motionZ = -Math.cos(theta) / 10 * details.getMotionScale();

                SimpleParticleData part = new SimpleParticleData(ModParticleTypes.BLUE_FLAME.get());
                part.setLife((int) WyHelper.randomWithRange(40, 50));
                part.setSize(((float) WyHelper.randomWithRange(7, 10)) * details.getDensityScale());

                // Red, green and blue all get the same value c, so only the brightness varies;
                // alpha is 0.9.
                float c = WyHelper.colorTolerance(0.90F);
                part.setColor(c, c, c, 0.90F);

                part.setMotion(motionX, motionY, motionZ);

                // Each angle spawns the same data five times, each with its own sideways jitter:
                // at heights -5, -3 and 0, then two upper layers that randomly drop by up to 2.
                world.func_195590_a(part, true, posX + x*r + WyHelper.randomDouble()/2, posY - 5, posZ + z*r + WyHelper.randomDouble()/2, 0.0D, 0.0D, 0.0D);
                world.func_195590_a(part, true, posX + x*r + WyHelper.randomDouble()/2, posY - 3, posZ + z*r + WyHelper.randomDouble()/2, 0.0D, 0.0D, 0.0D);
                world.func_195590_a(part, true, posX + x*r + WyHelper.randomDouble()/2, posY, posZ + z*r + WyHelper.randomDouble()/2, 0.0D, 0.0D, 0.0D);
                world.func_195590_a(part, true, posX + x*r + WyHelper.randomDouble()/2, posY + 3 + WyHelper.randomWithRange(-2, 0), posZ + z*r + WyHelper.randomDouble()/2, 0.0D, 0.0D, 0.0D);
                world.func_195590_a(part, true, posX + x*r + WyHelper.randomDouble()/2, posY + 5 + WyHelper.randomWithRange(-2, 0), posZ + z*r + WyHelper.randomDouble()/2, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    public static class Details extends ParticleEffect.Details
    {
        /**
         * Multiplies the 2.5 base radius and divides the angle step.
         */
        private float radiusScale = 1.0F;
        /**
         * Multiplies the random particle size and nothing else.
         */
        private float densityScale = 1.0F;
        /**
         * Scales the whole sideways swirl speed but only the random part of the upward speed.
         */
        private float motionScale = 1.0F;

        public Details()
        {

        }

        public Details(float radiusScale, float densityScale, float motionScale)
        {
            this.radiusScale = radiusScale;
            this.densityScale = densityScale;
            this.motionScale = motionScale;
        }

        @Override
        public void save(CompoundNBT nbt)
        {
            // Each scale goes under its own key, and load reads the same three keys back, so the
            // names must match between the two methods.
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
            return radiusScale;
        }

        public float getDensityScale()
        {
            return densityScale;
        }

        public float getMotionScale()
        {
            return motionScale;
        }
    }
}
