// Stand-in for net.minecraft.network.play.server.SEntityVelocityPacket (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.network.play.server;

public class SEntityVelocityPacket {
}
