/*
 * A timed defensive ability. A use starts a continuous phase of HOLD_TIME (200) ticks. During the
 * phase, each tick applies the field_76421_d effect to the user. Incoming damage passes through
 * onDamageTaken, which quarters it only while the phase runs and the user is not dodging. Ending
 * the phase starts a cooldown of 100 plus the continue time. So the cooldown ranges from 100 up to
 * MAX_COOLDOWN (300) for a full hold.
 */
package net.talsario.cartaddon.abilities.supaextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Turns the user's body into hard steel while it lasts: damage taken is cut to a quarter, but the
 * user is slowed.
 */
public class NewSpiderAbility extends Ability
{

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "spider",
            ImmutablePair.of("The user turns their body into steel, greatly reducing the damage they take.", null));

    private static final float HOLD_TIME = 200;
    private static final float MIN_COOLDOWN = 100;
    private static final float MAX_COOLDOWN = MIN_COOLDOWN + HOLD_TIME;

    public static final AbilityCore<NewSpiderAbility> INSTANCE = new AbilityCore.Builder<NewSpiderAbility>("Spider", AbilityCategory.DEVIL_FRUITS, NewSpiderAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN), ContinuousComponent.getTooltip(HOLD_TIME))
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addTickEvent(this::duringContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    /**
     * This component is attached for the whole life of the ability, so the reduction has to be
     * gated by the check in onDamageTaken.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this)
            .addOnDamageEvent(this::onDamageTaken);

    public NewSpiderAbility(AbilityCore<NewSpiderAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.damageTakenComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // The effect lasts only 2 ticks at amplifier 1 and is renewed every tick, so it fades
        // within two ticks after the phase ends. Both false flags mean it is not ambient and shows
        // no particles.
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 2, 1, false, false));
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // For example, ending after 80 ticks gives a cooldown of 180, and a full 200-tick hold
        // gives 300.
        this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + this.continuousComponent.getContinueTime());
    }

    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource source, float damage)
    {
        // Damage passes through unchanged while the user is dodging or outside the phase.
        if (AbilityHelper.isDodging(entity) || !this.continuousComponent.isContinuous())
            return damage;
        // For example, a 20-point hit during the phase becomes 5.
        return damage * 0.25F;
    }
}
