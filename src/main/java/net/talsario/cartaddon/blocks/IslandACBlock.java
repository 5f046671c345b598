/*
 * Defines a horizontally facing block that, when used, rewrites the biome of loaded chunks within
 * a circle of radius 100 around it and informs clients. Using it while sneaking first advances
 * MODE to the next enabled IslandBiomeMode. A plain use applies the current mode, first resetting
 * a disabled mode to FOREST. The biome comes from the world's registry, and the chunk biome arrays
 * are edited in place through BiomeContainerAccessor. Each edited chunk is marked and given a
 * block update, and then CartAddonNetwork.sendIslandACBiomeSync broadcasts the centre, radius and
 * biome id.
 */
package net.talsario.cartaddon.blocks;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.mixins.BiomeContainerAccessor;
import net.talsario.cartaddon.mpi.CartAddonNetwork;

public class IslandACBlock extends Block {

    /**
     * Kept in the block state, so the chosen mode persists with the block; the constructor's
     * default is FOREST.
     */
    public static final EnumProperty<IslandBiomeMode> MODE = EnumProperty.func_177709_a("mode", IslandBiomeMode.class);
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

    /**
     * Radius in blocks, tested against squared horizontal distance, so the area is a circle in X
     * and Z that covers every height; the same value goes out in the sync message.
     */
    private static final int RADIUS = 100;

    public IslandACBlock() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                .func_200948_a(5.0F, 8.0F)
                .func_235861_h_());
        func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(FACING, Direction.NORTH)
                .func_206870_a(MODE, IslandBiomeMode.FOREST));
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        // Off-hand uses pass, so one click does not cycle or apply twice, once per hand.
        if (hand != Hand.MAIN_HAND) {
            return ActionResultType.PASS;
        }

        // The client only reports SUCCESS; all biome work and messages happen on the server, which
        // the ServerWorld cast below relies on.
        if (world.field_72995_K) {
            return ActionResultType.SUCCESS;
        }

        ServerWorld serverWorld = (ServerWorld) world;
        BlockState newState = state;
        IslandBiomeMode mode = newState.func_177229_b(MODE);
        // Sneaking both cycles and applies the new mode in the same click; flag 3 notifies
        // neighbours and sends the state change to clients.
        if (player.func_225608_bj_()) {
            mode = mode.nextSafe();
            newState = newState.func_206870_a(MODE, mode);
            world.func_180501_a(pos, newState, 3);
            player.func_146105_b(new StringTextComponent("Island A/C mode changed to " + mode.getDisplayName() + "."), true);
        } else if (!mode.isEnabled()) {
            mode = IslandBiomeMode.FOREST;
            newState = newState.func_206870_a(MODE, mode);
            world.func_180501_a(pos, newState, 3);
        }

        RegistryKey<Biome> biomeKey = mode.getBiomeKey();
        Biome targetBiome = getBiome(serverWorld, biomeKey);
        // getBiome already falls back to the key FOREST mode uses, so null means neither key was
        // found in the registry.
        if (targetBiome == null) {
            player.func_146105_b(new StringTextComponent("Island A/C could not find that biome."), true);
            return ActionResultType.SUCCESS;
        }

        ResourceLocation biomeId = biomeKey.func_240901_a_();
        // Chunks are edited before the sync is sent; the count includes only chunks in which at
        // least one entry actually changed.
        int changedChunks = changeBiomeRadius(serverWorld, pos, targetBiome);
        CartAddonNetwork.sendIslandACBiomeSync(serverWorld, pos, RADIUS, biomeId);
        player.func_146105_b(new StringTextComponent("Island A/C updated " + changedChunks + " loaded chunks to " + mode.getDisplayName() + "."), true);

        return ActionResultType.SUCCESS;
    }

    /**
     * Scans each chunk overlapping the square that bounds the circle. For centre X 0 this gives
     * chunk X from -7 to 6, since -100 >> 4 is -7 (the shift floors negatives) and 100 >> 4 is 6.
     * A cell is tested by its centre block, so it changes as a whole or not at all.
     */
    private static int changeBiomeRadius(ServerWorld world, BlockPos center, Biome targetBiome) {
        int centerX = center.func_177958_n();
        int centerZ = center.func_177952_p();
        int radiusSq = RADIUS * RADIUS;
        int minChunkX = (centerX - RADIUS) >> 4;
        int maxChunkX = (centerX + RADIUS) >> 4;
        int minChunkZ = (centerZ - RADIUS) >> 4;
        int maxChunkZ = (centerZ + RADIUS) >> 4;
        List<Chunk> changedChunks = new ArrayList<Chunk>();

        for (int chunkX = minChunkX; chunkX <= maxChunkX; chunkX++) {
            for (int chunkZ = minChunkZ; chunkZ <= maxChunkZ; chunkZ++) {
                // Null chunks are skipped, so they keep their biomes and are not counted.
                Chunk chunk = (Chunk) world.func_72863_F().func_225313_a(chunkX, chunkZ);
                if (chunk == null) {
                    continue;
                }

                Biome[] biomes = ((BiomeContainerAccessor) chunk.func_225549_i_()).cartaddon$getBiomes();
                if (biomes == null || biomes.length == 0) {
                    continue;
                }

                boolean changed = false;
                // The index below packs Y above Z above X with 16 entries per layer, so length /
                // 16 is the number of layers; for example Y 2, Z 1, X 3 gives 32 | 4 | 3 = 39.
                int verticalBiomeCount = biomes.length / 16;
                for (int biomeX = 0; biomeX < 4; biomeX++) {
                    for (int biomeZ = 0; biomeZ < 4; biomeZ++) {
                        // Each cell spans 4 blocks and is tested at its centre (offset 2); for
                        // example chunk 1, cell 3 gives blockX 16 + 12 + 2 = 30.
                        int blockX = (chunkX << 4) + (biomeX << 2) + 2;
                        int blockZ = (chunkZ << 4) + (biomeZ << 2) + 2;
                        int dx = blockX - centerX;
                        int dz = blockZ - centerZ;
                        if (dx * dx + dz * dz > radiusSq) {
                            continue;
                        }

                        for (int biomeY = 0; biomeY < verticalBiomeCount; biomeY++) {
                            int index = (biomeY << 4) | (biomeZ << 2) | biomeX;
                            // Compares by reference, so cells already holding this Biome instance
                            // leave changed false.
                            if (index >= 0 && index < biomes.length && biomes[index] != targetBiome) {
                                biomes[index] = targetBiome;
                                changed = true;
                            }
                        }
                    }
                }

                if (changed) {
                    chunk.func_177427_f(true);
                    changedChunks.add(chunk);
                }
            }
        }

        // Updates are sent only after every chunk in range has been edited.
        for (Chunk chunk : changedChunks) {
            markChunkChanged(world, chunk);
        }

        return changedChunks.size();
    }

    private static Biome getBiome(ServerWorld world, RegistryKey<Biome> biomeKey) {
        // Looks the key up in the world's own registry; if it is absent, this falls back to the
        // key that FOREST mode uses.
        Registry<Biome> registry = world.func_241828_r().func_243612_b(Registry.field_239720_u_);
        Optional<Biome> biome = registry.func_241873_b(biomeKey.func_240901_a_());
        if (biome.isPresent()) {
            return biome.get();
        }

        return registry.func_241873_b(Biomes.field_76767_f.func_240901_a_()).orElse(null);
    }

    private static void markChunkChanged(ServerWorld world, Chunk chunk) {
        chunk.func_177427_f(true);
        // Targets the chunk's centre column at y 64 and sends a block update there with the
        // unchanged state; for example chunk (2, -1) gives (40, 64, -8).
        BlockPos updatePos = new BlockPos((chunk.func_76632_l().field_77276_a << 4) + 8, 64, (chunk.func_76632_l().field_77275_b << 4) + 8);
        BlockState updateState = world.func_180495_p(updatePos);
        world.func_184138_a(updatePos, updateState, updateState, 3);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(FACING, MODE);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // Same rule as placement elsewhere: FACING is the opposite of the context's horizontal
        // direction.
        return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
    }
}
