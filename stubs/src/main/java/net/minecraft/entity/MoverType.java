// Stand-in for net.minecraft.entity.MoverType (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity;

public enum MoverType
{
    SELF,
    PLAYER,
    PISTON,
    SHULKER_BOX,
    SHULKER;
}
