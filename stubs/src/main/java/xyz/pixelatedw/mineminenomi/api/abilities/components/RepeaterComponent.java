// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class RepeaterComponent extends AbilityComponent<IAbility>
{
    private final Events<IRepeaterEvent> triggerEvents = new Events<>();
    private final Events<IRepeaterEvent> stopEvents = new Events<>();
    private boolean repeating;
    private int maxTriggers;
    private int interval;
    private int triggers;
    private int ticks;

    public RepeaterComponent(IAbility ability)
    {
        super(ability, ModAbilityKeys.REPEATER);
    }

    public RepeaterComponent addTriggerEvent(IRepeaterEvent event)
    {
        this.triggerEvents.add(event);
        return this;
    }

    public RepeaterComponent addTriggerEvent(int priority, IRepeaterEvent event)
    {
        this.triggerEvents.add(priority, event);
        return this;
    }

    public RepeaterComponent addStopEvent(IRepeaterEvent event)
    {
        this.stopEvents.add(event);
        return this;
    }

    public RepeaterComponent addStopEvent(int priority, IRepeaterEvent event)
    {
        this.stopEvents.add(priority, event);
        return this;
    }

    /** Fires the trigger events maxTriggers times, one every interval ticks (the first on the next tick), then stops. */
    public void start(LivingEntity entity, int maxTriggers, int interval)
    {
        this.repeating = true;
        this.maxTriggers = maxTriggers;
        this.interval = Math.max(1, interval);
        this.triggers = 0;
        this.ticks = 0;
    }

    /** Fires the stop events. */
    public void stop(LivingEntity entity)
    {
        if (!this.repeating)
            return;
        this.repeating = false;
        this.stopEvents.forEach(event -> event.onRepeater(entity, this.getAbility()));
    }

    public boolean isRepeating()
    {
        return this.repeating;
    }

    public int getTriggerCount()
    {
        return this.triggers;
    }

    public int getMaxTriggers()
    {
        return this.maxTriggers;
    }

    @Override
    public void tick(LivingEntity entity)
    {
        if (!this.repeating)
            return;
        if (this.ticks++ % this.interval == 0)
        {
            this.triggers++;
            this.triggerEvents.forEach(event -> event.onRepeater(entity, this.getAbility()));
        }
        if (this.repeating && this.triggers >= this.maxTriggers)
            this.stop(entity);
    }

    @FunctionalInterface
    public interface IRepeaterEvent
    {
        void onRepeater(LivingEntity entity, IAbility ability);
    }
}
