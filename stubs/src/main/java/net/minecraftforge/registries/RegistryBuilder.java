// Stand-in for net.minecraftforge.registries.RegistryBuilder (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public class RegistryBuilder<T>
{
    private ResourceLocation registryName;
    private Class<T> registryType;
    private int maxId = Integer.MAX_VALUE - 1;

    public RegistryBuilder<T> setName(ResourceLocation name)
    {
        this.registryName = name;
        return this;
    }

    public RegistryBuilder<T> setType(Class<T> type)
    {
        this.registryType = type;
        return this;
    }

    public RegistryBuilder<T> setMaxID(int max)
    {
        // This stub raises a max below 1 to 1, while the public builder keeps a lower max as
        // given.
        this.maxId = Math.max(max, 1);
        return this;
    }

    /**
     * Makes the registry in RegistryManager.ACTIVE.
     */
    public IForgeRegistry<T> create()
    {
        // A name or type already taken gives back that registry here, while the public manager
        // throws.
        return RegistryManager.ACTIVE.createRegistry(this.registryName, this.registryType, this.maxId);
    }
}
