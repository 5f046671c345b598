// Stand-in for net.minecraft.entity.monster.MonsterEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.monster;

public class MonsterEntity {
}
