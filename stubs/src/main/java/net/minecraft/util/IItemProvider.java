// Stand-in for net.minecraft.util.IItemProvider (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

import net.minecraft.item.Item;

public interface IItemProvider
{
    Item func_199767_j();
}
