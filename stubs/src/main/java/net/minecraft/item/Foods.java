// Stand-in for net.minecraft.item.Foods (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

public class Foods
{
    public static final Food field_221425_a = new Food.Builder().func_221456_a(4).func_221454_a(0.3F).func_221453_d();
    public static final Food field_221443_s = new Food.Builder().func_221456_a(2).func_221454_a(0.3F).func_221453_d();
}
