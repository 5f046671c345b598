/*
 * Replaces the client's drum snow level with the current rain level of the loaded client world,
 * interpolated by the frame's partial tick. It returns 0 when no world is loaded.
 */
package net.talsario.cartaddon.mixins;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.events.world.BiomeHandler;

@Mixin(value = BiomeHandler.Client.class, remap = false)
public abstract class BiomeHandlerMixin
{
	/**
	 * require = 0 lets the game start even if this target method is absent; the hook is then
	 * simply not applied.
	 */
	@Inject(method = "getDrumSnowLevel()F", at = @At("HEAD"), cancellable = true, remap = false, require = 0)
	private static void cartaddon$getDrumSnowLevel(CallbackInfoReturnable<Float> cir)
	{
		Minecraft minecraft = Minecraft.func_71410_x();
		ClientWorld world = minecraft.field_71441_e;
		if (world == null)
		{
			cir.setReturnValue(0.0F);
			return;
		}
		cir.setReturnValue(world.func_72867_j(minecraft.func_184121_ak()));
	}
}
