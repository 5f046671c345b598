/*
 * Defines a block mined with a pickaxe at harvest level 2 whose state carries a horizontal FACING
 * value. FACING defaults to NORTH and is set on placement from the placing context. func_206840_a
 * registers FACING in the state builder, and both the constructor and func_196258_a rely on that
 * when they assign it.
 */
package net.talsario.cartaddon.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolType;

public class IcedDynastoneBlock extends Block {
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

    public IcedDynastoneBlock() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151588_w)
            .func_226896_b_()
            .harvestTool(ToolType.PICKAXE)
            .func_235861_h_()
            .harvestLevel(2));
        // Starts from the base state of field_176227_L and pins FACING to NORTH, so a block
        // created without a placement context still has a defined direction.
        this.func_180632_j((BlockState)((BlockState)this.field_176227_L.func_177621_b())
            .func_206870_a(FACING, Direction.NORTH));
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean func_200122_a(BlockState state, BlockState adjacentBlockState, Direction side) {
        // Compares block identity only, so this is true next to another block of this same
        // instance whatever either block's FACING or the side argument.
        return adjacentBlockState.func_177230_c() == this;
    }

    @Override
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        // Constant 0 for every state and position.
        return 0;
    }

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
        // FACING comes from context.func_195992_f() passed through func_176734_d, so it follows
        // the placer rather than a fixed direction.
        return (BlockState)this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(new Property[] { FACING });
    }

}
