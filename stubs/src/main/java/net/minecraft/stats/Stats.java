// Stand-in for net.minecraft.stats.Stats (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.stats;

public class Stats {
}
