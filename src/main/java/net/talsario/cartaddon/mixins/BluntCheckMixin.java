/*
 * Replaces ItemsHelper.isBlunt outright. Null or empty stacks are not blunt. The Nonosama staff is
 * blunt except in trident mode, and every other item is blunt only if it carries the CartTags
 * BLUNT tag. Every path sets a return value, so the original method never runs.
 */
package net.talsario.cartaddon.mixins;

import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.init.CartTags;
import net.talsario.cartaddon.items.weapons.NonosamaStaffItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;

@Mixin(ItemsHelper.class)
public class BluntCheckMixin
{
	@Inject(method = "isBlunt", at = @At("HEAD"), cancellable = true, remap = false)
	private static void cartBluntCheck(ItemStack stack, CallbackInfoReturnable<Boolean> cir)
	{
		if(stack != null && !stack.func_190926_b())
		{
			// The staff is checked before the tag so its mode decides the result even if the staff
			// is tagged.
			if (stack.func_77973_b() instanceof NonosamaStaffItem)
			{
				if (NonosamaStaffItem.isTridentMode(stack))
				{
					cir.setReturnValue(false);
					return;
				}
				cir.setReturnValue(true);
				return;
			}
			if(stack.func_77973_b().func_206844_a(CartTags.Items.BLUNT))
			{
				cir.setReturnValue(true);
				return;
			} 
			else
				cir.setReturnValue(false);
		}
		else
			cir.setReturnValue(false);
	}
}
