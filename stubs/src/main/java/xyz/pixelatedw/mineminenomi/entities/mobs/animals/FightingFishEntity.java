// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.animals.FightingFishEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.animals;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

public class FightingFishEntity extends OPEntity
{
    public FightingFishEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }
}
