// Stand-in for net.minecraft.world.gen.feature.Feature (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.gen.feature;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Feature<FC extends IFeatureConfig> extends ForgeRegistryEntry<Feature<?>>
{
    public static final Feature<OreFeatureConfig> field_202290_aj = new Feature<>();

    public ConfiguredFeature<FC, ?> func_225566_b_(FC config)
    {
        return new ConfiguredFeature<>(this, config);
    }
}
