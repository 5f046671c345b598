// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.StringTextComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class ChargeComponent extends AbilityComponent<IAbility>
{
    private final Events<IChargeEvent> startEvents = new Events<>();
    private final Events<IChargeEvent> tickEvents = new Events<>();
    private final Events<IChargeEvent> endEvents = new Events<>();
    private final boolean isParallel;
    @Nullable
    private final Predicate<ChargeComponent> canStopCheck;
    private boolean charging;
    private float chargeTime;
    private float maxChargeTime;

    public ChargeComponent(IAbility ability)
    {
        this(ability, false);
    }

    public ChargeComponent(IAbility ability, boolean isParallel)
    {
        super(ability, ModAbilityKeys.CHARGE);
        this.isParallel = isParallel;
        this.canStopCheck = null;
    }

    /** The check tells whether a charge may be released before it is full. */
    public ChargeComponent(IAbility ability, Predicate<ChargeComponent> canStopCheck)
    {
        super(ability, ModAbilityKeys.CHARGE);
        this.isParallel = false;
        this.canStopCheck = canStopCheck;
    }

    public static AbilityDescriptionLine.IDescriptionLine<IAbility> getTooltip(float chargeTime)
    {
        return (entity, ability) -> new StringTextComponent("Charge time: " + (chargeTime / 20.0F) + " seconds");
    }

    public static AbilityDescriptionLine.IDescriptionLine<IAbility> getTooltip(float minChargeTime, float maxChargeTime)
    {
        return (entity, ability) -> new StringTextComponent("Charge time: " + (minChargeTime / 20.0F) + " - " + (maxChargeTime / 20.0F) + " seconds");
    }

    public ChargeComponent addStartEvent(IChargeEvent event)
    {
        this.startEvents.add(event);
        return this;
    }

    public ChargeComponent addStartEvent(int priority, IChargeEvent event)
    {
        this.startEvents.add(priority, event);
        return this;
    }

    public ChargeComponent addTickEvent(IChargeEvent event)
    {
        this.tickEvents.add(event);
        return this;
    }

    public ChargeComponent addTickEvent(int priority, IChargeEvent event)
    {
        this.tickEvents.add(priority, event);
        return this;
    }

    public ChargeComponent addEndEvent(IChargeEvent event)
    {
        this.endEvents.add(event);
        return this;
    }

    public ChargeComponent addEndEvent(int priority, IChargeEvent event)
    {
        this.endEvents.add(priority, event);
        return this;
    }

    /** Starts charging and fires the start events; it ends by itself at maxChargeTime ticks. */
    public void startCharging(LivingEntity entity, float maxChargeTime)
    {
        if (this.charging)
            return;
        this.charging = true;
        this.chargeTime = 0.0F;
        this.maxChargeTime = maxChargeTime;
        this.startEvents.forEach(event -> event.onCharge(entity, this.getAbility()));
    }

    /** Ends the charge and fires the end events (early release needs the stop check, if any). */
    public void stopCharging(LivingEntity entity)
    {
        if (!this.charging)
            return;
        if (this.chargeTime < this.maxChargeTime && this.canStopCheck != null && !this.canStopCheck.test(this))
            return;
        this.endCharging(entity);
    }

    private void endCharging(LivingEntity entity)
    {
        this.charging = false;
        this.endEvents.forEach(event -> event.onCharge(entity, this.getAbility()));
    }

    public boolean isCharging()
    {
        return this.charging;
    }

    public boolean isParallel()
    {
        return this.isParallel;
    }

    public float getChargeTime()
    {
        return this.chargeTime;
    }

    public float getMaxChargeTime()
    {
        return this.maxChargeTime;
    }

    /** From 0 to 1. */
    public float getChargePercentage()
    {
        if (this.maxChargeTime <= 0.0F)
            return 1.0F;
        return Math.min(1.0F, this.chargeTime / this.maxChargeTime);
    }

    @Override
    public void tick(LivingEntity entity)
    {
        if (!this.charging)
            return;
        this.chargeTime++;
        this.tickEvents.forEach(event -> event.onCharge(entity, this.getAbility()));
        if (this.charging && this.chargeTime >= this.maxChargeTime)
            this.endCharging(entity);
    }

    @FunctionalInterface
    public interface IChargeEvent
    {
        void onCharge(LivingEntity entity, IAbility ability);
    }
}
