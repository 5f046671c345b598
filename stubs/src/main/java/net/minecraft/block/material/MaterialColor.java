// Stand-in for net.minecraft.block.material.MaterialColor (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.block.material;

public class MaterialColor {
}
