// Stand-in for net.minecraft.world.ISeedReader (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world;

public interface ISeedReader extends IServerWorld
{
    long func_72905_C();
}
