package net.talsario.cartaddon.events.warcar;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.talsario.cartaddon.entities.LivingPartEntity;

/**
 * Posted each time a living entity is asked for its parts (LivingSizeMixin). Listeners add the
 * parts the entity has right now to getParts(); the list starts empty on every post.
 */
public class LivingMultisizeEvent extends LivingEvent
{
    private final List<LivingPartEntity> parts = new ArrayList<>();

    public LivingMultisizeEvent(LivingEntity entity)
    {
        super(entity);
    }

    /**
     * The parts collected so far; listeners add to this list.
     */
    public List<LivingPartEntity> getParts()
    {
        return this.parts;
    }
}
