// Stand-in for xyz.pixelatedw.mineminenomi.api.events.ability.AbilityUseEvent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.events.ability;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Cancelable;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class AbilityUseEvent extends LivingEvent
{
    private final IAbility ability;

    public AbilityUseEvent(LivingEntity entity, IAbility ability)
    {
        super(entity);
        this.ability = ability;
    }

    public IAbility getAbility()
    {
        return this.ability;
    }

    @Cancelable
    public static class Pre extends AbilityUseEvent
    {
        public Pre(LivingEntity entity, IAbility ability)
        {
            super(entity, ability);
        }
    }

    public static class Post extends AbilityUseEvent
    {
        public Post(LivingEntity entity, IAbility ability)
        {
            super(entity, ability);
        }
    }
}
