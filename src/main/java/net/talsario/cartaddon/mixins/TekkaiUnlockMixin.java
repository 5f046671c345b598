/*
 * Makes the Tekkai ability's unlock check answer false for every entity, with the original check
 * skipped entirely.
 */
package net.talsario.cartaddon.mixins;

import net.minecraft.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.abilities.rokushiki.TekkaiAbility;

@Mixin(TekkaiAbility.class)
public abstract class TekkaiUnlockMixin{

	/**
	 * The handler is static because canUnlock is static; setting a return value at HEAD cancels
	 * the rest of the method.
	 */
	@Inject(method = "canUnlock", at = @At("HEAD"), cancellable = true, remap = false)
    private static void improvedUnlock(LivingEntity entity, CallbackInfoReturnable<Boolean> info) {
        info.setReturnValue(false);
    }
}
