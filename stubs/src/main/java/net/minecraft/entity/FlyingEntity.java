// Stand-in for net.minecraft.entity.FlyingEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class FlyingEntity extends MobEntity
{
    protected FlyingEntity(EntityType<? extends FlyingEntity> type, World world)
    {
        super(type, world);
    }

    @Override
    public boolean func_225503_b_(float distance, float damageMultiplier)
    {
        return false;
    }
}
