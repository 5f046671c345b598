// Stand-in for xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.helpers;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.BowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;

public class ItemsHelper
{
    public static boolean isSword(ItemStack stack)
    {
        return stack != null && !stack.func_190926_b() && stack.func_77973_b() instanceof SwordItem;
    }

    public static boolean isBlunt(ItemStack stack)
    {
        // Always false in this stub, so no stack is ever treated as blunt.
        return false;
    }

    public static boolean isBow(ItemStack stack)
    {
        return stack != null && !stack.func_190926_b() && stack.func_77973_b() instanceof BowItem;
    }

    // The attack damage the stack adds in the main hand: its attack damage modifiers, or where it carries none, a sword's own damage.
    public static float getItemDamage(ItemStack stack)
    {
        if (stack == null || stack.func_190926_b())
        {
            return 0.0F;
        }
        float damage = 0.0F;
        for (AttributeModifier modifier : stack.func_111283_C(EquipmentSlotType.MAINHAND).get(Attributes.field_233823_f_))
        {
            damage += (float) modifier.func_111164_d();
        }
        if (damage == 0.0F && stack.func_77973_b() instanceof SwordItem)
        {
            damage = ((SwordItem) stack.func_77973_b()).func_200894_d();
        }
        return damage;
    }

    public static List<ItemStack> getAllInventoryItems(LivingEntity entity)
    {
        List<ItemStack> items = new ArrayList<>();
        if (entity instanceof PlayerEntity)
        {
            PlayerEntity player = (PlayerEntity) entity;
            for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
            {
                items.add(player.field_71071_by.func_70301_a(i));
            }
        }
        else if (entity != null)
        {
            for (EquipmentSlotType slot : EquipmentSlotType.values())
            {
                items.add(entity.func_184582_a(slot));
            }
        }
        return items;
    }

    public static int countItemInInventory(LivingEntity entity, Item item)
    {
        int count = 0;
        for (ItemStack stack : getAllInventoryItems(entity))
        {
            if (!stack.func_190926_b() && stack.func_77973_b() == item)
            {
                count += stack.func_190916_E();
            }
        }
        return count;
    }

    public static boolean hasItemInSlot(LivingEntity entity, EquipmentSlotType slot, Item item)
    {
        ItemStack stack = entity.func_184582_a(slot);
        return !stack.func_190926_b() && stack.func_77973_b() == item;
    }

    /**
     * Does nothing in this stub, whatever the amount or stack.
     */
    public static void itemBreakParticles(LivingEntity entity, int amount, ItemStack stack)
    {
    }

    /**
     * Gives nothing and returns false in this stub, whatever the entity, stack or slot.
     */
    public static boolean giveItemStackToEntity(LivingEntity entity, ItemStack stack, EquipmentSlotType slot)
    {
        return false;
    }
}
