// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.pirates.blackcatpirates.BuchiEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.pirates.blackcatpirates;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntities;

public class BuchiEntity extends OPBossEntity<BuchiEntity>
{
    public BuchiEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public BuchiEntity(InProgressChallenge challenge)
    {
        super((EntityType) ModEntities.BUCHI.get(), challenge);
    }
}
