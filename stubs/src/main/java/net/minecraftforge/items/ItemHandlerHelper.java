// Stand-in for net.minecraftforge.items.ItemHandlerHelper (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.items;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

public class ItemHandlerHelper
{
    /**
     * Puts the stack into the player's inventory and drops in the world whatever does not fit.
     */
    public static void giveItemToPlayer(PlayerEntity player, ItemStack stack)
    {
        if (stack.func_190926_b())
            return;
        if (!player.field_71071_by.func_70441_a(stack) || !stack.func_190926_b())
            player.func_71019_a(stack, false);
    }
}
