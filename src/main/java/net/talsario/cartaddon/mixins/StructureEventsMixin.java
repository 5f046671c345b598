/*
 * Lets a common config setting switch off the base mod's chest-open structure handler. When losing
 * loyalty from structures is disabled, the handler is cancelled before any of it runs; otherwise
 * it runs unchanged.
 */
package net.talsario.cartaddon.mixins;

import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.talsario.cartaddon.config.CartCommonConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.pixelatedw.mineminenomi.events.StructuresEvents;

@Mixin(value = StructuresEvents.class, remap = false)
public class StructureEventsMixin {
    
    @Inject(method = "onChestOpened", at = @At("HEAD"), cancellable = true)
    private static void onChestOpened(PlayerContainerEvent.Open event, CallbackInfo ci) {
        if (!CartCommonConfig.INSTANCE.canLoseLoyaltyFromStructures()) {
            ci.cancel();
        }
    }
}
