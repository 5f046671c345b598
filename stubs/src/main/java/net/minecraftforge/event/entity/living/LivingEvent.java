// Stand-in for net.minecraftforge.event.entity.living.LivingEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.Cancelable;

public class LivingEvent extends EntityEvent
{
    private final LivingEntity entityLiving;

    public LivingEvent(LivingEntity entity)
    {
        super(entity);
        this.entityLiving = entity;
    }

    public LivingEntity getEntityLiving()
    {
        return this.entityLiving;
    }

    /**
     * Posted once per tick for every living entity before it updates.
     */
    @Cancelable
    public static class LivingUpdateEvent extends LivingEvent
    {
        public LivingUpdateEvent(LivingEntity e)
        {
            super(e);
        }
    }
}
