// Stand-in for net.minecraft.advancements.CriteriaTriggers (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.advancements;

public class CriteriaTriggers {
}
