// Stand-in for net.minecraft.server.MinecraftServer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.server;

public class MinecraftServer {
}
