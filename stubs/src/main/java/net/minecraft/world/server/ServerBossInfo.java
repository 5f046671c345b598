// Stand-in for net.minecraft.world.server.ServerBossInfo (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.server;

public class ServerBossInfo {
}
