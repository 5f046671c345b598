// Stand-in for net.minecraft.network.play.server.SAnimateHandPacket (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public class SAnimateHandPacket implements IPacket<Object>
{
    private final int entityId;
    private final int type;

    public SAnimateHandPacket(Entity entity, int type)
    {
        this.entityId = entity.func_145782_y();
        this.type = type;
    }
}
