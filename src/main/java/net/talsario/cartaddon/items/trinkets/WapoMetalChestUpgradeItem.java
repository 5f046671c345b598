/*
 * Gives a single curio item that grants +2 TOUGHNESS, but only to a wearer who is a cyborg and
 * also holds the WAPO_CHEST_UPGRADE item in a slot. The check runs inside getAttributeModifiers,
 * so the bonus depends on the wearer's state each time the modifiers are requested.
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
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartCreativeTabs;
import net.talsario.cartaddon.init.CartItems;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.common.capability.CurioItemCapability;

import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class WapoMetalChestUpgradeItem extends Item
{
	public WapoMetalChestUpgradeItem()
	{
		super(new Item.Properties().func_200916_a(CartCreativeTabs.TRINKETS).func_200917_a(1));
	}
	
	@Override
	public ICapabilityProvider initCapabilities(ItemStack stack, CompoundNBT nbt)
	{
		return CurioItemCapability.createProvider(new ICurio()
		{
			@Override
			public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid)
			{
				// A new map is built on each call, so when the check fails the map comes back
				// empty and no modifier is applied.
				Multimap<Attribute, AttributeModifier> atts = HashMultimap.create();
				// [+2 Toughness]
				if (canUnlock(slotContext.getWearer()))
					atts.put(ModAttributes.TOUGHNESS.get(), new AttributeModifier(uuid, "cartaddon:toughness_bonus", 2D, AttributeModifier.Operation.ADDITION));
				return atts;
			}
			
			@Override
			public boolean canRender(String identifier, int index, LivingEntity livingEntity)
			{
				return false;
			}
			
		});
	}
	
	/**
	 * Returns true only if both checks pass, in order; the cyborg test runs first, so the slot
	 * search is skipped for non-cyborgs.
	 */
	private static boolean canUnlock(LivingEntity user)
	{
		// 1. Is Cyborg?
		IEntityStats props = EntityStatsCapability.get(user);
		// The result of EntityStatsCapability.get is used without a null check, so the wearer must
		// carry the entity stats capability.
		if (!props.isCyborg())
			return false;
		// 2. Possesses Wapo Chest Upgrade?
		if (!CartItemsHelper.hasItemInSlot(user, CartItems.WAPO_CHEST_UPGRADE.get()))
			return false;
		// 3. All good?
		return true;
	}
}
