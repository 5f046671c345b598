/*
 * After CommonConfig's constructor has built its entries, opens a "Cartaddon" section on the same
 * Forge config builder, so entries defined on it afterwards, until a matching pop, fall under that
 * section.
 */
package net.talsario.cartaddon.mixins;

import net.minecraftforge.common.ForgeConfigSpec;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.pixelatedw.mineminenomi.config.CommonConfig;

@Mixin(CommonConfig.class)
public abstract class CartConfigMixin {

    @Inject(method = "<init>", at = @At("RETURN"))
    private void onInit(ForgeConfigSpec.Builder builder, CallbackInfo info) {
        builder.push("Cartaddon");
    }
}
