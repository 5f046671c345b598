// Stand-in for net.minecraft.client.renderer.color.IItemColor (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.color;

import net.minecraft.item.ItemStack;

public interface IItemColor
{
    int getColor(ItemStack stack, int tintIndex);
}
