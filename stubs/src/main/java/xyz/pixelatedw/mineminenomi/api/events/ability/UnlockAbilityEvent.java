// Stand-in for xyz.pixelatedw.mineminenomi.api.events.ability.UnlockAbilityEvent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.events.ability;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class UnlockAbilityEvent extends LivingEvent
{
    private final AbilityCore<?> core;

    public UnlockAbilityEvent(LivingEntity entity, AbilityCore<?> core)
    {
        super(entity);
        this.core = core;
    }

    public AbilityCore<?> getAbilityCore()
    {
        return this.core;
    }
}
