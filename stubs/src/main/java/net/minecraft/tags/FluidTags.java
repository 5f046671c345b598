// Stand-in for net.minecraft.tags.FluidTags (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.tags;

public class FluidTags {
}
