// Stand-in for net.minecraft.potion.Effect (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.potion;

public class Effect {
}
