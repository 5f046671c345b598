// Stand-in for net.minecraftforge.common.world.MobSpawnInfoBuilder (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common.world;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityClassification;
import net.minecraft.world.biome.MobSpawnInfo;

/**
 * The mob spawns of a biome being loaded, kept per classification.
 */
public class MobSpawnInfoBuilder
{
    private final Map<EntityClassification, List<MobSpawnInfo.Spawners>> spawners = new EnumMap<>(EntityClassification.class);

    public MobSpawnInfoBuilder()
    {
    }

    public MobSpawnInfoBuilder func_242575_a(EntityClassification classification, MobSpawnInfo.Spawners spawner)
    {
        this.spawners.computeIfAbsent(classification, k -> new ArrayList<>()).add(spawner);
        return this;
    }

    public List<MobSpawnInfo.Spawners> getSpawner(EntityClassification classification)
    {
        return this.spawners.computeIfAbsent(classification, k -> new ArrayList<>());
    }
}
