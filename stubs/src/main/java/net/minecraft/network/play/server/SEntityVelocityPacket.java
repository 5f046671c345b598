// Stand-in for net.minecraft.network.play.server.SEntityVelocityPacket (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.vector.Vector3d;

public class SEntityVelocityPacket implements IPacket<Object>
{
    private final int entityId;
    private final Vector3d motion;

    public SEntityVelocityPacket(Entity entity)
    {
        this.entityId = entity.func_145782_y();
        // Unlike Minecraft, the motion is not clamped to ±3.9 per axis.
        this.motion = entity.func_213322_ci();
    }
}
