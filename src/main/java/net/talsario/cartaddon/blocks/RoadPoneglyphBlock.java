/*
 * Defines an unbreakable decorative block with no drops, whose TEXTURE state takes one of three
 * variants chosen at random when it is placed from an item.
 */
package net.talsario.cartaddon.blocks;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class RoadPoneglyphBlock extends Block {
	/**
	 * The range is 0 to 2 inclusive, which matches the nextInt(3) draw made on placement.
	 */
	public static final IntegerProperty TEXTURE = IntegerProperty.func_177719_a("texture", 0, 2);
	
	public RoadPoneglyphBlock() {
		super(AbstractBlock.Properties.func_200945_a(Material.field_175972_I).func_200943_b(Float.MAX_VALUE).func_222380_e());
		// The default state fixes TEXTURE at 0 and is used wherever the block appears without
		// going through item placement.
		this.func_180632_j(this.func_176223_P().func_206870_a(TEXTURE, Integer.valueOf(0)));
	}
	
	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}
	
	@Override
	@Nullable
	public BlockState func_196258_a(BlockItemUseContext context) {
		BlockState blockstate = this.func_176223_P();
		// nextInt(3) yields 0, 1 or 2 from the world's random source. For example, a draw of 2
		// selects the third variant.
		blockstate = blockstate.func_206870_a(TEXTURE, context.func_195991_k().func_201674_k().nextInt(3));
		return blockstate;
	}
	
	@OnlyIn(Dist.CLIENT)
	public boolean func_200122_a(BlockState state, BlockState adjacentBlockState, Direction side) {
		return adjacentBlockState.func_177230_c() == this;
	}
	
	@Override
	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return 1;
	}
	
	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		// TEXTURE must be registered here, because the constructor and the placement method both
		// set it on a state and that fails for an unregistered property.
		builder.func_206894_a(TEXTURE);
	}
	
}
