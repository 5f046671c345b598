/*
 * Static helpers that classify item stacks by item tags and look up items worn in Curios slots,
 * with no shared state. Every Curios lookup is guarded by ModMain.hasCuriosInstalled(), so the
 * CuriosApi calls run only when that check passes and otherwise fall back to false or the
 * field_190927_a stack.
 */
package net.talsario.cartaddon.api.helpers;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.talsario.cartaddon.init.CartTags;
import net.talsario.cartaddon.items.weapons.NonosamaStaffItem;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

import xyz.pixelatedw.mineminenomi.ModMain;

public class CartItemsHelper
{

    /**
     * The attack damage the stack adds when held in the main hand: the sum of its attack-damage
     * modifiers for that slot, 0 for an empty hand.
     */
    public static float getAttackDamage(ItemStack stack)
    {
        // Modifier values are summed as doubles and then narrowed to float, so modifiers of 3.0
        // and 1.5 give 4.5f, and a stack with none gives 0.
        return (float) stack.func_111283_C(EquipmentSlotType.MAINHAND).get(Attributes.field_233823_f_).stream().mapToDouble(AttributeModifier::func_111164_d).sum();
    }

    /**
     * Checks whether the target entity has a sword in the given curios slot
     *
     * @param entity Target entity
     * @return True if the slot holds a sword, false otherwise
     */
    public static boolean hasSwordInSlot(LivingEntity entity, String slot, int index)
    {
        // Without Curios no slot can hold anything, so this returns false before CuriosApi is
        // touched.
        if (!ModMain.hasCuriosInstalled())
            return false;

        Optional<SlotResult> slotResult = CuriosApi.getCuriosHelper().findCurio(entity, slot, index);
        // An empty Optional, meaning no curio at that slot and index, maps to false; only
        // SwordItem instances count and tags are not consulted.
        return slotResult.map(result -> result.getStack().func_77973_b() instanceof SwordItem).orElse(false);
    }
    
    
    /**
     * Uses the same lookup as hasSwordInSlot, but a stack that is not a sword is filtered out.
     * Callers therefore get field_190927_a for a missing mod, an empty slot or a non-sword, never
     * null.
     */
    public static ItemStack getSwordInSlot(LivingEntity entity, String slot, int index) {
        if (!ModMain.hasCuriosInstalled())
            return ItemStack.field_190927_a; 
        return CuriosApi.getCuriosHelper().findCurio(entity, slot, index)
            .map(SlotResult::getStack)
            .filter(stack -> stack.func_77973_b() instanceof SwordItem)
            .orElse(ItemStack.field_190927_a);
    }

    public static boolean isDagger(@Nullable ItemStack itemStack)
    {
        // Null and empty stacks are rejected before the tag check, so callers may pass an absent
        // stack directly.
        if (itemStack == null || itemStack.func_190926_b())
            return false;

        return itemStack.func_77973_b().func_206844_a(CartTags.Items.DAGGER);
    }

    public static boolean isAxe(@Nullable ItemStack itemStack)
    {
        if (itemStack == null || itemStack.func_190926_b())
            return false;

        return itemStack.func_77973_b().func_206844_a(CartTags.Items.AXE);
    }
    
    public static boolean hasItemInSlot(LivingEntity entity, Item item){
        if(ModMain.hasCuriosInstalled())
        {
            List<SlotResult> curiosList = CuriosApi.getCuriosHelper().findCurios(entity, item);
            // Stops at the first stack whose item is the same Item instance (compared by
            // reference); an empty result list falls through to false.
            for (SlotResult result : curiosList)
            {
               
                if (result.getStack().func_77973_b()== item)
                {
                    return true;
                }
            }
        }
        return false;
    }
    
    public static boolean isGreatSword(@Nullable ItemStack itemStack)
    {
        if (itemStack == null || itemStack.func_190926_b())
            return false;

        return itemStack.func_77973_b().func_206844_a(CartTags.Items.GREATSWORD);
    }
    
    public static boolean isSpear(@Nullable ItemStack itemStack)
    {
        if (itemStack == null || itemStack.func_190926_b())
            return false;

        // The staff counts as a spear only in trident mode and never reaches the SPEAR tag check;
        // every other item is judged by that tag alone.
        if (itemStack.func_77973_b() instanceof NonosamaStaffItem)
        {
            if (NonosamaStaffItem.isTridentMode(itemStack))
                return true;
            
        }
        else if (itemStack.func_77973_b().func_206844_a(CartTags.Items.SPEAR)) {
            return true;
        }

        return false;
        
    }
    
    public static boolean isShield(@Nullable ItemStack itemStack)
    {
        if (itemStack == null || itemStack.func_190926_b())
            return false;

        return itemStack.func_77973_b().func_206844_a(CartTags.Items.SHIELD);
    }
    
    public static boolean isSniper(@Nullable ItemStack itemStack)
    {
        if (itemStack == null || itemStack.func_190926_b())
            return false;

        // Follows the same null, empty and tag pattern as the other tag checks, here against the
        // SNIPER tag.
        return itemStack.func_77973_b().func_206844_a(CartTags.Items.SNIPER);
    }
    
}
