// Stand-in for net.minecraft.world.IServerWorld (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world;

public interface IServerWorld {
}
