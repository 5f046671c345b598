/*
 * Gives a single curio item whose only effect is a flat +0.3 on the wearer's swim speed attribute
 * while it is worn; it is never drawn on the wearer.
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
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.talsario.cartaddon.init.CartCreativeTabs;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.common.capability.CurioItemCapability;

public class SwimCharmItem extends Item
{
	public SwimCharmItem()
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
				// The float 0.3F widens to a double a little above 0.3; with ADDITION a swim speed
				// of 1.0 becomes about 1.3, and the passed UUID keeps each slot's modifier
				// separate.
				atts.put(ForgeMod.SWIM_SPEED.get(), new AttributeModifier(uuid, "cartaddon:swim_charm_bonus", 0.3F, AttributeModifier.Operation.ADDITION));
				return atts;
			}
			
			@Override
			public boolean canRender(String identifier, int index, LivingEntity livingEntity)
			{
				// Always false, so no slot or wearer renders this charm.
				return false;
			}
			
		});
	}
}
