/*
 * Runs a timed lock-on state for Jiki abilities. Using the ability starts a continuous phase of
 * DURATION ticks, and the start, tick and end events copy that phase into the per-entity Punk
 * Clash state held by JikiAssignHelper. The start event opens that state for the full duration and
 * resets the target cycle. Each tick event re-arms a short window if the helper reports that the
 * state has lapsed. The end event clears the state, resets the cycle again and starts the
 * cooldown, and use is refused while either the component or the helper reports Punk Clash as
 * running.
 */
package net.talsario.cartaddon.abilities.jikiextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class PunkClashAbility extends Ability
{

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "punk_clash",
        Pair.of("For 30s, Jiki abilities will lock onto entities affected by Assign.", null)
    );

    /**
     * 600 ticks is 30 seconds at 20 ticks per second, as the description text says. This one value
     * sets both the continuous phase and the helper's own timer, so the two start out equal.
     */
    private static final int DURATION = 600;
    /**
     * Counted in ticks like DURATION; it is started only from the end event.
     */
    private static final int COOLDOWN = 600;

    public static final AbilityCore<PunkClashAbility> INSTANCE = new AbilityCore.Builder<PunkClashAbility>(
            "Punk Clash", AbilityCategory.DEVIL_FRUITS, PunkClashAbility::new)
                    .addAdvancedDescriptionLine((entity, obj) -> new StringTextComponent(
                            "While active, those who have been assigned a pole will attract most of your metallic moves allowing them to automatically be hit."))
                    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                            ContinuousComponent.getTooltip(DURATION), CooldownComponent.getTooltip(COOLDOWN))
                    .build();

    private final ContinuousComponent continuousComponent;

    public PunkClashAbility(AbilityCore<PunkClashAbility> core)
    {
        super(core);
        super.isNew = true;
        this.continuousComponent = new ContinuousComponent(this, true)
                .addStartEvent(this::startContinuityEvent)
                .addTickEvent(this::tickContinuityEvent)
                .addEndEvent(this::endContinuityEvent);

        super.addComponents(this.continuousComponent);

        // The helper is checked as well as this component, so use is also refused when the
        // entity's Punk Clash state is active even though this instance is not running.
        super.addCanUseCheck((entity, object) ->
        {
            if (continuousComponent.isContinuous() || JikiAssignHelper.isPunkClashActive(entity))
            {
                return AbilityUseResult.fail(new StringTextComponent("Punk Clash is already active."));
            }
            return AbilityUseResult.success();
        });

        super.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // Every event in this class returns early when the world's field_72995_K flag is set, so
        // the helper state and the cooldown change only on the other side.
        if (entity.field_70170_p.field_72995_K)
            return;

        continuousComponent.startContinuity(entity, DURATION);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        if (entity.field_70170_p.field_72995_K)
            return;

        // The helper state is opened and the target cycle is reset here, and both are undone again
        // in the end event, so each run begins and ends with a fresh cycle.
        JikiAssignHelper.startPunkClash(entity, DURATION);
        JikiAssignHelper.resetPunkClashTargetCycle(entity);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability)
    {
        if (entity.field_70170_p.field_72995_K)
            return;

        // Keep the lock-on state alive for as long as the ability is still running
        if (!JikiAssignHelper.isPunkClashActive(entity))
        {
            // Only a 5-tick window is re-armed, because the check repeats on later ticks and the
            // end event clears the state. The window therefore never has to outlast the continuous
            // phase.
            JikiAssignHelper.startPunkClash(entity, 5);
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        if (entity.field_70170_p.field_72995_K)
            return;

        // The state is cleared before the cooldown starts, so a window re-armed on the last tick
        // does not stay active during the cooldown.
        JikiAssignHelper.clearPunkClash(entity);
        JikiAssignHelper.resetPunkClashTargetCycle(entity);

        // The cooldown starts only here, so it is counted from the end of the phase and not from
        // use.
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
