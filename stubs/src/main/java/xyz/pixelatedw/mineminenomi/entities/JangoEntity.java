// Stand-in for xyz.pixelatedw.mineminenomi.entities.JangoEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.challenges.InProgressChallenge;
import xyz.pixelatedw.mineminenomi.api.challenges.OPBossEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntities;

public class JangoEntity extends OPBossEntity<JangoEntity>
{
    public JangoEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public JangoEntity(InProgressChallenge challenge)
    {
        super((EntityType) ModEntities.JANGO.get(), challenge);
    }
}
