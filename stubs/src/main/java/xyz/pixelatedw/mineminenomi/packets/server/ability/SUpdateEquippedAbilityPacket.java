// Stand-in for xyz.pixelatedw.mineminenomi.packets.server.ability.SUpdateEquippedAbilityPacket (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.packets.server.ability;

import net.minecraft.entity.player.PlayerEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class SUpdateEquippedAbilityPacket
{
    private final int entityId;
    private final IAbility ability;

    public SUpdateEquippedAbilityPacket(PlayerEntity player, IAbility ability)
    {
        this.entityId = player.func_145782_y();
        this.ability = ability;
    }
}
