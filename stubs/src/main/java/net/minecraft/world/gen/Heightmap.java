// Stand-in for net.minecraft.world.gen.Heightmap (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.gen;

public class Heightmap
{
    public enum Type
    {
        WORLD_SURFACE_WG,
        WORLD_SURFACE,
        OCEAN_FLOOR_WG,
        OCEAN_FLOOR,
        MOTION_BLOCKING,
        MOTION_BLOCKING_NO_LEAVES;
    }
}
