// Stand-in for xyz.pixelatedw.mineminenomi.particles.SimpleParticle (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.particles;

import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.ResourceLocation;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;

public class SimpleParticle
{
    /**
     * Keeps the texture (and animation frame count) of a host particle type; the stand-in draws
     * nothing, so it makes no particle.
     */
    public static class Factory implements IParticleFactory<SimpleParticleData>
    {
        private final ResourceLocation texture;
        private final int frames;

        public Factory(ResourceLocation texture)
        {
            this(texture, 1);
        }

        public Factory(ResourceLocation texture, int frames)
        {
            this.texture = texture;
            this.frames = frames;
        }

        @Override
        public Particle func_199234_a(SimpleParticleData data, ClientWorld world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
        {
            return null;
        }
    }
}
