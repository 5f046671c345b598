// Stand-in for net.minecraft.advancements.criterion.ConsumeItemTrigger (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.advancements.criterion;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;

// No advancements here: triggering does nothing.
public class ConsumeItemTrigger
{
    public void func_193148_a(ServerPlayerEntity player, ItemStack item)
    {
    }
}
