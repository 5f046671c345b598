// Stand-in for xyz.pixelatedw.mineminenomi.api.helpers.StructuresHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.helpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.server.ServerWorld;
import xyz.pixelatedw.mineminenomi.api.protection.BlockProtectionRule;
import xyz.pixelatedw.mineminenomi.api.util.WeightedList;

public class StructuresHelper
{
    public static final List<BlockPos> SPAWNED_STRUCTURES = new ArrayList<>();

    private static final Random RANDOM = new Random();

    /**
     * This stub never reads the rule argument: each position is set whenever the world accepts the
     * block, protected or not.
     */
    public static List<BlockPos> createCenteredFilledCube(ServerWorld world, BlockPos center, int sizeX, int sizeY, int sizeZ, BlockState state, int flags, @Nullable BlockProtectionRule rule)
    {
        List<BlockPos> placed = new ArrayList<>();
        for (int x = -sizeX / 2; x < sizeX - sizeX / 2; x++)
        {
            for (int y = 0; y < sizeY; y++)
            {
                for (int z = -sizeZ / 2; z < sizeZ - sizeZ / 2; z++)
                {
                    BlockPos pos = center.func_177982_a(x, y, z);
                    if (world.func_180501_a(pos, state, flags | 2))
                    {
                        placed.add(pos);
                    }
                }
            }
        }
        return placed;
    }

    public static List<BlockPos> createCenteredFilledCircle(ServerWorld world, BlockPos center, int radius, int height, BlockState state, int flags, @Nullable BlockProtectionRule rule)
    {
        WeightedList<BlockState> states = new WeightedList<>();
        states.addEntry(state, 1);
        return createCenteredFilledCircle(world, center, radius, height, states, flags, rule);
    }

    public static List<BlockPos> createCenteredFilledCircle(ServerWorld world, BlockPos center, int radius, int height, WeightedList<BlockState> states, int flags, @Nullable BlockProtectionRule rule)
    {
        List<BlockPos> placed = new ArrayList<>();
        for (int x = -radius; x <= radius; x++)
        {
            for (int z = -radius; z <= radius; z++)
            {
                if (x * x + z * z > radius * radius)
                {
                    continue;
                }
                for (int y = 0; y < height; y++)
                {
                    BlockPos pos = center.func_177982_a(x, y, z);
                    BlockState state = states.pick(RANDOM);
                    if (state != null && world.func_180501_a(pos, state, flags | 2))
                    {
                        placed.add(pos);
                    }
                }
            }
        }
        return placed;
    }

    /**
     * This method and spawnMobs do nothing in this stub.
     */
    public static void spawnLoot(IServerWorld world, BlockPos pos, ResourceLocation lootTable)
    {
    }

    public static void spawnMobs(IServerWorld world, BlockPos pos, StructureFaction faction, StructureSpawnType type, int amount)
    {
    }

    public enum StructureFaction
    {
        PIRATE, BANDIT, REVOLUTIONARY, NEUTRAL
    }

    public enum StructureSpawnType
    {
        GRUNT, BRUTE, CAPTAIN
    }
}
