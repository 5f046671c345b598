// Stand-in for net.minecraft.entity.monster.MonsterEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class MonsterEntity extends CreatureEntity implements IMob
{
    protected MonsterEntity(EntityType<? extends MonsterEntity> type, World world)
    {
        super(type, world);
    }
}
