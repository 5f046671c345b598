// Stand-in for net.minecraft.enchantment.EnchantmentHelper (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

public class EnchantmentHelper
{
    public static int func_77506_a(Enchantment enchantment, ItemStack stack)
    {
        Integer level = func_82781_a(stack).get(enchantment);
        return level == null ? 0 : level;
    }

    /**
     * Only the Enchantments tag is read; real Minecraft reads StoredEnchantments for enchanted
     * books.
     */
    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack)
    {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        CompoundNBT tag = stack.func_77978_p();
        if (stack.func_190926_b() || tag == null || !tag.func_150297_b("Enchantments", 9))
            return map;
        ListNBT list = tag.func_150295_c("Enchantments", 10);
        for (int i = 0; i < list.size(); i++)
        {
            CompoundNBT entry = list.func_150305_b(i);
            Enchantment enchantment = Enchantment.byId(entry.func_74779_i("id"));
            if (enchantment != null)
                map.put(enchantment, entry.func_74762_e("lvl"));
        }
        return map;
    }

    public static void func_82782_a(Map<Enchantment, Integer> enchantments, ItemStack stack)
    {
        ListNBT list = new ListNBT();
        for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet())
        {
            if (entry.getKey() == null || entry.getValue() == null || entry.getValue() <= 0)
                continue;
            CompoundNBT nbt = new CompoundNBT();
            nbt.func_74778_a("id", entry.getKey().id());
            nbt.func_74768_a("lvl", entry.getValue());
            list.add(nbt);
        }
        // Clearing here can leave an empty tag on a stack that had none, which real Minecraft
        // drops.
        CompoundNBT tag = stack.func_196082_o();
        if (list.isEmpty())
            tag.func_82580_o("Enchantments");
        else
            tag.func_218657_a("Enchantments", list);
    }

    public static float func_152377_a(ItemStack stack, CreatureAttribute creatureType)
    {
        float total = 0.0F;
        for (Map.Entry<Enchantment, Integer> entry : func_82781_a(stack).entrySet())
            total += entry.getKey().func_152376_a(entry.getValue(), creatureType);
        return total;
    }

    /**
     * Always 0 here, whereas real Minecraft returns the highest Respiration level in the entity's
     * equipment.
     */
    public static int func_77501_a(LivingEntity entity)
    {
        return 0;
    }
}
