// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponentKey (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.util.ResourceLocation;

public class AbilityComponentKey<C>
{
    private final ResourceLocation id;

    private AbilityComponentKey(ResourceLocation id)
    {
        this.id = id;
    }

    public static <C> AbilityComponentKey<C> key(ResourceLocation id)
    {
        return new AbilityComponentKey<>(id);
    }

    public ResourceLocation getId()
    {
        return this.id;
    }

    @Override
    public String toString()
    {
        return String.valueOf(this.id);
    }
}
