// Stand-in for xyz.pixelatedw.mineminenomi.init.ModFoods (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.item.Food;

public class ModFoods
{
    public static final Food ALCOHOL = new Food.Builder().func_221456_a(2).func_221454_a(0.2F).func_221453_d();
    public static final Food COLA = new Food.Builder().func_221456_a(2).func_221454_a(0.2F).func_221453_d();
}
