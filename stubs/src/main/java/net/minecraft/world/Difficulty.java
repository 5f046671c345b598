// Stand-in for net.minecraft.world.Difficulty (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world;

public enum Difficulty {
}
