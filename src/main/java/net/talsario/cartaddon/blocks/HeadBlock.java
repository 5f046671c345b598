/*
 * Defines a head block, backed by a HeadTileEntity, that may only stand on an ANTENNA_PROCESSOR
 * block and is drawn through its tile entity rather than a static model. When it is placed on the
 * server, it records an owner UUID on the tile. The owner comes from the stack's
 * CartAddonStellaHeadOwner tag when present, otherwise from the placing player, otherwise it is
 * null. If support is lost, the next neighbour update turns the block into air.
 */
package net.talsario.cartaddon.blocks;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartBlocks;
import net.talsario.cartaddon.tileentities.HeadTileEntity;

public class HeadBlock extends Block {

    /**
     * NBT key on the placed item stack holding an owner UUID; when present it takes priority over
     * the placer's own UUID.
     */
    private static final String HEAD_OWNER_TAG = "CartAddonStellaHeadOwner";
    /**
     * Box in sixteenth-of-a-block units: 11 wide (2.5 to 13.5), 10 deep (3 to 13) and 28.25 tall,
     * so the outline reaches well into the block space above.
     */
    private static final VoxelShape SHAPE = Block.func_208617_a(2.5D, 0.0D, 3.0D, 13.5D, 28.25D, 13.0D);

    public HeadBlock() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151594_q).func_200943_b(1.0F)
                .func_200947_a(SoundType.field_185848_a).func_226896_b_());
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new HeadTileEntity();
    }

    @Override
    public BlockRenderType func_149645_b(BlockState state) {
        return BlockRenderType.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return SHAPE;
    }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) {
        // Checks only the block directly below; any state of ANTENNA_PROCESSOR counts as support.
        return world.func_180495_p(pos.func_177977_b()).func_177230_c() == CartBlocks.ANTENNA_PROCESSOR.get();
    }

    @Override
    public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos pos, BlockPos facingPos) {
        // Re-checks support on every neighbour update from any side, not only from below, and
        // returns air once support is gone.
        return !func_196260_a(state, world, pos) ? Blocks.field_150350_a.func_176223_P() : super.func_196271_a(state, facing, facingState, world, pos, facingPos);
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.func_180633_a(world, pos, state, placer, stack);
        // The owner is only ever assigned on the server side.
        if (world.field_72995_K) {
            return;
        }

        TileEntity tile = world.func_175625_s(pos);
        if (!(tile instanceof HeadTileEntity)) {
            return;
        }

        // ownerId stays null when the stack has no owner entry and the placer is not a player, for
        // example when placer is null; setOwner then receives null.
        UUID ownerId = null;
        CompoundNBT tag = stack.func_77978_p();
        if (tag != null && tag.func_186855_b(HEAD_OWNER_TAG)) {
            ownerId = tag.func_186857_a(HEAD_OWNER_TAG);
        } else if (placer instanceof PlayerEntity) {
            ownerId = placer.func_110124_au();
        }
        ((HeadTileEntity) tile).setOwner(ownerId);
    }
}
