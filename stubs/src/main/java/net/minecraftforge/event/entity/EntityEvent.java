// Stand-in for net.minecraftforge.event.entity.EntityEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.Pose;
import net.minecraftforge.eventbus.api.Event;

public class EntityEvent extends Event
{
    private final Entity entity;

    public EntityEvent(Entity entity)
    {
        this.entity = entity;
    }

    public Entity getEntity()
    {
        return this.entity;
    }

    /**
     * Posted when an entity works out its size for a pose; listeners may replace the size and the
     * eye height.
     */
    public static class Size extends EntityEvent
    {
        private final Pose pose;
        private final EntitySize oldSize;
        private EntitySize newSize;
        private final float oldEyeHeight;
        private float newEyeHeight;

        public Size(Entity entity, Pose pose, EntitySize size, float defaultEyeHeight)
        {
            this(entity, pose, size, size, defaultEyeHeight, defaultEyeHeight);
        }

        public Size(Entity entity, Pose pose, EntitySize oldSize, EntitySize newSize, float oldEyeHeight, float newEyeHeight)
        {
            super(entity);
            this.pose = pose;
            this.oldSize = oldSize;
            this.newSize = newSize;
            this.oldEyeHeight = oldEyeHeight;
            this.newEyeHeight = newEyeHeight;
        }

        public Pose getPose()
        {
            return this.pose;
        }

        public EntitySize getOldSize()
        {
            return this.oldSize;
        }

        public EntitySize getNewSize()
        {
            return this.newSize;
        }

        public void setNewSize(EntitySize size)
        {
            this.newSize = size;
        }

        /**
         * The eye height is left as it is here; the listener sets it with setNewEyeHeight.
         */
        public void setNewSize(EntitySize size, boolean updateEyeHeight)
        {
            this.newSize = size;
        }

        public float getOldEyeHeight()
        {
            return this.oldEyeHeight;
        }

        public float getNewEyeHeight()
        {
            return this.newEyeHeight;
        }

        public void setNewEyeHeight(float eyeHeight)
        {
            this.newEyeHeight = eyeHeight;
        }
    }
}
