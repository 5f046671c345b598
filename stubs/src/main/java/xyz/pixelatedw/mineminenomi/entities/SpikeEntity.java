// Stand-in for xyz.pixelatedw.mineminenomi.entities.SpikeEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.entities;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class SpikeEntity extends Entity
{
    private static EntityType<SpikeEntity> type;

    public SpikeEntity(EntityType<?> type, World world)
    {
        super(type, world);
    }

    public SpikeEntity(World world)
    {
        this(type(), world);
    }

    private static EntityType<SpikeEntity> type()
    {
        if (type == null)
            type = WyRegistry.<SpikeEntity>createEntityType(SpikeEntity::new).func_206830_a("mineminenomi:spike");
        return type;
    }
}
