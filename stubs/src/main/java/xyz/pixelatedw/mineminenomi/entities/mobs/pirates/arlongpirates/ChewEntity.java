// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.arlongpirates.ChewEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates.arlongpirates;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntities;

public class ChewEntity extends OPBossEntity<ChewEntity>
{
    public ChewEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ChewEntity(InProgressChallenge challenge)
    {
        super((EntityType) ModEntities.CHEW.get(), challenge);
    }
}
