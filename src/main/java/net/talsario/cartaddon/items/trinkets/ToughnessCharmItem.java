/*
 * Gives a single curio item that adds 1 to the wearer's TOUGHNESS attribute while worn, built the
 * same way as the other charms, with a fresh modifier map on each request and no rendering.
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

public class ToughnessCharmItem extends Item
{
	public ToughnessCharmItem()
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
				Multimap<Attribute, AttributeModifier> atts = HashMultimap.create();
				// ADDITION adds to the base value, so a toughness of 3 becomes 4; the UUID comes
				// from the caller, so a charm worn in two slots gives two separate modifiers.
				atts.put(ModAttributes.TOUGHNESS.get(), new AttributeModifier(uuid, "cartaddon:toughness_charm_bonus", 1D, AttributeModifier.Operation.ADDITION));
				return atts;
			}
			
			@Override
			public boolean canRender(String identifier, int index, LivingEntity livingEntity)
			{
				// False for every slot and wearer, so the charm is never drawn.
				return false;
			}
			
		});
	}
}
