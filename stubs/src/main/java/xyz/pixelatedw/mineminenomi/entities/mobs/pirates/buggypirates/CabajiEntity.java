// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.buggypirates.CabajiEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates.buggypirates;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntities;

public class CabajiEntity extends OPBossEntity<CabajiEntity>
{
    public CabajiEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public CabajiEntity(InProgressChallenge challenge)
    {
        super((EntityType) ModEntities.CABAJI.get(), challenge);
    }
}
