// Stand-in for net.minecraft.entity.EntitySpawnPlacementRegistry (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.gen.Heightmap;

// Where each entity type may spawn and the check it must pass, kept by type.
public class EntitySpawnPlacementRegistry
{
    private static final Map<EntityType<?>, Object[]> REGISTRY = new HashMap<>();

    public static <T extends MobEntity> void func_209343_a(EntityType<T> type, EntitySpawnPlacementRegistry.PlacementType placement, Heightmap.Type heightmap, EntitySpawnPlacementRegistry.IPlacementPredicate<T> predicate)
    {
        if (REGISTRY.put(type, new Object[] { placement, heightmap, predicate }) != null)
            throw new IllegalStateException("Duplicate registration for type " + type);
    }

    public enum PlacementType
    {
        ON_GROUND,
        IN_WATER,
        NO_RESTRICTIONS,
        IN_LAVA;
    }

    @FunctionalInterface
    public interface IPlacementPredicate<T extends Entity>
    {
        boolean test(EntityType<T> type, IServerWorld world, SpawnReason reason, BlockPos pos, Random random);
    }
}
