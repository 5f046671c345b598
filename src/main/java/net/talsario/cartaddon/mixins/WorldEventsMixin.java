/*
 * Disables the thunderPlains world event by cancelling it at its start, so none of its body runs.
 */
package net.talsario.cartaddon.mixins;

import net.minecraft.world.server.ServerWorld;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.pixelatedw.mineminenomi.events.WorldEvents;

@Mixin(value = WorldEvents.class, remap = false)
public class WorldEventsMixin {

	/**
	 * require = 0 lets loading continue without error if this injection finds no matching target.
	 */
	@Inject(method = "thunderPlains", at = @At("HEAD"), cancellable = true, require = 0)
	private static void cartaddon$disableThunderPlainsServerWorld(ServerWorld world, CallbackInfo ci) {
		ci.cancel();
	}

	/**
	 * This second handler targets the same method with the same signature, so the event is
	 * cancelled whichever handler applies.
	 */
	@Inject(method = "thunderPlains", at = @At("HEAD"), cancellable = true, require = 0)
	private static void cartaddon$disableThunderPlainsWorld(ServerWorld world, CallbackInfo ci) {
		ci.cancel();
	}
}
