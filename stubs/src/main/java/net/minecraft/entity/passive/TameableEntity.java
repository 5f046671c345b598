// Stand-in for net.minecraft.entity.passive.TameableEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.passive;

public class TameableEntity {
}
