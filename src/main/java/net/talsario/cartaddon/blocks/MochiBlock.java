/*
 * Makes a soft block of the addon's mochi material that breaks almost at once, slows what moves on
 * it, and stands only on a solid block; its collision box stops short of the top while its other
 * shapes are a full cube.
 */
package net.talsario.cartaddon.blocks;

import java.util.Random;

import net.talsario.cartaddon.init.CartBlocks;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.pathfinding.PathType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class MochiBlock extends Block {

	/**
	 * Full width but 14 of 16 pixels tall, so entities sink 2 pixels (0.125 blocks) into it.
	 */
	protected static final VoxelShape SHAPE = Block.func_208617_a(0, 0, 0, 16, 14, 16);

	public MochiBlock() {
		// Hardness 0.025 and resistance 0 make it break almost instantly; the 0.25 factor cuts the
		// speed of entities on it to a quarter.
		super(AbstractBlock.Properties.func_200945_a(CartBlocks.MOCHI_MATERIAL).func_200948_a(0.025F, 0F).func_226897_b_(0.25F));
	}

	public BlockState func_196271_a(BlockState state, Direction directionIn, BlockState facingState, IWorld worldIn, BlockPos currentPos, BlockPos facingPos) {
		return super.func_196271_a(state, directionIn, facingState, worldIn, currentPos, facingPos);
	}

	public void func_220082_b(BlockState state, World worldIn, BlockPos pos, BlockState oldState, boolean isMoving) {
	}

	public void func_225534_a_(BlockState state, ServerWorld worldIn, BlockPos pos, Random rand) {
	}

	public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos worldPos) {
		// Valid only when the block directly below has a solid material; air or liquid below
		// fails.
		return worldIn.func_180495_p(worldPos.func_177977_b()).func_185904_a().func_76220_a();
	}

	public VoxelShape func_220071_b(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		return SHAPE;
	}

	public VoxelShape func_230335_e_(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return VoxelShapes.func_197868_b();
	}

	public VoxelShape func_230322_a_(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		return VoxelShapes.func_197868_b();
	}

	/**
	 * Never treated as passable, whatever the path type.
	 */
	public boolean func_196266_a(BlockState state, IBlockReader worldIn, BlockPos pos, PathType type) {
		return false;
	}

}
