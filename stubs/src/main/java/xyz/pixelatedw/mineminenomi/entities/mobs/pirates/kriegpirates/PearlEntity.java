// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.kriegpirates.PearlEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates.kriegpirates;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntities;

public class PearlEntity extends OPBossEntity<PearlEntity>
{
    public PearlEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public PearlEntity(InProgressChallenge challenge)
    {
        super((EntityType) ModEntities.PEARL.get(), challenge);
    }
}
