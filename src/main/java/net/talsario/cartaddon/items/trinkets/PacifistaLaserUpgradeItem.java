/*
 * Defines a single-stack trinket whose Curios capability always supplies one additive modifier on
 * ModAttributes.PUNCH_DAMAGE, with no check on the wearer. A fresh HashMultimap is built for each
 * request, and the anonymous ICurio holds no state between calls.
 */
package net.talsario.cartaddon.items.trinkets;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.talsario.cartaddon.init.CartCreativeTabs;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.common.capability.CurioItemCapability;

import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class PacifistaLaserUpgradeItem extends Item {

    public PacifistaLaserUpgradeItem() {
		super(new Item.Properties().func_200916_a(CartCreativeTabs.TRINKETS).func_200917_a(1));
	}

	@Override
	public ICapabilityProvider initCapabilities(ItemStack stack, CompoundNBT oldNBT) {
		return CurioItemCapability.createProvider(new ICurio() {

			@Override
			public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid) {
				Multimap<Attribute, AttributeModifier> atts = HashMultimap.create();
		        // The amount is 0 under ADDITION, so applying it leaves the attribute where it
		        // was; for example, a value of 1.0 stays 1.0. The uuid passed in by Curios becomes
		        // the modifier id.
		        atts.put(ModAttributes.PUNCH_DAMAGE.get(), new AttributeModifier(uuid, "cartaddon:punch_charm_bonus", 0, AttributeModifier.Operation.ADDITION));
				return atts;
			}
			// Reports false for every slot and every wearer.
			public boolean canRender(String identifier, int index, LivingEntity livingEntity) {
				return false;
			}
		});
	}
}
