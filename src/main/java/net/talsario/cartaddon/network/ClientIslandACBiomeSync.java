/*
 * Rewrites biomes inside a circle in the client's loaded chunks, then refreshes client rendering.
 * apply resolves the biome id through the world's registry and walks each chunk that overlaps the
 * bounding box of the padded circle. In each such chunk it writes the biome into every 4x4-block
 * biome cell whose centre lies inside the circle, at every height. It then tries to clear the
 * world's tint caches and calls the renderer. The packet handler queues all of this onto the
 * client thread.
 */
package net.talsario.cartaddon.network;

import java.lang.reflect.Method;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.mixins.BiomeContainerAccessor;

@OnlyIn(Dist.CLIENT)
public class ClientIslandACBiomeSync
{
    public static void handle(IslandACBiomeSyncPacket packet)
    {
        apply(packet.getCenterX(), packet.getCenterZ(), packet.getRadius(), packet.getBiomeId());
    }

    public static void apply(int centerX, int centerZ, int radius, ResourceLocation biomeId)
    {
        Minecraft minecraft = Minecraft.func_71410_x();
        ClientWorld level = minecraft.field_71441_e;
        if (level == null || biomeId == null)
        {
            return;
        }

        // An id that the registry does not know ends the call here, with nothing changed.
        Biome targetBiome = getBiome(level, biomeId);
        if (targetBiome == null)
        {
            return;
        }

        // The 8-block padding also takes in cells whose centre lies up to 8 blocks beyond radius.
        // Example: centre (100, 50) with radius 24 gives padded 32. Chunk X then runs from 68>>4 =
        // 4 to 132>>4 = 8, and chunk Z from 18>>4 = 1 to 82>>4 = 5. The arithmetic shift floors
        // negative values, so block -1 lands in chunk -1.
        int paddedRadius = radius + 8;
        int radiusSq = paddedRadius * paddedRadius;
        int minChunkX = (centerX - paddedRadius) >> 4;
        int maxChunkX = (centerX + paddedRadius) >> 4;
        int minChunkZ = (centerZ - paddedRadius) >> 4;
        int maxChunkZ = (centerZ + paddedRadius) >> 4;

        for (int chunkX = minChunkX; chunkX <= maxChunkX; ++chunkX)
        {
            for (int chunkZ = minChunkZ; chunkZ <= maxChunkZ; ++chunkZ)
            {
                Chunk chunk = getLoadedChunk(level, chunkX, chunkZ);
                // A chunk the client lacks, or whose fetch threw, is skipped.
                if (chunk == null)
                {
                    continue;
                }

                Biome[] biomes = ((BiomeContainerAccessor) chunk.func_225549_i_()).cartaddon$getBiomes();
                if (biomes == null || biomes.length == 0)
                {
                    continue;
                }

                // Each vertical layer holds 16 cells (4 x 4), so an array of 1024 entries gives 64
                // layers.
                int verticalBiomeCount = biomes.length / 16;
                for (int biomeX = 0; biomeX < 4; ++biomeX)
                {
                    for (int biomeZ = 0; biomeZ < 4; ++biomeZ)
                    {
                        // Each cell is tested at its centre, 2 blocks in from its corner; in chunk
                        // 6, biomeX 1 gives 96 + 4 + 2 = 102.
                        int blockX = (chunkX << 4) + (biomeX << 2) + 2;
                        int blockZ = (chunkZ << 4) + (biomeZ << 2) + 2;
                        int dx = blockX - centerX;
                        int dz = blockZ - centerZ;
                        if (dx * dx + dz * dz > radiusSq)
                        {
                            continue;
                        }

                        for (int biomeY = 0; biomeY < verticalBiomeCount; ++biomeY)
                        {
                            // The layer index sits in the high bits, then z, then x, with x and z
                            // each in 0..3.
                            int index = (biomeY << 4) | (biomeZ << 2) | biomeX;
                            if (index >= 0 && index < biomes.length)
                            {
                                biomes[index] = targetBiome;
                            }
                        }
                    }
                }
            }
        }

        // Runs only after every cell write and before the renderer call.
        clearTintCaches(level);
        if (minecraft.field_71438_f != null)
        {
            minecraft.field_71438_f.func_72712_a();
        }
    }

    /**
     * Any exception from the chunk lookup becomes null.
     */
    private static Chunk getLoadedChunk(ClientWorld level, int chunkX, int chunkZ)
    {
        try
        {
            return level.func_212866_a_(chunkX, chunkZ);
        }
        catch (Exception ignored)
        {
            return null;
        }
    }

    private static Biome getBiome(ClientWorld level, ResourceLocation biomeId)
    {
        // The id is looked up in the biome registry that this world holds; an unknown id yields
        // null.
        Registry<Biome> registry = level.func_241828_r().func_243612_b(Registry.field_239720_u_);
        Optional<Biome> biome = registry.func_241873_b(biomeId);
        return biome.orElse(null);
    }

    private static void clearTintCaches(ClientWorld level)
    {
        try
        {
            // Only a public method with exactly this name and no parameters is found, searched on
            // the world's runtime class; an exception thrown by the call is swallowed as well.
            Method method = level.getClass().getMethod("clearTintCaches");
            method.invoke(level);
        }
        catch (Exception ignored)
        {
            // The method may be absent; then there is nothing to clear.
        }
    }
}
