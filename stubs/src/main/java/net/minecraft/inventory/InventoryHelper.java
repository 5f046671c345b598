// Stand-in for net.minecraft.inventory.InventoryHelper (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.inventory;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class InventoryHelper
{
    /**
     * Drops it whole, unscattered; the game scatters pieces.
     */
    public static void func_180173_a(World world, double x, double y, double z, ItemStack stack)
    {
        if (stack.func_190926_b())
            return;
        world.func_217376_c(new ItemEntity(world, x, y, z, stack.func_77946_l()));
        stack.func_190920_e(0);
    }
}
