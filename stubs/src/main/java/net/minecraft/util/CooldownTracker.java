// Stand-in for net.minecraft.util.CooldownTracker (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

// Items and the tick their cooldown ends; the player's tick moves it on.
public class CooldownTracker
{
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private int ticks;

    public boolean func_185141_a(Item item)
    {
        return this.func_185143_a(item, 0.0F) > 0.0F;
    }

    public float func_185143_a(Item item, float partialTicks)
    {
        int[] c = this.cooldowns.get(item);
        if (c == null)
            return 0.0F;
        float total = (float) (c[1] - c[0]);
        float left = (float) c[1] - ((float) this.ticks + partialTicks);
        return Math.max(0.0F, Math.min(1.0F, left / total));
    }

    public void func_185144_a()
    {
        this.ticks++;
        this.cooldowns.values().removeIf(c -> c[1] <= this.ticks);
    }

    public void func_185145_a(Item item, int ticks)
    {
        this.cooldowns.put(item, new int[] { this.ticks, this.ticks + ticks });
    }

}
