// Stand-in for net.minecraft.util.SoundEvent (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class SoundEvent extends ForgeRegistryEntry<SoundEvent>
{
    private final ResourceLocation name;

    public SoundEvent(ResourceLocation name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return this.name.toString();
    }
}
