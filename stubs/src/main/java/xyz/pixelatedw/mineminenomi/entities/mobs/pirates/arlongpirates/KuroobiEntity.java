// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.arlongpirates.KuroobiEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates.arlongpirates;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntities;

public class KuroobiEntity extends OPBossEntity<KuroobiEntity>
{
    public KuroobiEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public KuroobiEntity(InProgressChallenge challenge)
    {
        super((EntityType) ModEntities.KUROOBI.get(), challenge);
    }
}
