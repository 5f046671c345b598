// Stand-in for net.minecraft.network.play.server.SPlayEntityEffectPacket (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.network.play.server;

import net.minecraft.network.IPacket;
import net.minecraft.potion.EffectInstance;

public class SPlayEntityEffectPacket implements IPacket<Object>
{
    private final int entityId;
    private final EffectInstance effect;

    public SPlayEntityEffectPacket(int entityId, EffectInstance effect)
    {
        this.entityId = entityId;
        this.effect = effect;
    }
}
