// Stand-in for net.minecraft.network.PacketBuffer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.network;

public class PacketBuffer {
}
