// Stand-in for net.minecraft.client.renderer.color.ItemColors (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.IItemProvider;

/**
 * Keeps the tint function registered for each item.
 */
public class ItemColors
{
    private final Map<IItemProvider, IItemColor> colors = new HashMap<>();

    public void func_199877_a(IItemColor color, IItemProvider... items)
    {
        for (IItemProvider item : items)
        {
            this.colors.put(item, color);
        }
    }
}
