// Stand-in for xyz.pixelatedw.mineminenomi.packets.server.ability.SUpdatePassiveAbilityDataPacket (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.packets.server.ability;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class SUpdatePassiveAbilityDataPacket
{
    private final int entityId;
    private final IAbility ability;

    public SUpdatePassiveAbilityDataPacket(LivingEntity entity, IAbility ability)
    {
        this.entityId = entity.func_145782_y();
        this.ability = ability;
    }
}
