/*
 * Replaces the base mod's sword test with a tag lookup, so whether a stack counts as a sword is
 * decided entirely by the add-on's item tag.
 */
package net.talsario.cartaddon.mixins;

import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.init.CartTags;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;

@Mixin(ItemsHelper.class)
public class SwordCheckMixin {
	//A stack counts as a sword only if its item is in the cart sword tag.
	@Inject(method = "isSword", at = @At("HEAD"), cancellable = true, remap = false)
    private static void cartSwordCheck(final ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
         // Every branch sets a return value, so the original isSword body never runs, and a null
         // or empty stack always answers false.
         if (stack != null && !stack.func_190926_b()) {
        	 if (stack.func_77973_b().func_206844_a(CartTags.Items.SWORD)) {
        		 cir.setReturnValue(true);
        	 }else
        		 cir.setReturnValue(false);
         }else
        	 cir.setReturnValue(false);
    }
}
