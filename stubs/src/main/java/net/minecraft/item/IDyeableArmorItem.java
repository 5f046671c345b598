// Stand-in for net.minecraft.item.IDyeableArmorItem (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;

public interface IDyeableArmorItem
{
    default int func_200886_f(ItemStack stack)
    {
        CompoundNBT tag = stack.func_77978_p();
        if (tag != null && tag.func_150297_b("display", 10))
        {
            CompoundNBT display = tag.func_74775_l("display");
            if (display.func_150297_b("color", 99))
                return display.func_74762_e("color");
        }
        // Undyed gives white here; the game gives leather brown.
        return 0xFFFFFF;
    }
}
