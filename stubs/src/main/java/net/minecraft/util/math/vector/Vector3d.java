// Stand-in for net.minecraft.util.math.vector.Vector3d (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.math.vector;

public class Vector3d {
}
