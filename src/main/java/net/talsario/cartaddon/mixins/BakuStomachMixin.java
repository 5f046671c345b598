/*
 * Lets any stack whose tag holds a true CartAddonEatAnythingAnimation flag be used like food: its
 * use animation becomes eating and its use time becomes 32 ticks. Stacks without the flag fall
 * through to the normal Item methods. Subclasses that override these methods are not reached by
 * the hooks.
 */
package net.talsario.cartaddon.mixins;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Item.class)
public class BakuStomachMixin
{

	@Inject(method = "getUseAnimation(Lnet/minecraft/item/ItemStack;)Lnet/minecraft/item/UseAction;", at = @At("HEAD"), cancellable = true)
	private void cartaddon$getUseAnimation(ItemStack stack, CallbackInfoReturnable<UseAction> cir)
	{
		if (stack.func_77942_o() && stack.func_77978_p().func_74767_n("CartAddonEatAnythingAnimation"))
		{
			cir.setReturnValue(UseAction.EAT);
		}
	}

	@Inject(method = "getUseDuration(Lnet/minecraft/item/ItemStack;)I", at = @At("HEAD"), cancellable = true)
	private void cartaddon$getUseDuration(ItemStack stack, CallbackInfoReturnable<Integer> cir)
	{
		if (stack.func_77942_o() && stack.func_77978_p().func_74767_n("CartAddonEatAnythingAnimation"))
		{
			// 32 ticks is 1.6 seconds of use.
			cir.setReturnValue(32);
		}
	}
}
