/*
 * Removes biscuit items of a single kind from an entity's inventory and holds the warning texts
 * and counters that the biscuit abilities share. The three removal methods differ only in the item
 * they match: normal, large or baked large biscuits.
 */
package net.talsario.cartaddon.abilities.bisu;

import java.util.Iterator;
import java.util.List;

import net.talsario.cartaddon.init.CartItems;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;

public class BisuHelper {
	/**
	 * Walks the stacks from ItemsHelper.getAllInventoryItems in order and skips other items. A
	 * stack that covers the rest of the amount is shrunk by it and the loop ends; otherwise the
	 * stack is emptied and its count subtracted. Example: an amount of 3 over stacks of 2 and 5
	 * empties the first and leaves 4 in the second. An amount of zero or less removes nothing, and
	 * a shortfall just empties every matching stack.
	 */
	public static void removeNormalBisu(LivingEntity entity, int amount) {
		List<ItemStack> slots = ItemsHelper.getAllInventoryItems(entity);
		Iterator<ItemStack> iterator = slots.iterator();
		
		while(iterator.hasNext()) {
			ItemStack stack = iterator.next();
			
			if(amount <= 0) break;

			if(!stack.getItem().equals(CartItems.BISU.get())) {
				continue;
			}
			
			if(stack.getCount() >= amount) {
				stack.shrink(amount);
				break;
			}
			
			int count = stack.getCount();
			stack.shrink(count);
			amount -= count;
		}
	}
	
	/**
	 * Same walk as removeNormalBisu, but matching large biscuits.
	 */
	public static void removeBisu(LivingEntity entity, int amount) {
		List<ItemStack> slots = ItemsHelper.getAllInventoryItems(entity);
		Iterator<ItemStack> iterator = slots.iterator();
		
		while(iterator.hasNext()) {
			ItemStack stack = iterator.next();
			
			if(amount <= 0) break;

			if(!stack.getItem().equals(CartItems.LARGE_BISU.get())) {
				continue;
			}
			
			if(stack.getCount() >= amount) {
				stack.shrink(amount);
				break;
			}
			
			int count = stack.getCount();
			stack.shrink(count);
			amount -= count;
		}
	}
	
	/**
	 * Same walk again, matching baked large biscuits.
	 */
	public static void removeBisu2(LivingEntity entity, int amount) {
		List<ItemStack> slots = ItemsHelper.getAllInventoryItems(entity);
		Iterator<ItemStack> iterator = slots.iterator();
		
		while(iterator.hasNext()) {
			ItemStack stack = iterator.next();
			
			if(amount <= 0) break;

			if(!stack.getItem().equals(CartItems.BAKED_LARGE_BISU.get())) {
				continue;
			}
			
			if(stack.getCount() >= amount) {
				stack.shrink(amount);
				break;
			}
			
			int count = stack.getCount();
			stack.shrink(count);
			amount -= count;
		}
	}
	
	/**
	 * The English text itself is passed as the translation key, so it is what appears unless a
	 * language entry maps that key.
	 */
	public static final ITextComponent NOT_ENOUGH_NORMAL_BISU_WARN = new TranslationTextComponent("Not enough Biscuits!");
		
	@Deprecated
	public static int getAvailableBiscuits(LivingEntity entity) {
		// Counts large biscuits, not normal ones.
		return ItemsHelper.countItemInInventory(entity, CartItems.LARGE_BISU.get());
	}
	
	public static final ITextComponent NOT_ENOUGH_BISU_WARN = new TranslationTextComponent("Not enough Large Biscuits!");
	
	public static final ITextComponent NOT_ENOUGH_BACKED_BISU_WARN = new TranslationTextComponent("Not enough Baked Large Biscuits!");
	
	@Deprecated
	public static int getAvailableBakedBiscuits(LivingEntity entity) {
		return ItemsHelper.countItemInInventory(entity, CartItems.BAKED_LARGE_BISU.get());
	}
}
