/*
 * Replaces the unlock check of the cola backpack bonus ability so that it unlocks when the entity
 * wears, in the chest slot, either the base mod's COLA_BACKPACK or this addon's R_COLA_BACKPACK.
 * Any other chest item, or an empty slot, gives false.
 */
package net.talsario.cartaddon.mixins;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.talsario.cartaddon.init.CartArmors;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.abilities.cyborg.ColaBackpackBonusAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.init.ModArmors;

@Mixin(ColaBackpackBonusAbility.class)
public abstract class ColaBackpackBonusMixin {

	@Inject(method = "canUnlock", at = @At("HEAD"), cancellable = true, remap = false)
	private static void improvedUnlock(LivingEntity entity, CallbackInfoReturnable<Boolean> info) {
		boolean check = ItemsHelper.hasItemInSlot(entity, EquipmentSlotType.CHEST, ModArmors.COLA_BACKPACK.get())
				|| ItemsHelper.hasItemInSlot(entity, EquipmentSlotType.CHEST, CartArmors.R_COLA_BACKPACK.get());

		// Setting a return value at HEAD cancels the original canUnlock, so its own check never
		// runs and this result is final.
		info.setReturnValue(check);
	}
}
