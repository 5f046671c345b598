/*
 * Stone-material helpers that work over inventory item lists. A stack counts as stone when its
 * item has the Forge STONE, SANDSTONE or COBBLESTONE tag. getStoneAmount adds up the counts of
 * those stacks, hasEnoughStone compares that sum with a threshold, and getStoneItemsCheck wraps
 * the comparison as a can-use check that fails with the not-enough-materials message.
 * getStoneItemsNeeded takes stone from the given stacks until the threshold is reached and returns
 * what it took.
 */
package net.talsario.cartaddon.abilities.ishi;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.common.Tags;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

public class IshiHelper {

	/**
	 * The returned check reads the user's whole inventory every time it runs, so it sees items
	 * gained or lost after the check was built.
	 */
	public static Ability.ICanUseEvent getStoneItemsCheck(int amount) {
        return (user, ability) -> {
        	List<ItemStack> inventory = ItemsHelper.getAllInventoryItems(user);
        	
            if(!hasEnoughStone(inventory, amount)) {
                return AbilityUseResult.fail(ModI18n.ABILITY_MESSAGE_NOT_ENOUGH_MATERIALS);
            } 
            else {
                return AbilityUseResult.success();
            }
        };
	}
	
	/**
	 * This changes the passed stacks in place, in list order, and the returned list records only
	 * what was taken. For example, threshold 5 with stacks of 3 and then 64 stone takes all 3
	 * (threshold 2), then splits 2 off the 64 (threshold 0), and the loop stops at the next stack.
	 */
	public static List<ItemStack> getStoneItemsNeeded(List<ItemStack> inventory, float threshold) {
		List<ItemStack> stacksUsed = new ArrayList<>();
		
		for(ItemStack stack : inventory) {
            if(threshold <= 0) {
                break;
            }
            
            if(stack != null && !stack.func_190926_b() && (stack.func_77973_b().func_206844_a(Tags.Items.STONE)
            		|| stack.func_77973_b().func_206844_a(Tags.Items.SANDSTONE)
            		|| stack.func_77973_b().func_206844_a(Tags.Items.COBBLESTONE))) {
            	float amount = 1.0f;
                ItemStack clone = stack.func_77946_l();
                
                // A damageable stone item counts as one unit and loses one item. The copy is made
                // before shrinking, so the record keeps the original stack.
                if(stack.func_77984_f()) {
                    stacksUsed.add(clone);
                    stack.func_190918_g(1);  
                    threshold -= amount;
                    continue;
                }

                int qty = stack.func_190916_E();
                // A fractional remainder is rounded up, so a remainder of 2.5 needs 3 items.
                int neededQty = (int)Math.ceil((double)(threshold / amount));
                
                if(qty < neededQty) {
                    stacksUsed.add(clone);
                    stack.func_190918_g(qty);  
                    threshold -= qty * amount;
                    continue;
                }
                else {
                    // The split takes neededQty out of the stack as a new stack, and that new
                    // stack's count is used to lower the threshold.
                    ItemStack split = stack.func_77979_a(neededQty);
                    stacksUsed.add(split);
                    threshold -= split.func_190916_E() * amount;
                }
           
            }
        }
		
		return stacksUsed;
	}
	
	public static boolean hasEnoughStone(List<ItemStack> list, float threshold) {
        return getStoneAmount(list) >= threshold;
    }
    
    public static float getStoneAmount(List<ItemStack> list) {
        float totalAmount = 0.0f;
        
        for(ItemStack stack : list) {
            if(stack != null && !stack.func_190926_b() && (stack.func_77973_b().func_206844_a(Tags.Items.STONE) 
            		|| stack.func_77973_b().func_206844_a(Tags.Items.SANDSTONE)
            		|| stack.func_77973_b().func_206844_a(Tags.Items.COBBLESTONE))) {
                // Every item counts as one unit whatever its kind, which matches the 1.0 per item
                // used in getStoneItemsNeeded.
                totalAmount += (float)stack.func_190916_E();
            }
        }
        
        return totalAmount;
    }
}
