// Stand-in for xyz.pixelatedw.mineminenomi.entities.StrikerEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.BoatEntity;
import net.minecraft.world.World;

public class StrikerEntity extends BoatEntity
{
    public StrikerEntity(EntityType<? extends BoatEntity> type, World world)
    {
        super(type, world);
    }

    public boolean isMeraUser(LivingEntity entity)
    {
        return false;
    }
}
