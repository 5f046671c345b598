// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.kriegpirates.DonKriegEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates.kriegpirates;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntities;

public class DonKriegEntity extends OPBossEntity<DonKriegEntity>
{
    public DonKriegEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public DonKriegEntity(InProgressChallenge challenge)
    {
        super((EntityType) ModEntities.DON_KRIEG.get(), challenge);
    }
}
