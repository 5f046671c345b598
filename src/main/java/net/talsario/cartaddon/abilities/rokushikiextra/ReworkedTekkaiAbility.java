/*
 * Holds the user in place for up to a set time while cutting incoming attack damage, then starts a
 * cooldown whose length grows with how long the hold lasted. Use starts the continuous component.
 * Each of its ticks renews a short movement block, and its end computes the cooldown. A
 * damage-taken component, registered with it, scales hits only while the continuous component
 * reports continuity, so that component is the state the other handlers read.
 */
package net.talsario.cartaddon.abilities.rokushikiextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Rokushiki Tekkai: the user hardens their body like iron. While held they cannot move, and they
 * take only a quarter of the damage of every attack.
 */
public class ReworkedTekkaiAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "tekkai",
            Pair.of("The user hardens their body like iron, taking far less damage but unable to move.", null));

    /**
     * Caps how long one use can last and bounds the cooldown: the tooltip shows a range from
     * MIN_COOLDOWN, 60, to MIN_COOLDOWN + HOLD_TIME, 260.
     */
    private static final float HOLD_TIME = 200;
    private static final float MIN_COOLDOWN = 60;
    /**
     * Applied to damage only during the hold: a 20-damage hit becomes 5.
     */
    private static final float DAMAGE_TAKEN_MUL = 0.25F;

    public static final AbilityCore<ReworkedTekkaiAbility> INSTANCE = new AbilityCore.Builder<ReworkedTekkaiAbility>("Tekkai", AbilityCategory.RACIAL, ReworkedTekkaiAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(MIN_COOLDOWN, MIN_COOLDOWN + HOLD_TIME),
                    ContinuousComponent.getTooltip(HOLD_TIME))
            .setUnlockCheck(ReworkedTekkaiAbility::canUnlock)
            .build();

    /**
     * Built as a field initializer, so the handler method references are bound to this instance
     * before the constructor body registers the component.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addTickEvent(this::tickContinuityEvent).addEndEvent(this::endContinuityEvent);
    /**
     * The callback's return value is the damage the user takes after this ability's adjustment.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

    public ReworkedTekkaiAbility(AbilityCore<ReworkedTekkaiAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.continuousComponent, this.damageTakenComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // Only starts the hold; the cooldown is left to the end event so it can depend on how long
        // the hold ran.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // The block lasts 5 ticks and is renewed every tick, so it does not lapse during the hold
        // and wears off within 5 ticks after the hold ends.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0, false, false));
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // getContinueTime is read at the end of the hold, matching the tooltip's 60 to 260 range:
        // ending after 40 gives a cooldown of 100, and running the full 200 gives 260.
        this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + this.continuousComponent.getContinueTime());
    }

    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
    {
        // Outside the hold the damage passes through unchanged, so the component can stay
        // registered at all times.
        if (this.continuousComponent.isContinuous())
            return damage * DAMAGE_TAKEN_MUL;
        return damage;
    }

    /**
     * Needs a human with at least 1000 doriki.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        IEntityStats props = EntityStatsCapability.get(entity);
        return props.isHuman() && props.getDoriki() >= 1000;
    }
}
