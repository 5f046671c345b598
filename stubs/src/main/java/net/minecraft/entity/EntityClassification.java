// Stand-in for net.minecraft.entity.EntityClassification (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity;

public enum EntityClassification
{
    MONSTER,
    CREATURE,
    AMBIENT,
    WATER_CREATURE,
    WATER_AMBIENT,
    MISC;
}
