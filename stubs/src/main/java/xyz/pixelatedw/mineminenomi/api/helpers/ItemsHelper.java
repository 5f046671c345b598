// Stand-in for xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.helpers;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.LivingEntity;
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
        return false;
    }

    public static boolean isBow(ItemStack stack)
    {
        return stack != null && !stack.func_190926_b() && stack.func_77973_b() instanceof BowItem;
    }

    public static float getItemDamage(ItemStack stack)
    {
        return 0.0F;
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

    public static void itemBreakParticles(LivingEntity entity, int amount, ItemStack stack)
    {
    }

    public static boolean giveItemStackToEntity(LivingEntity entity, ItemStack stack, EquipmentSlotType slot)
    {
        return false;
    }
}
