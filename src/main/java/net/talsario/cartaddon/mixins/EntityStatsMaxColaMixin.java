/*
 * Raises the stats' max cola at return time for boosted entities and leaves every other result
 * untouched.
 */
package net.talsario.cartaddon.mixins;

import net.talsario.cartaddon.util.SuperColaBackpackColaBoost;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Force {@code getMaxCola()} à au moins 1000 quand les stats sont boostées
 * par le Super Cola Backpack (voir {@link SuperColaBackpackColaBoost#isBoosted}).
 */
@Pseudo
@Mixin(targets = "xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsBase", remap = false)
public abstract class EntityStatsMaxColaMixin {

	@Inject(method = "getMaxCola", at = @At("RETURN"), cancellable = true, remap = false, require = 0)
	private void cartaddon$superColaBackpackMaxCola(CallbackInfoReturnable<Integer> cir) {
		if (!SuperColaBackpackColaBoost.isBoosted(this)) return;

		// A null result counts as 0, so a boosted entity still ends up at 1000.
		int current = cir.getReturnValue() == null ? 0 : cir.getReturnValue();

		 // This is a floor, not a fixed value: 400 becomes 1000, while 1500 is returned unchanged.
		 if (current < 1000) cir.setReturnValue(1000);
	}
}
