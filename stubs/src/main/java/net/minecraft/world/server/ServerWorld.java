// Stand-in for net.minecraft.world.server.ServerWorld (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.server;

public class ServerWorld {
}
