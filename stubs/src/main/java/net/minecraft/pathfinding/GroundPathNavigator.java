// Stand-in for net.minecraft.pathfinding.GroundPathNavigator (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class GroundPathNavigator extends PathNavigator
{
    private boolean breakDoors;

    public GroundPathNavigator(MobEntity entity, World world)
    {
        super(entity, world);
    }

    public void func_179688_b(boolean canBreakDoors)
    {
        this.breakDoors = canBreakDoors;
    }
}
