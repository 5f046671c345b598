// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.kriegpirates.GinEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates.kriegpirates;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntities;

public class GinEntity extends OPBossEntity<GinEntity>
{
    public GinEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public GinEntity(InProgressChallenge challenge)
    {
        super((EntityType) ModEntities.GIN.get(), challenge);
    }
}
