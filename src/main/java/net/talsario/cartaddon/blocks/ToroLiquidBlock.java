/*
 * Defines a block that, once placed, schedules a check on itself after a random delay. The check
 * either queues another check while ToroMovingAbility still counts the position as part of the
 * current body, or clears the position's owner record and replaces the block. Living entities
 * touching the block get an effect unless their UUID matches the owner that ToroMovingAbility
 * records for that position. Both exits of the check that find the block gone or expired call
 * removeLiquidOwner, keeping the owner records in step with the world.
 */
package net.talsario.cartaddon.blocks;

import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.abilities.toro.ToroMovingAbility;

import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ToroLiquidBlock extends Block {

    /**
     * Every scheduled check fires ALIVE_TICKS plus nextInt(RANDOM_TICKS) ticks later, so between
     * 800 and 1199 ticks, which spreads out when neighbouring blocks expire.
     */
    private static final int ALIVE_TICKS = 800;
    private static final int RANDOM_TICKS = 400;

    public ToroLiquidBlock() {
        super(Properties.func_200945_a(Material.field_151586_h).func_200948_a(-1.0F, 10000.0F).func_222380_e().func_200942_a());
    }

    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return VoxelShapes.func_197880_a();
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return VoxelShapes.func_197868_b();
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean func_200122_a(BlockState state, BlockState adjacentBlockState, Direction side) {
        return adjacentBlockState.func_177230_c() == this;
    }

    @Override
    public int func_200011_d(BlockState state, IBlockReader world, BlockPos pos) {
        return 0;
    }

    @Override
    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) {
        // A null owner means no entity is exempt, so every living entity touching the block is
        // affected.
        if (!world.field_72995_K && entity instanceof LivingEntity) {
            // the owner of the liquid is not slowed by it
            UUID owner = ToroMovingAbility.getLiquidOwner (world, pos);
            if (owner != null && owner.equals (entity.func_110124_au ()))
        	return;
            LivingEntity living = (LivingEntity) entity;
            // The arguments give a duration of 40 ticks, amplifier 1, not ambient, no particles
            // and a visible icon.
            living.func_195064_c(new EffectInstance(Effects.field_76421_d, 40,1,false,false,true));
        }
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
        // Queues the first check when the block is placed, with the same 800 to 1199 tick spread
        // used when rescheduling.
        if (!world.field_72995_K) 
            world.func_205220_G_().func_205360_a(pos, this, ALIVE_TICKS + world.func_201674_k().nextInt(RANDOM_TICKS));
        
    }

    @SuppressWarnings("deprecation")
    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rand) {
        // The position may hold a different block by the time the check fires, so only the owner
        // record is dropped and the new block is left alone.
        if (!world.func_180495_p(pos).func_203425_a(this)) {
            ToroMovingAbility.removeLiquidOwner (world, pos);
            return;
        }
        // keep the block alive while it is still part of the current body
        if (ToroMovingAbility.isCurrentBodyBlock (world, pos)) {
            // Each check that still finds the block in the body queues the next one with a fresh
            // random delay.
            world.func_205220_G_().func_205360_a(pos, this, ALIVE_TICKS + world.func_201674_k().nextInt(RANDOM_TICKS));
            return;
        }
        
        ToroMovingAbility.removeLiquidOwner (world, pos);
        world.func_217379_c(2001, pos, func_196246_j(state));
        WyHelper.setBlockStateInChunk(world, pos, Blocks.field_150350_a.func_176223_P(), 2);
    }
}
