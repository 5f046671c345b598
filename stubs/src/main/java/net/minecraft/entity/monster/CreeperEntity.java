// Stand-in for net.minecraft.entity.monster.CreeperEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class CreeperEntity extends MonsterEntity
{
    private boolean ignited;

    public CreeperEntity(EntityType<? extends CreeperEntity> type, World world)
    {
        super(type, world);
    }

    public void func_146079_cb()
    {
        this.ignited = true;
    }

}
