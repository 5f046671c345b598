// Stand-in for net.minecraftforge.registries.ForgeRegistryEntry (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.registries;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import net.minecraft.util.ResourceLocation;

/**
 * Keeps the registry name of an entry; a DeferredRegister sets it when it registers the entry.
 */
public abstract class ForgeRegistryEntry<V> implements IForgeRegistryEntry<V>
{
    private ResourceLocation registryName = null;

    @SuppressWarnings("unchecked")
    @Override
    public final V setRegistryName(ResourceLocation name)
    {
        if (this.registryName != null)
            throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + this.registryName);
        this.registryName = name;
        return (V) this;
    }

    public final V setRegistryName(String modID, String name)
    {
        // Builds the name directly; Forge joins the parts into one string and runs its prefix
        // check, which warns when the id differs from the loading mod's.
        return this.setRegistryName(new ResourceLocation(modID, name));
    }

    @Override
    public final ResourceLocation getRegistryName()
    {
        return this.registryName;
    }

    /**
     * The V of the nearest ForgeRegistryEntry<V> superclass.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Class<V> getRegistryType()
    {
        for (Class<?> c = this.getClass(); c != null; c = c.getSuperclass())
        {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType && ((ParameterizedType) sup).getRawType() == ForgeRegistryEntry.class)
            {
                Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType)
                    arg = ((ParameterizedType) arg).getRawType();
                if (arg instanceof Class)
                    return (Class<V>) arg;
            }
        }
        return (Class<V>) this.getClass();
    }
}
