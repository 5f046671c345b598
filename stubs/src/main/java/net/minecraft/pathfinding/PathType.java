// Stand-in for net.minecraft.pathfinding.PathType (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.pathfinding;

public enum PathType
{
    LAND,
    WATER,
    AIR;
}
