// Stand-in for net.minecraft.entity.MobEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity;

public class MobEntity {
}
