// Stand-in for net.minecraft.entity.item.FallingBlockEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.item;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class FallingBlockEntity extends Entity
{
    private BlockState fallTile;
    public int field_145812_b;
    public boolean field_145813_c = true;

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, World world)
    {
        super(type, world);
    }

    public FallingBlockEntity(World world, double x, double y, double z, BlockState state)
    {
        this(EntityType.field_200749_ao, world);
        this.fallTile = state;
        // Sets only the block and position. The game also zeroes motion and records the previous
        // and origin positions.
        this.func_70107_b(x, y, z);
    }

}
