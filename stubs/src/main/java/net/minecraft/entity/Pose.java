// Stand-in for net.minecraft.entity.Pose (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity;

public enum Pose
{
    STANDING,
    FALL_FLYING,
    SLEEPING,
    SWIMMING,
    SPIN_ATTACK,
    CROUCHING,
    DYING;
}
