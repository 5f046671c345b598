// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.blackcatpirates.ShamEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates.blackcatpirates;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntities;

public class ShamEntity extends OPBossEntity<ShamEntity>
{
    public ShamEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ShamEntity(InProgressChallenge challenge)
    {
        super((EntityType) ModEntities.SHAM.get(), challenge);
    }
}
