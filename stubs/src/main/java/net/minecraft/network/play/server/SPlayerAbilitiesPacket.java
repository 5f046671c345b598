// Stand-in for net.minecraft.network.play.server.SPlayerAbilitiesPacket (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.network.play.server;

import net.minecraft.entity.player.PlayerAbilities;
import net.minecraft.network.IPacket;

public class SPlayerAbilitiesPacket implements IPacket<Object>
{
    private final boolean flying;
    private final boolean allowFlying;
    private final boolean creativeMode;

    public SPlayerAbilitiesPacket(PlayerAbilities abilities)
    {
        // Drops invulnerability and both speeds, which Minecraft's packet also carries.
        this.flying = abilities.field_75100_b;
        this.allowFlying = abilities.field_75101_c;
        this.creativeMode = abilities.field_75098_d;
    }
}
