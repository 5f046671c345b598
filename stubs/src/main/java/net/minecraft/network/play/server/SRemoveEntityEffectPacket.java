// Stand-in for net.minecraft.network.play.server.SRemoveEntityEffectPacket (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.network.play.server;

import net.minecraft.network.IPacket;
import net.minecraft.potion.Effect;

public class SRemoveEntityEffectPacket implements IPacket<Object>
{
    private final int entityId;
    private final Effect effect;

    public SRemoveEntityEffectPacket(int entityId, Effect effect)
    {
        this.entityId = entityId;
        this.effect = effect;
    }
}
