// Stand-in for net.minecraft.potion.Effects (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.potion;

public class Effects {
}
