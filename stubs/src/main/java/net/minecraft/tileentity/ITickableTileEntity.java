// Stand-in for net.minecraft.tileentity.ITickableTileEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.tileentity;

public interface ITickableTileEntity
{
    void func_73660_a();
}
