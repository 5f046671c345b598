// Stand-in for net.minecraft.world.IWorld (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.IWorldInfo;

public interface IWorld extends IWorldReader
{
    IWorldInfo func_72912_H();

    DifficultyInstance func_175649_E(BlockPos pos);

    ITickList<Block> func_205220_G_();

    Random func_201674_k();

    @Nullable
    MinecraftServer func_73046_m();

    void func_184133_a(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch);

    void func_195594_a(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed);

    void func_217379_c(int type, BlockPos pos, int data);

    boolean func_180501_a(BlockPos pos, BlockState state, int flags);

    boolean func_217377_a(BlockPos pos, boolean isMoving);

    boolean func_225521_a_(BlockPos pos, boolean dropBlock, @Nullable Entity entity);

    boolean func_217376_c(Entity entity);
}
