// Stand-in for net.minecraft.pathfinding.SwimmerPathNavigator (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class SwimmerPathNavigator extends PathNavigator
{
    public SwimmerPathNavigator(MobEntity entity, World world)
    {
        super(entity, world);
    }
}
