// Stand-in for net.minecraft.util.FoodStats (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FoodStats
{
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    public void func_75122_a(int food, float saturationModifier)
    {
        this.foodLevel = Math.min(food + this.foodLevel, 20);
        this.saturationLevel = Math.min(this.saturationLevel + (float) food * saturationModifier * 2.0F, (float) this.foodLevel);
    }

    public void func_221410_a(Item item, ItemStack stack)
    {
        if (item.func_219971_r())
        {
            Food food = item.func_219967_s();
            this.func_75122_a(food.func_221466_a(), food.func_221469_b());
        }
    }

    public int func_75116_a()
    {
        return this.foodLevel;
    }

    public void func_75114_a(int foodLevel)
    {
        this.foodLevel = foodLevel;
    }

    public boolean func_75121_c()
    {
        return this.foodLevel < 20;
    }


}
