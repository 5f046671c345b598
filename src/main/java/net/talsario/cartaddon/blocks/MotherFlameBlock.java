/*
 * Defines a block without collision that reports itself as a redstone power source and returns 15
 * from both power queries for every side. It notifies neighbours again when placed, when a
 * different block type changes beside it, and when it is replaced by another block, so nearby
 * redstone updates its signal. Its loot list is always empty; the only drop comes from a
 * non-creative player breaking it, which spawns a MOTHER_FLAME stack that first passes through
 * BrainBrainCraftingRules.restoreUniqueStack.
 */
package net.talsario.cartaddon.blocks;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.abilities.BrainBrainCraftingRules;
import net.talsario.cartaddon.init.CartItems;

public class MotherFlameBlock extends Block {

    public MotherFlameBlock() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151581_o)
                .func_200942_a()
                .func_226896_b_()
                .func_200946_b()
                .func_235838_a_(state -> 15));
    }

    @Override
    public boolean func_149744_f(BlockState state) {
        return true;
    }

    @Override
    public int func_180656_a(BlockState state, IBlockReader world, BlockPos pos, Direction direction) {
        return 15;
    }

    @Override
    public int func_176211_b(BlockState state, IBlockReader world, BlockPos pos, Direction direction) {
        return 15;
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean moving) {
        super.func_220082_b(state, world, pos, oldState, moving);
        if (!world.field_72995_K) {
            // Notifies neighbours once the block is added, so adjacent redstone reads the new
            // power right away.
            world.func_195593_d(pos, this);
        }
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos, boolean moving) {
        super.func_220069_a(state, world, pos, block, fromPos, moving);
        // Ignoring changes made by this same block type keeps two adjacent flames from notifying
        // each other without end.
        if (!world.field_72995_K && block != this) {
            // Neighbours are notified again after every neighbour change not caused by this block type.
            world.func_195593_d(pos, this);
        }
    }

    @Override
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
        // Creative players get nothing. Because func_220076_a returns an empty list, any removal
        // other than this player path produces no item. The stack is spawned at the block centre
        // (+0.5 on each axis).
        if (!world.field_72995_K && !player.field_71075_bZ.field_75098_d) {
            ItemStack stack = new ItemStack(CartItems.MOTHER_FLAME.get());
            BrainBrainCraftingRules.restoreUniqueStack(stack, world);
            ItemEntity drop = new ItemEntity(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, stack);
            world.func_217376_c(drop);
        }
        super.func_176208_a(world, pos, state, player);
    }

    @Override
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean moving) {
        // Only on the server and only when the block type changes, so neighbours recompute power
        // once the flame is gone; the ServerWorld cast relies on this side check.
        if (!world.field_72995_K && state.func_177230_c() != newState.func_177230_c()) {
            ((ServerWorld) world).func_195593_d(pos, this);
        }
        super.func_196243_a(state, world, pos, newState, moving);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.emptyList();
    }
}
