// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.blackcatpirates.KuroEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates.blackcatpirates;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntities;

public class KuroEntity extends OPBossEntity<KuroEntity>
{
    public KuroEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public KuroEntity(InProgressChallenge challenge)
    {
        super((EntityType) ModEntities.KURO.get(), challenge);
    }
}
