// Stand-in for net.minecraft.world.gen.placement.TopSolidRangeConfig (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.gen.placement;

public class TopSolidRangeConfig {
}
