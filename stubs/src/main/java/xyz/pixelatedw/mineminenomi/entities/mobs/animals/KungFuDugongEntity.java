// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.animals.KungFuDugongEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.animals;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.world.World;

public class KungFuDugongEntity extends TameableEntity
{
    public KungFuDugongEntity(EntityType<? extends TameableEntity> type, World world)
    {
        super(type, world);
    }
}
