// Stand-in for net.minecraft.entity.monster.IMob (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.monster;

public interface IMob
{
}
