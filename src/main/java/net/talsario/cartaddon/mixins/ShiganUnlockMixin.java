/*
 * Makes the base mod's Shigan unlock check return false as soon as it is entered, so its original
 * condition is never evaluated and this path never reports it as unlockable.
 */
package net.talsario.cartaddon.mixins;

import net.minecraft.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.abilities.rokushiki.ShiganAbility;

@Mixin(ShiganAbility.class)
public abstract class ShiganUnlockMixin {

	@Inject(method = "canUnlock", at = @At("HEAD"), remap = false, cancellable = true)
    private static void improvedUnlock(LivingEntity entity, CallbackInfoReturnable<Boolean> info) {
        info.setReturnValue(false);
    }
}
