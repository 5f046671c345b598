// Stand-in for net.minecraft.pathfinding.GroundPathNavigator (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.pathfinding;

public class GroundPathNavigator {
}
