/*
 * Defines a machine block that faces one horizontal direction and always owns a
 * DnaSplicingMachineTileEntity. On the server, using the block opens that tile's GUI. When the
 * block is replaced by a different block, the tile's contents are dropped first. Placement sets
 * FACING from the placing context. The state container registers FACING, which the default state
 * in the constructor depends on.
 */
package net.talsario.cartaddon.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;
import net.talsario.cartaddon.tileentities.DnaSplicingMachineTileEntity;

public class DnaSplicingMachineBlock extends Block {

    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

    public DnaSplicingMachineBlock() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                .func_200948_a(4.5F, 7.0F)
                .func_235861_h_());
        // NORTH is only the default state; func_196258_a chooses the real facing when the block is
        // placed.
        func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new DnaSplicingMachineTileEntity();
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        // Returns SUCCESS on both sides, so the client also counts the use as handled, but only
        // the server opens the GUI. The tile serves as the container provider, and pos is sent
        // along so the client can find it.
        if (world.field_72995_K) return ActionResultType.SUCCESS;
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof DnaSplicingMachineTileEntity && player instanceof ServerPlayerEntity) {
            NetworkHooks.openGui((ServerPlayerEntity) player, (DnaSplicingMachineTileEntity) te, pos);
        }
        return ActionResultType.SUCCESS;
    }

    @Override
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs only when the block itself changes, not when only its state (such as FACING)
        // changes, so a state update keeps the inventory. Contents are dropped before the super
        // call, while the tile still exists.
        if (state.func_177230_c() != newState.func_177230_c()) {
            TileEntity te = world.func_175625_s(pos);
            if (te instanceof DnaSplicingMachineTileEntity) {
                DnaSplicingMachineTileEntity machine = (DnaSplicingMachineTileEntity) te;
                machine.dropContents(world, pos);
            }
            super.func_196243_a(state, world, pos, newState, isMoving);
        }
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // Uses the opposite of the context's horizontal direction: a player facing NORTH places
        // the block with FACING set to SOUTH, pointing back at them.
        return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(FACING);
    }
}
