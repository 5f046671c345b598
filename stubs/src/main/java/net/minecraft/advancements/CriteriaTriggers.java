// Stand-in for net.minecraft.advancements.CriteriaTriggers (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.advancements;

import net.minecraft.advancements.criterion.ConsumeItemTrigger;

public class CriteriaTriggers
{
    public static final ConsumeItemTrigger field_193138_y = new ConsumeItemTrigger();
}
