// Stand-in for net.minecraft.entity.ai.EntitySenses (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

public class EntitySenses
{
    private final MobEntity entity;

    public EntitySenses(MobEntity entity)
    {
        this.entity = entity;
    }

    public boolean func_75522_a(Entity target)
    {
        return this.entity.func_70685_l(target);
    }
}
