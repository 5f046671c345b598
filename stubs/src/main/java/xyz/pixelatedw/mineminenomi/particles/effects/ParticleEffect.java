// Stand-in for xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.particles.effects;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

/**
 * A pattern of particles spawned around a position; its details tune the pattern. The stand-in
 * world shows no particle.
 */
public abstract class ParticleEffect<T extends ParticleEffect.Details>
{
    public static final NoDetails NO_DETAILS = new NoDetails();
    private final Supplier<T> detailsFactory;

    public ParticleEffect()
    {
        this(null);
    }

    public ParticleEffect(Supplier<T> detailsFactory)
    {
        this.detailsFactory = detailsFactory;
    }

    /**
     * New default details for this effect (NO_DETAILS when it has none of its own).
     */
    @SuppressWarnings("unchecked")
    public T createDetails()
    {
        return this.detailsFactory != null ? this.detailsFactory.get() : (T) NO_DETAILS;
    }

    public void spawn(Entity entity, World world, double posX, double posY, double posZ, T details)
    {
    }

    /**
     * Spawns the effect at a position with no source entity and default details.
     */
    public void spawn(World world, double posX, double posY, double posZ, double motionX, double motionY, double motionZ)
    {
        this.spawn(null, world, posX, posY, posZ, this.createDetails());
    }

    public static class Details
    {
        public void save(CompoundNBT nbt)
        {
        }

        public void load(CompoundNBT nbt)
        {
        }
    }

    public static class NoDetails extends Details
    {
    }
}
