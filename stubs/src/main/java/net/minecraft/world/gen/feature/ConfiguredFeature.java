// Stand-in for net.minecraft.world.gen.feature.ConfiguredFeature (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.gen.feature;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.gen.placement.ConfiguredPlacement;

// A feature with its config and the placements added to it (count and square kept as plain values).
public class ConfiguredFeature<FC extends IFeatureConfig, F extends Feature<FC>>
{
    public final F field_222737_a;
    public final FC field_222738_b;
    private final List<ConfiguredPlacement<?>> placements = new ArrayList<>();
    private int count = 1;
    private boolean square;

    public ConfiguredFeature(F feature, FC config)
    {
        this.field_222737_a = feature;
        this.field_222738_b = config;
    }

    public ConfiguredFeature<?, ?> func_227228_a_(ConfiguredPlacement<?> placement)
    {
        this.placements.add(placement);
        return this;
    }

    public ConfiguredFeature<?, ?> func_242728_a()
    {
        this.square = true;
        return this;
    }

    public ConfiguredFeature<?, ?> func_242731_b(int count)
    {
        this.count = count;
        return this;
    }
}
