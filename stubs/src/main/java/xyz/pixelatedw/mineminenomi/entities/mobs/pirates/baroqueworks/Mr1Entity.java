// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.baroqueworks.Mr1Entity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates.baroqueworks;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntities;

public class Mr1Entity extends OPBossEntity<Mr1Entity>
{
    public Mr1Entity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Mr1Entity(InProgressChallenge challenge)
    {
        super((EntityType) ModEntities.MR1.get(), challenge);
    }
}
