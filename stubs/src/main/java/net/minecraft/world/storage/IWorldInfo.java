// Stand-in for net.minecraft.world.storage.IWorldInfo (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.storage;

public interface IWorldInfo
{
    int func_76079_c();

    int func_76075_d();

    int func_76074_e();
}
