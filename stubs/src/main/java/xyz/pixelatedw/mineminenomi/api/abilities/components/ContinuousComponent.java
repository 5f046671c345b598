// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.StringTextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class ContinuousComponent extends AbilityComponent<IAbility>
{
    private final Events<IContinuityEvent> startEvents = new Events<>();
    private final Events<IContinuityEvent> tickEvents = new Events<>();
    private final Events<IContinuityEvent> endEvents = new Events<>();
    private final boolean isParallel;
    private boolean continuous;
    private float continueTime;
    private float thresholdTime;

    public ContinuousComponent(IAbility ability)
    {
        this(ability, false);
    }

    public ContinuousComponent(IAbility ability, boolean isParallel)
    {
        super(ability, ModAbilityKeys.CONTINUOUS);
        this.isParallel = isParallel;
    }

    public static AbilityDescriptionLine.IDescriptionLine<IAbility> getTooltip()
    {
        return (entity, ability) -> new StringTextComponent("Continuous");
    }

    public static AbilityDescriptionLine.IDescriptionLine<IAbility> getTooltip(float holdTime)
    {
        return (entity, ability) -> new StringTextComponent("Hold time: " + (holdTime / 20.0F) + " seconds");
    }

    public static AbilityDescriptionLine.IDescriptionLine<IAbility> getTooltip(float minHoldTime, float maxHoldTime)
    {
        return (entity, ability) -> new StringTextComponent("Hold time: " + (minHoldTime / 20.0F) + " - " + (maxHoldTime / 20.0F) + " seconds");
    }

    public ContinuousComponent addStartEvent(IContinuityEvent event)
    {
        this.startEvents.add(event);
        return this;
    }

    public ContinuousComponent addStartEvent(int priority, IContinuityEvent event)
    {
        this.startEvents.add(priority, event);
        return this;
    }

    public ContinuousComponent addTickEvent(IContinuityEvent event)
    {
        this.tickEvents.add(event);
        return this;
    }

    public ContinuousComponent addTickEvent(int priority, IContinuityEvent event)
    {
        this.tickEvents.add(priority, event);
        return this;
    }

    public ContinuousComponent addEndEvent(IContinuityEvent event)
    {
        this.endEvents.add(event);
        return this;
    }

    public ContinuousComponent addEndEvent(int priority, IContinuityEvent event)
    {
        this.endEvents.add(priority, event);
        return this;
    }

    /** Starts with no time limit. */
    public void startContinuity(LivingEntity entity)
    {
        this.startContinuity(entity, -1.0F);
    }

    /** Starts and fires the start events; a threshold above 0 ends it after that many ticks. */
    public void startContinuity(LivingEntity entity, float threshold)
    {
        if (this.continuous)
            return;
        this.continuous = true;
        this.continueTime = 0.0F;
        this.thresholdTime = threshold;
        this.startEvents.forEach(event -> event.onContinuity(entity, this.getAbility()));
    }

    /** Starts it, or stops it when it already runs. */
    public void triggerContinuity(LivingEntity entity)
    {
        this.triggerContinuity(entity, -1.0F);
    }

    public void triggerContinuity(LivingEntity entity, float threshold)
    {
        if (this.continuous)
            this.stopContinuity(entity);
        else
            this.startContinuity(entity, threshold);
    }

    /** Fires the end events and stops. */
    public void stopContinuity(LivingEntity entity)
    {
        if (!this.continuous)
            return;
        this.continuous = false;
        this.endEvents.forEach(event -> event.onContinuity(entity, this.getAbility()));
        this.continueTime = 0.0F;
    }

    public boolean isContinuous()
    {
        return this.continuous;
    }

    public boolean isParallel()
    {
        return this.isParallel;
    }

    public float getContinueTime()
    {
        return this.continueTime;
    }

    public float getThresholdTime()
    {
        return this.thresholdTime;
    }

    public void setThresholdTime(LivingEntity entity, float threshold)
    {
        this.thresholdTime = threshold;
    }

    @Override
    public void tick(LivingEntity entity)
    {
        if (!this.continuous)
            return;
        this.continueTime++;
        this.tickEvents.forEach(event -> event.onContinuity(entity, this.getAbility()));
        if (this.continuous && this.thresholdTime > 0.0F && this.continueTime >= this.thresholdTime)
            this.stopContinuity(entity);
    }

    @FunctionalInterface
    public interface IContinuityEvent
    {
        void onContinuity(LivingEntity entity, IAbility ability);
    }
}
