// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.AlvidaEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;

public class AlvidaEntity extends OPBossEntity<AlvidaEntity>
{
    public AlvidaEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public AlvidaEntity(EntityType<?> type, InProgressChallenge challenge)
    {
        super(type, challenge);
    }
}
