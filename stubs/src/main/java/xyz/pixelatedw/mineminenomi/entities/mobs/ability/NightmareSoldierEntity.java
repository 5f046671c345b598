// Stand-in for xyz.pixelatedw.mineminenomi.entities.mobs.ability.NightmareSoldierEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities.mobs.ability;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

public class NightmareSoldierEntity extends OPEntity
{
    public NightmareSoldierEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }
}
