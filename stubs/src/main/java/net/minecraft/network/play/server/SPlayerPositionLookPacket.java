// Stand-in for net.minecraft.network.play.server.SPlayerPositionLookPacket (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.network.play.server;

import net.minecraft.network.IPacket;

public class SPlayerPositionLookPacket implements IPacket<Object>
{
    public enum Flags
    {
        X,
        Y,
        Z,
        Y_ROT,
        X_ROT;
    }
}
