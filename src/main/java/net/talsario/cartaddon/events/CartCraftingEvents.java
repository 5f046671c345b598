/*
 * Adds smithing table recipes that raise one enchantment on an axe or armor piece in exchange for
 * a stack of a set material. onSmithingUpdate picks the list of material, enchantment, level cap
 * and per-level cost that fits the kind of base item. Each entry goes through applyEnchantment,
 * which checks the addition slot's item and count and works out how many levels the stack pays
 * for. It then gives the event an enchanted copy of the base as the result. Only the event's slots
 * are read, and nothing is kept between calls.
 */
package net.talsario.cartaddon.events;

import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.MobEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.init.CartItems;

import xyz.pixelatedw.mineminenomi.api.events.SmithingTableEvent;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.init.ModEnchantments;
import xyz.pixelatedw.mineminenomi.init.ModItems;

@SuppressWarnings("deprecation")
@Mod.EventBusSubscriber(modid = "cartaddon")
public class CartCraftingEvents
{
	@SubscribeEvent
	public static void onSmithingUpdate(SmithingTableEvent event)
	{
		// An empty base slot has nothing to enchant, so no entry is tried.
		ItemStack base = event.getBaseSlot();
		if (base.func_190926_b())
        {
            return;
        }
		
		//Axe
		if(CartItemsHelper.isAxe(base))
		{
			applyEnchantment(event, ModItems.KAIROSEKI.get(), ModEnchantments.KAIROSEKI.get(),          1, 10);
			applyEnchantment(event, ModBlocks.FLAME_DIAL.get().func_199767_j(),  Enchantments.field_77334_n,      3, 3);
			applyEnchantment(event, ModBlocks.EISEN_DIAL.get().func_199767_j(),  Enchantments.field_185302_k,     3, 3);
			applyEnchantment(event, ModBlocks.FLASH_DIAL.get().func_199767_j(),  ModEnchantments.DIAL_FLASH.get(),  3, 3);
			applyEnchantment(event, ModBlocks.IMPACT_DIAL.get().func_199767_j(), ModEnchantments.DIAL_IMPACT.get(), 2, 5);
			applyEnchantment(event, ModBlocks.BREATH_DIAL.get().func_199767_j(), Enchantments.field_180313_o,      3, 3);
		}
		
		//Helmet
		if(isHelmet(base))
		{
			applyHelmetEnchantment(event, CartItems.FIGHTING_FISH_HORN.get().func_199767_j(),  Enchantments.field_92091_k,  5, 5);
			applyHelmetEnchantment(event, ModBlocks.FLAME_DIAL.get().func_199767_j(), Enchantments.field_77329_d,  4, 3);
			// The same enchantment can be bought with different materials at different prices: the
			// Eisen dial costs 7 per level here, while the fighting fish scale two lines below
			// costs 10, and both stop at level 4.
			applyHelmetEnchantment(event, ModBlocks.EISEN_DIAL.get().func_199767_j(), Enchantments.field_180310_c, 4, 7);
			applyHelmetEnchantment(event, CartItems.PANDA_SHARK_EYE.get().func_199767_j(), Enchantments.field_185299_g, 1, 10);
			applyHelmetEnchantment(event, CartItems.BANANAWANI_EYE.get().func_199767_j(), Enchantments.field_185299_g, 1, 10);
			applyHelmetEnchantment(event, CartItems.FLYING_FISH_EYE.get().func_199767_j(), Enchantments.field_185299_g, 1, 10);
			applyHelmetEnchantment(event, CartItems.FIGHTING_FISH_SCALE.get().func_199767_j(), Enchantments.field_180310_c, 4, 10);
			applyHelmetEnchantment(event, CartItems.BANANAWANI_SCUTE.get().func_199767_j(), Enchantments.field_77329_d, 4, 10);
			applyHelmetEnchantment(event, CartItems.PANDA_SHARK_SCALE.get().func_199767_j(), Enchantments.field_185297_d, 4, 10);
			applyHelmetEnchantment(event, CartItems.LAPAHN_FUR.get().func_199767_j(), Enchantments.field_180308_g, 4, 10);
			applyHelmetEnchantment(event, CartItems.BANANAWANI_SNOUT.get().func_199767_j(), Enchantments.field_185298_f, 4, 10);
			applyHelmetEnchantment(event, CartItems.BANANAWANI_TOOTH.get().func_199767_j(), Enchantments.field_92091_k, 3, 10);
			applyHelmetEnchantment(event, CartItems.FIGHTING_FISH_TOOTH.get().func_199767_j(), Enchantments.field_92091_k, 3, 10);
		}
		
		//Chestplate
        if(isChestplate(base))
		{
			applyChestplateEnchantment(event, ModBlocks.IMPACT_DIAL.get().func_199767_j(), Enchantments.field_185297_d, 4, 3);
			applyChestplateEnchantment(event, ModBlocks.FLAME_DIAL.get().func_199767_j(), Enchantments.field_77329_d,  4, 3);
			applyChestplateEnchantment(event, ModBlocks.EISEN_DIAL.get().func_199767_j(), Enchantments.field_180310_c, 4, 7);
			applyChestplateEnchantment(event, CartItems.FIGHTING_FISH_SCALE.get().func_199767_j(), Enchantments.field_180310_c, 4, 10);
			applyChestplateEnchantment(event, CartItems.BANANAWANI_SCUTE.get().func_199767_j(), Enchantments.field_77329_d, 4, 10);
			applyChestplateEnchantment(event, CartItems.PANDA_SHARK_SCALE.get().func_199767_j(), Enchantments.field_185297_d, 4, 10);
			applyChestplateEnchantment(event, CartItems.LAPAHN_FUR.get().func_199767_j(), Enchantments.field_180308_g, 4, 10);
			applyChestplateEnchantment(event, CartItems.BANANAWANI_TOOTH.get().func_199767_j(), Enchantments.field_92091_k, 3, 10);
			applyChestplateEnchantment(event, CartItems.FIGHTING_FISH_TOOTH.get().func_199767_j(), Enchantments.field_92091_k, 3, 10);
		}
	
		//Leggings
        if(isLeggings(base))
		{
			applyLeggingsEnchantment(event, ModBlocks.EISEN_DIAL.get().func_199767_j(), Enchantments.field_180310_c, 4, 7);
			applyLeggingsEnchantment(event, ModBlocks.FLAME_DIAL.get().func_199767_j(), Enchantments.field_77329_d,  4, 3);
			// A dial's price can differ by piece: the impact dial costs 5 per level on leggings
			// but 3 on a chestplate.
			applyLeggingsEnchantment(event, ModBlocks.IMPACT_DIAL.get().func_199767_j(), Enchantments.field_185297_d, 4, 5);
			applyLeggingsEnchantment(event, CartItems.FIGHTING_FISH_SCALE.get().func_199767_j(), Enchantments.field_180310_c, 4, 10);
			applyLeggingsEnchantment(event, CartItems.BANANAWANI_SCUTE.get().func_199767_j(), Enchantments.field_77329_d, 4, 10);
			applyLeggingsEnchantment(event, CartItems.PANDA_SHARK_SCALE.get().func_199767_j(), Enchantments.field_185297_d, 4, 10);
			applyLeggingsEnchantment(event, CartItems.LAPAHN_FUR.get().func_199767_j(), Enchantments.field_180308_g, 4, 10);
			applyLeggingsEnchantment(event, CartItems.BANANAWANI_TOOTH.get().func_199767_j(), Enchantments.field_92091_k, 3, 10);
			applyLeggingsEnchantment(event, CartItems.FIGHTING_FISH_TOOTH.get().func_199767_j(), Enchantments.field_92091_k, 3, 10);
		}
		
		//Boots
        if(isBoots(base))
		{
			// Several materials raise the same enchantment on boots. The cap is checked against
			// the current level, whichever material raised it.
			applyBootsEnchantment(event, ModBlocks.IMPACT_DIAL.get().func_199767_j(), Enchantments.field_180309_e, 4, 3);
			applyBootsEnchantment(event, ModBlocks.BREATH_DIAL.get().func_199767_j(), Enchantments.field_185300_i, 3, 3);
			applyBootsEnchantment(event, ModBlocks.EISEN_DIAL.get().func_199767_j(), Enchantments.field_180310_c, 4, 7);
			applyBootsEnchantment(event, CartItems.FIGHTING_FISH_SCALE.get().func_199767_j(), Enchantments.field_180310_c, 4, 10);
			applyBootsEnchantment(event, CartItems.BANANAWANI_SCUTE.get().func_199767_j(), Enchantments.field_77329_d, 4, 10);
			applyBootsEnchantment(event, CartItems.PANDA_SHARK_SCALE.get().func_199767_j(), Enchantments.field_185297_d, 4, 10);
			applyBootsEnchantment(event, CartItems.LAPAHN_FUR.get().func_199767_j(), Enchantments.field_180308_g, 4, 10);
			applyBootsEnchantment(event, CartItems.FLYING_FISH_WING.get().func_199767_j(), Enchantments.field_180309_e, 5, 10);
			applyBootsEnchantment(event, CartItems.PANDA_SHARK_FIN.get().func_199767_j(), Enchantments.field_185300_i, 3, 10);
			applyBootsEnchantment(event, CartItems.FIGHTING_FISH_FIN.get().func_199767_j(), Enchantments.field_185300_i, 3, 10);
			applyBootsEnchantment(event, CartItems.FIGHTING_FISH_TAIL.get().func_199767_j(), Enchantments.field_185300_i, 3, 10);
			applyBootsEnchantment(event, CartItems.FLYING_FISH_TAIL.get().func_199767_j(), Enchantments.field_185300_i, 3, 10);
			applyBootsEnchantment(event, CartItems.PANDA_SHARK_TAIL.get().func_199767_j(), Enchantments.field_185300_i, 3, 10);
			applyBootsEnchantment(event, CartItems.BANANAWANI_TOOTH.get().func_199767_j(), Enchantments.field_92091_k, 3, 10);
			applyBootsEnchantment(event, CartItems.FIGHTING_FISH_TOOTH.get().func_199767_j(), Enchantments.field_92091_k, 3, 10);
		}

	}
	
	private static void applyArmorEnchantment(SmithingTableEvent event, Item enchItem, Enchantment ench, int maxLevel, int addQty)
    {
        if (isArmor(event.getBaseSlot()))
        {
            applyEnchantment(event, enchItem, ench, maxLevel, addQty);
        }
    }
    
    /**
     * Repeats the slot check already done in onSmithingUpdate, so calling this wrapper outside the
     * matching block cannot enchant the wrong piece.
     */
    private static void applyHelmetEnchantment(SmithingTableEvent event, Item enchItem, Enchantment ench, int maxLevel, int addQty)
    {
        if (isHelmet(event.getBaseSlot()))
        {
            applyEnchantment(event, enchItem, ench, maxLevel, addQty);
        }
    }

    private static void applyChestplateEnchantment(SmithingTableEvent event, Item enchItem, Enchantment ench, int maxLevel, int addQty)
    {
        if (isChestplate(event.getBaseSlot()))
        {
            applyEnchantment(event, enchItem, ench, maxLevel, addQty);
        }
    }

    private static void applyLeggingsEnchantment(SmithingTableEvent event, Item material, Enchantment ench, int maxLevel, int addQty)
    {
        if (isLeggings(event.getBaseSlot()))
        {
            applyEnchantment(event, material, ench, maxLevel, addQty);
        }
    }

    private static void applyBootsEnchantment(SmithingTableEvent event, Item enchItem, Enchantment ench, int maxLevel, int addQty)
    {
        if (isBoots(event.getBaseSlot()))
        {
            applyEnchantment(event, enchItem, ench, maxLevel, addQty);
        }
    }

    private static void applySpecificItemEnchantment(SmithingTableEvent event, Item baseItem, Item enchItem, Enchantment ench, int maxLevel, int addQty)
    {
        if (event.getBaseSlot().func_77973_b() == baseItem)
        {
            applyEnchantment(event, enchItem, ench, maxLevel, addQty);
        }
    }

    /**
     * Each early return leaves the event untouched, so an entry whose material, count or level
     * does not fit has no effect.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
	private static void applyEnchantment(SmithingTableEvent event, Item enchItem, Enchantment ench, int maxLevel, int addQty)
    {
        ItemStack base = event.getBaseSlot();
        ItemStack addition = event.getAdditionSlot();
        // Both slots must hold something before any price is worked out.
        if (base.func_190926_b() || addition.func_190926_b())
        {
            return;
        }
        // Compares item identity only, so the addition's count and any enchantments it carries do
        // not affect the match.
        if (addition.func_77973_b() != enchItem)
        {
            return;
        }
        // Current level of this enchantment on the base, 0 when absent.
        int enchLevel = EnchantmentHelper.func_77506_a(ench, base);
        // A base already at or above the cap gets no result from this entry.
        if (enchLevel >= maxLevel)
        {
            return;
        }
        // Integer division drops leftover items: 7 items at a cost of 3 pay for 2 levels with 1
        // item spare, and fewer than addQty items give 0, which returns below.
        int possibleLevels = addition.func_190916_E() / addQty;
        if (possibleLevels <= 0)
        {
            return;
        }
        // Caps the gain at maxLevel. For example, level 1 with max 3 and 10 items at a cost of 3
        // gives 3 possible levels, so newLevel is 4, which is capped to 3.
        int newLevel = enchLevel + possibleLevels;
        if (newLevel > maxLevel)
        {
            newLevel = maxLevel;
        }
        // Charges only for the levels actually gained: in the example above, (3 - 1) * 3 = 6 items
        // rather than 9.
        int totalCost = (newLevel - enchLevel) * addQty;
        if (totalCost <= 0)
        {
            return;
        }
        // Works on a copy so the stack in the base slot itself is not modified.
        ItemStack stack = base.func_77946_l();
        // Reads every enchantment on the copy and overwrites this one's entry with newLevel,
        // keeping all others, then writes the map back.
        Map enchMap = EnchantmentHelper.func_82781_a(stack);
        enchMap.put(ench, Integer.valueOf(newLevel));
        EnchantmentHelper.func_82782_a(enchMap, stack);
        // Offers the enchanted copy as the result, with totalCost as the material price of the
        // levels gained.
        event.setResultRecipe(stack, 1, totalCost);
    }

    private static boolean isArmor(ItemStack stack)
    {
        if (stack.func_190926_b())
        {
            return false;
        }
        EquipmentSlotType slot = MobEntity.func_184640_d(stack);
        return (slot == EquipmentSlotType.HEAD) || (slot == EquipmentSlotType.CHEST) || (slot == EquipmentSlotType.LEGS) || (slot == EquipmentSlotType.FEET);
    }

    /**
     * Any item the game places in the head slot counts, not only armor items. An empty stack is
     * never a helmet.
     */
    private static boolean isHelmet(ItemStack stack)
    {
        if (stack.func_190926_b())
        {
            return false;
        }
        EquipmentSlotType slot = MobEntity.func_184640_d(stack);
        return slot == EquipmentSlotType.HEAD;
    }

    private static boolean isChestplate(ItemStack stack)
    {
        if (stack.func_190926_b())
        {
            return false;
        }
        EquipmentSlotType slot = MobEntity.func_184640_d(stack);
        return slot == EquipmentSlotType.CHEST;
    }

    private static boolean isLeggings(ItemStack stack)
    {
        if (stack.func_190926_b())
        {
            return false;
        }
        EquipmentSlotType slot = MobEntity.func_184640_d(stack);
        return slot == EquipmentSlotType.LEGS;
    }

    private static boolean isBoots(ItemStack stack)
    {
        if (stack.func_190926_b())
        {
            return false;
        }
        EquipmentSlotType slot = MobEntity.func_184640_d(stack);
        return slot == EquipmentSlotType.FEET;
    }
}
