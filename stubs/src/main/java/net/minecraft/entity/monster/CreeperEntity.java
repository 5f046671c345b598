// Stand-in for net.minecraft.entity.monster.CreeperEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.monster;

public class CreeperEntity {
}
