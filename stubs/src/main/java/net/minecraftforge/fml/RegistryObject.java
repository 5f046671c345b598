// Stand-in for net.minecraftforge.fml.RegistryObject (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;

/**
 * A named handle to an entry of a DeferredRegister. The entry is made when the registry event
 * reaches the register, or earlier on the first get(): either way it is made once and goes into
 * the registry under this name.
 */
public final class RegistryObject<T> implements Supplier<T>
{
    private final ResourceLocation name;
    private final Supplier<? extends T> maker;
    private T value;

    public RegistryObject(ResourceLocation name, Supplier<? extends T> maker)
    {
        this.name = name;
        this.maker = maker;
    }

    @Override
    public T get()
    {
        if (this.value == null && this.maker != null)
            this.value = this.maker.get();
        if (this.value == null)
            throw new NullPointerException("Registry Object not present: " + this.name);
        return this.value;
    }

    public ResourceLocation getId()
    {
        return this.name;
    }

    public boolean isPresent()
    {
        return this.value != null;
    }

    /**
     * Called by the DeferredRegister once the entry is made and registered.
     */
    public void updateReference(T value)
    {
        this.value = value;
    }
}
