/*
 * Makes the Geppo ability's canUnlock always return false by cancelling it at its start.
 */
package net.talsario.cartaddon.mixins;

import net.minecraft.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.abilities.rokushiki.GeppoAbility;

@Mixin(GeppoAbility.class)
public abstract class GeppoUnlockMixin {

	@Inject(method = "canUnlock", at = @At("HEAD"), cancellable = true, remap = false)
	private static void improvedUnlock(LivingEntity entity, CallbackInfoReturnable<Boolean> info) {
        	// The entity is never examined, so no entity can unlock Geppo through this check.
        	info.setReturnValue(false);
	}
}
