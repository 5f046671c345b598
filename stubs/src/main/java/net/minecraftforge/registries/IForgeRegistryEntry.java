// Stand-in for net.minecraftforge.registries.IForgeRegistryEntry (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

/**
 * Something that can sit in a registry under a name.
 */
public interface IForgeRegistryEntry<V>
{
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    Class<V> getRegistryType();
}
