// Stand-in for net.minecraftforge.common.world.BiomeGenerationSettingsBuilder (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common.world;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.StructureFeature;

/**
 * The features of a biome being loaded, kept per decoration stage, and the structures that
 * generate in it.
 */
public class BiomeGenerationSettingsBuilder
{
    private final Map<GenerationStage.Decoration, List<ConfiguredFeature<?, ?>>> features = new EnumMap<>(GenerationStage.Decoration.class);
    private final List<Supplier<StructureFeature<?, ?>>> structures = new ArrayList<>();

    public BiomeGenerationSettingsBuilder()
    {
    }

    public BiomeGenerationSettingsBuilder func_242513_a(GenerationStage.Decoration stage, ConfiguredFeature<?, ?> feature)
    {
        this.features.computeIfAbsent(stage, k -> new ArrayList<>()).add(feature);
        return this;
    }

    public List<ConfiguredFeature<?, ?>> getFeatures(GenerationStage.Decoration stage)
    {
        return this.features.computeIfAbsent(stage, k -> new ArrayList<>());
    }

    public List<Supplier<StructureFeature<?, ?>>> getStructures()
    {
        return this.structures;
    }
}
