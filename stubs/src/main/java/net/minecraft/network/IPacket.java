// Stand-in for net.minecraft.network.IPacket (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.network;

public interface IPacket<T>
{
}
