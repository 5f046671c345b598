// Stand-in for net.minecraft.item.EnchantedBookItem (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

import java.util.Map;

import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.enchantment.EnchantmentHelper;

public class EnchantedBookItem extends Item
{
    public EnchantedBookItem(Item.Properties properties)
    {
        super(properties);
    }

    public static void func_92115_a(ItemStack stack, EnchantmentData data)
    {
        Map<net.minecraft.enchantment.Enchantment, Integer> map = EnchantmentHelper.func_82781_a(stack);
        map.merge(data.field_76302_b, data.field_76303_c, Math::max);
        EnchantmentHelper.func_82782_a(map, stack);
    }
}
