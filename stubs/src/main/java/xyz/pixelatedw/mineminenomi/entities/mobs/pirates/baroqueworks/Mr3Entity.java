// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.baroqueworks.Mr3Entity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates.baroqueworks;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntities;

public class Mr3Entity extends OPBossEntity<Mr3Entity>
{
    public Mr3Entity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Mr3Entity(InProgressChallenge challenge)
    {
        super((EntityType) ModEntities.MR3.get(), challenge);
    }
}
