// Stand-in for net.minecraft.world.IWorldReader (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.gen.Heightmap;

public interface IWorldReader extends IBlockReader
{
    /**
     * Abstract here, while the game's interface gives this a default that asks the block state at
     * the position whether it is air.
     */
    boolean func_175623_d(BlockPos pos);

    int func_201676_a(Heightmap.Type type, int x, int z);

    Biome func_226691_t_(BlockPos pos);

    boolean func_175667_e(BlockPos pos);

    Chunk func_212866_a_(int chunkX, int chunkZ);

    boolean func_201670_d();

    int func_181545_F();

    boolean func_226665_a__(@Nullable Entity entity, AxisAlignedBB box);

    boolean func_226660_f_(BlockPos pos);

    DynamicRegistries func_241828_r();

    <T extends Entity> List<T> func_217357_a(Class<? extends T> clazz, AxisAlignedBB box);

    <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, @Nullable Predicate<? super T> filter);

    List<Entity> func_175674_a(@Nullable Entity except, AxisAlignedBB box, @Nullable Predicate<? super Entity> filter);

    List<Entity> func_72839_b(@Nullable Entity except, AxisAlignedBB box);

    List<? extends PlayerEntity> func_217369_A();

    @Nullable
    PlayerEntity func_217371_b(UUID uuid);
}
