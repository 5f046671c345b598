// Stand-in for net.minecraftforge.common.capabilities.Capability (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common.capabilities;

import java.util.concurrent.Callable;

import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.util.LazyOptional;

/**
 * One kind of data that providers can carry. Each registered type has exactly one instance, made
 * by {@link CapabilityManager#register}, so capabilities are compared with ==.
 */
public class Capability<T>
{
    private final String name;
    private final IStorage<T> storage;
    private final Callable<? extends T> factory;

    Capability(String name, IStorage<T> storage, Callable<? extends T> factory)
    {
        this.name = name;
        this.storage = storage;
        this.factory = factory;
    }

    public String getName()
    {
        return this.name;
    }

    public IStorage<T> getStorage()
    {
        return this.storage;
    }

    public INBT writeNBT(T instance, Direction side)
    {
        return this.storage.writeNBT(this, instance, side);
    }

    public void readNBT(T instance, Direction side, INBT nbt)
    {
        this.storage.readNBT(this, instance, side, nbt);
    }

    /**
     * The given optional when the asked capability is this one, else an empty one.
     */
    public <R> LazyOptional<R> orEmpty(Capability<R> toCheck, LazyOptional<T> inst)
    {
        return this == toCheck ? inst.cast() : LazyOptional.empty();
    }

    public T getDefaultInstance()
    {
        try
        {
            return this.factory.call();
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public interface IStorage<T>
    {
        INBT writeNBT(Capability<T> capability, T instance, Direction side);

        void readNBT(Capability<T> capability, T instance, Direction side, INBT nbt);
    }
}
