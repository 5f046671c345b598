// Stand-in for xyz.pixelatedw.mineminenomi.blocks.tileentities.CustomSpawnerTileEntity (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.blocks.tileentities;

import net.minecraft.entity.EntityType;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

/**
 * A spawner that spawns up to its limit of one mob type.
 */
public class CustomSpawnerTileEntity extends TileEntity
{
    private EntityType<?> spawnerMob;
    private int spawnerLimit = 1;

    public CustomSpawnerTileEntity(TileEntityType<?> type)
    {
        super(type);
    }

    public void setSpawnerMob(EntityType<?> mob)
    {
        this.spawnerMob = mob;
    }

    public EntityType<?> getSpawnerMob()
    {
        return this.spawnerMob;
    }

    public void setSpawnerLimit(int limit)
    {
        this.spawnerLimit = limit;
    }

    public int getSpawnerLimit()
    {
        return this.spawnerLimit;
    }
}
