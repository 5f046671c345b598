/*
 * Gives a single curio item that adds 4 to the wearer's PUNCH_DAMAGE attribute while worn, and
 * hands the wearer to TrinketRefreshHelper on every equip, unequip and tick. The equip and unequip
 * handlers queue a refresh and the tick handler runs the queued work, so the helper holds the
 * pending state between calls.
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
import net.talsario.cartaddon.util.TrinketRefreshHelper;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.common.capability.CurioItemCapability;

import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class SuperFistUpgradeItem extends Item
{
	public SuperFistUpgradeItem()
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
				// The modifier reuses the UUID passed in, so each slot's bonus keeps its own id
				// and can be removed again; ADDITION means a base of 2 becomes 6.
				atts.put(ModAttributes.PUNCH_DAMAGE.get(), new AttributeModifier(uuid, "cartaddon:punch_charm_bonus", 4D, AttributeModifier.Operation.ADDITION));
				return atts;
			}
			@Override
			public void onEquip(SlotContext slotContext, ItemStack prevStack)
			{
				// Both the SlotContext overloads and the identifier/index overloads below call the
				// same helper methods, so the item behaves the same whichever form is called.
				TrinketRefreshHelper.queueCurioAbilityRefresh(slotContext.getWearer());
			}
			@Override
			public void onUnequip(SlotContext slotContext, ItemStack newStack)
			{
				TrinketRefreshHelper.queueCurioAbilityRefresh(slotContext.getWearer());
			}
			@Override
			public void curioTick(SlotContext slotContext)
			{
				// Runs on every curio tick; the work queued by equip or unequip is carried out
				// from here, not in the equip call itself.
				TrinketRefreshHelper.tickCurioAbilityRefresh(slotContext.getWearer());
			}
			
			@Override
			public void onEquip(String identifier, int index, LivingEntity livingEntity)
			{
				TrinketRefreshHelper.queueCurioAbilityRefresh(livingEntity);
			}
			@Override
			public void onUnequip(String identifier, int index, LivingEntity livingEntity)
			{
				TrinketRefreshHelper.queueCurioAbilityRefresh(livingEntity);
			}
			@Override
			public void curioTick(String identifier, int index, LivingEntity livingEntity)
			{
				TrinketRefreshHelper.tickCurioAbilityRefresh(livingEntity);
			}
			@Override
			public boolean canRender(String identifier, int index, LivingEntity livingEntity)
			{
				// Returning false for every slot and wearer means the worn item is never drawn.
				return false;
			}
			
		});
	}
}
