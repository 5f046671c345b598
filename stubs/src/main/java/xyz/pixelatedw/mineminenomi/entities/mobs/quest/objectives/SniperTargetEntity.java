// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.quest.objectives.SniperTargetEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.quest.objectives;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntities;

public class SniperTargetEntity extends OPEntity
{
    @SuppressWarnings({"unchecked", "rawtypes"})
    public SniperTargetEntity(World world)
    {
        super((EntityType) ModEntities.SNIPER_TARGET.get(), world);
    }
}
