/*
 * useEvent starts a continuous spin that lasts HOLD_TIME. The start event resets the
 * HitTrackerComponent, each tick turns the user's body and hurts and knocks back the targets
 * RangeComponent finds within RANGE, and the end event starts the cooldown. The range, damage and
 * hit-tracker components are shared by all ticks of one spin, and the reset at the start is what
 * lets the same targets be hit again on the next use.
 */
package net.talsario.cartaddon.abilities.dragonthirteen;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * The dragon spins on the spot for HOLD_TIME ticks, sweeping its tail around it: every enemy within
 * RANGE blocks is hit once per spin for DAMAGE and thrown away from the dragon. The cooldown starts
 * when the spin ends.
 */
public class DragonTailSpinAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "dragon_tail_spin",
            ImmutablePair.of("The dragon spins around, sweeping away everything nearby with its tail.", null));

    /**
     * Passed to triggerContinuity and also shown in the tooltip; the 36-degree turn per tick is
     * fixed, so changing this changes how many turns one spin makes.
     */
    private static final float HOLD_TIME = 20.0F;
    private static final float COOLDOWN = 240.0F;
    private static final float RANGE = 8.0F;
    /**
     * The same value goes to the tooltip and to hurtTarget on every hit.
     */
    private static final float DAMAGE = 40.0F;

    public static final AbilityCore<DragonTailSpinAbility> INSTANCE = new AbilityCore.Builder<DragonTailSpinAbility>("Dragon Tail Spin", AbilityCategory.RACIAL, DragonTailSpinAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), ContinuousComponent.getTooltip(HOLD_TIME),
                    CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceType(SourceType.PHYSICAL)
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();

    /**
     * The three listeners are attached in the field initialiser, so they are in place before the
     * constructor registers the component.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);

    public DragonTailSpinAbility(AbilityCore<DragonTailSpinAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.continuousComponent, this.rangeComponent, this.dealDamageComponent, this.hitTrackerComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Only starts the spin; damage comes from the tick event and the cooldown from the end
        // event.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Empties the hit record before the first tick, so a target hit during the last spin is
        // allowed again.
        this.hitTrackerComponent.clearHits();
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        // The body turns 36 degrees a tick, two full turns over the 20 ticks.
        entity.field_70177_z += 36.0F;
        // Copied right after the yaw change, so both fields hold the same angle each tick.
        entity.field_70761_aq = entity.field_70177_z;

        // Queried again every tick, so a target that enters RANGE partway through the spin is
        // still caught.
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
        for (LivingEntity target : targets) {
            // canHit is tested first, so the && skips hurtTarget for a target the tracker refuses,
            // and knockback only runs when hurtTarget returns true.
            if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
                // dx and dz point from the target back to the dragon: a dragon at x 0 and a target
                // at x 5 give dx -5, dz 0, and knockback with that vector pushes the target toward
                // +x, away from the dragon.
                double dx = entity.func_226277_ct_() - target.func_226277_ct_();
                double dz = entity.func_226281_cx_() - target.func_226281_cx_();
                // The strength of 2.5 is fixed; the distance between the two only sets the
                // direction, not the force.
                target.func_233627_a_(2.5F, dx, dz);
            }
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Starts when the spin ends, so the cooldown finishes 20 + 240 = 260 after the use.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
