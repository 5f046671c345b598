// Stand-in for net.minecraftforge.event.world.BiomeLoadingEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event.world;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.common.world.MobSpawnInfoBuilder;
import net.minecraftforge.eventbus.api.Event;

/**
 * Posted on the Forge bus once per biome as it loads, so that mods add features and spawns.
 */
public class BiomeLoadingEvent extends Event
{
    private final ResourceLocation name;
    private final Biome.Climate climate;
    private final Biome.Category category;
    private final BiomeGenerationSettingsBuilder gen;
    private final MobSpawnInfoBuilder spawns;

    public BiomeLoadingEvent(ResourceLocation name, Biome.Climate climate, Biome.Category category, BiomeGenerationSettingsBuilder gen, MobSpawnInfoBuilder spawns)
    {
        this.name = name;
        this.climate = climate;
        this.category = category;
        this.gen = gen;
        this.spawns = spawns;
    }

    public ResourceLocation getName()
    {
        return this.name;
    }

    public Biome.Climate getClimate()
    {
        return this.climate;
    }

    public Biome.Category getCategory()
    {
        return this.category;
    }

    public BiomeGenerationSettingsBuilder getGeneration()
    {
        return this.gen;
    }

    public MobSpawnInfoBuilder getSpawns()
    {
        return this.spawns;
    }
}
