// Stand-in for net.minecraft.pathfinding.SwimmerPathNavigator (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.pathfinding;

public class SwimmerPathNavigator {
}
