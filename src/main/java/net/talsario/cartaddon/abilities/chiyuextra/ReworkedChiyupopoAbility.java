/*
 * Runs a held healing aura. A use starts a continuous phase, and each tick event checks whether
 * the continue time is a multiple of 20. On those ticks the user and every friendly-faction entity
 * within 8 are healed by 2. When the phase ends, the 600 cooldown starts.
 */
package net.talsario.cartaddon.abilities.chiyuextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HealComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.TargetsPredicate;

/**
 * Healing spores: while held, spores float around the user and once a second heal the user and
 * every friendly entity within RANGE.
 */
public class ReworkedChiyupopoAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_chiyupopo",
            ImmutablePair.of("The user releases healing spores around them, healing themselves and their allies.", null));

    private static final float HOLD_TIME = 200;
    private static final float COOLDOWN = 600;
    private static final float RANGE = 8;
    private static final float HEAL = 2;

    /**
     * Filters area targets down to the user's friendly faction; the user is healed on its own, so
     * the loop skips it.
     */
    private static final TargetsPredicate ALLIES = new TargetsPredicate().testFriendlyFaction();

    public static final AbilityCore<ReworkedChiyupopoAbility> INSTANCE = new AbilityCore.Builder<ReworkedChiyupopoAbility>("Chiyupopo", AbilityCategory.DEVIL_FRUITS, ReworkedChiyupopoAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip(HOLD_TIME),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE), HealComponent.getTooltip(HEAL))
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addTickEvent(this::tickContinuityEvent).addEndEvent(this::endContinuityEvent);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final HealComponent healComponent = new HealComponent(this);

    public ReworkedChiyupopoAbility(AbilityCore<ReworkedChiyupopoAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.rangeComponent, this.healComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // Healing runs only on the server side, and only on ticks where the continue time divides
        // by 20. Over a hold of 200, each target in range gets roughly ten heals of 2.
        if (entity.field_70170_p.field_72995_K || this.continuousComponent.getContinueTime() % 20 != 0)
            return;

        // The user is healed first and outside the filter, so it is healed whether or not the
        // faction predicate matches it.
        this.healComponent.healTarget(entity, entity, HEAL);
        List<LivingEntity> allies = this.rangeComponent.getTargetsInArea(entity, RANGE, ALLIES);
        for (LivingEntity ally : allies)
        {
            // Skipping the user here keeps it from being healed twice in one pulse when the
            // friendly filter includes it.
            if (ally != entity)
                this.healComponent.healTarget(entity, ally, HEAL);
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // The 600 counts from the end of the hold, not from the use.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
