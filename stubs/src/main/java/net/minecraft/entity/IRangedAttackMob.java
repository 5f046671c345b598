// Stand-in for net.minecraft.entity.IRangedAttackMob (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity;

public interface IRangedAttackMob
{
    void func_82196_d(LivingEntity target, float distanceFactor);
}
