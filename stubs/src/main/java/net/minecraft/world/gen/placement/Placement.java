// Stand-in for net.minecraft.world.gen.placement.Placement (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.gen.placement;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Placement<DC> extends ForgeRegistryEntry<Placement<?>>
{
    public static final Placement<TopSolidRangeConfig> field_242907_l = new Placement<>();

    public ConfiguredPlacement<DC> func_227446_a_(DC config)
    {
        return new ConfiguredPlacement<>(this, config);
    }
}
