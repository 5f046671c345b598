/*
 * Base for charged boss strikes. Use starts a charge of chargeTime ticks, the charge start calls
 * onChargeStart, and the charge end calls release and then starts the cooldown. Subclasses pass
 * their timings to the constructor and add their own components after super returns.
 */
package net.talsario.cartaddon.abilities.whitebeard;

import net.minecraft.entity.LivingEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;

/**
 * Boss move that charges for the charge time when used, then releases its strike and starts the cooldown.
 */
public abstract class ChargedStrikeAbility extends Ability {
    /**
     * Field initializers run before the constructor body, so chargeTime is not read here. It is
     * only read later, in useEvent.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent).addEndEvent(this::endChargeEvent);
    private final float chargeTime;
    private final float cooldown;

    protected ChargedStrikeAbility(AbilityCore<?> core, float chargeTime, float cooldown) {
        super(core);
        this.isNew = true;
        this.chargeTime = chargeTime;
        this.cooldown = cooldown;

        this.addComponents(this.chargeComponent);
        this.addUseEvent(this::useEvent);
    }

    /**
     * Called when the charge starts.
     */
    protected void onChargeStart(LivingEntity entity) {
    }

    /**
     * The strike, when the charge ends.
     */
    protected abstract void release(LivingEntity entity);

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Each use starts a fresh charge with this instance's stored time.
        this.chargeComponent.startCharging(entity, this.chargeTime);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability) {
        this.onChargeStart(entity);
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability) {
        this.release(entity);
        // The cooldown starts only after release has returned.
        this.cooldownComponent.startCooldown(entity, this.cooldown);
    }
}
