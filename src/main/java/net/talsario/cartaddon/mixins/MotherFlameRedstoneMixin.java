/*
 * Forces full redstone power on wire positions that MotherFlameRedstoneHelper marks as
 * mother-powered. Three wire methods are hooked at HEAD and return 15 only at those positions.
 * Anywhere else they are not cancelled and vanilla computes the value.
 */
package net.talsario.cartaddon.mixins;

import net.minecraft.block.BlockState;
import net.minecraft.block.RedstoneWireBlock;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.talsario.cartaddon.api.helpers.MotherFlameRedstoneHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(RedstoneWireBlock.class)
public class MotherFlameRedstoneMixin {

	@Inject(method = "getSignal", at = @At("HEAD"), cancellable = true)
	private void cartaddon$getSignal(BlockState state, IBlockReader world, BlockPos pos, Direction direction, CallbackInfoReturnable<Integer> cir) {
		// 15 is the highest redstone signal level, so marked wire always emits maximum power.
		if (MotherFlameRedstoneHelper.isMotherPoweredWire(world, pos)) {
			cir.setReturnValue(15);
		}
	}

	@Inject(method = "getDirectSignal", at = @At("HEAD"), cancellable = true)
	private void cartaddon$getDirectSignal(BlockState state, IBlockReader world, BlockPos pos, Direction direction, CallbackInfoReturnable<Integer> cir) {
		// Mirrors getSignal so that direct power from marked wire is also maximum.
		if (MotherFlameRedstoneHelper.isMotherPoweredWire(world, pos)) {
			cir.setReturnValue(15);
		}
	}

	/**
	 * Forcing the wire's computed strength keeps its own stored power at 15 as well, not only what
	 * neighbours read from it.
	 */
	@Inject(method = "calculateTargetStrength", at = @At("HEAD"), cancellable = true)
	private void cartaddon$calculateTargetStrength(World world, BlockPos pos, CallbackInfoReturnable<Integer> cir) {
		if (MotherFlameRedstoneHelper.isMotherPoweredWire(world, pos)) {
			cir.setReturnValue(15);
		}
	}
}
