// Stand-in for net.minecraft.loot.LootParameter (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot;

import net.minecraft.util.ResourceLocation;

public class LootParameter<T>
{
    private final ResourceLocation id;

    public LootParameter(ResourceLocation id)
    {
        this.id = id;
    }

    @Override
    public String toString()
    {
        return "<parameter " + this.id + ">";
    }
}
