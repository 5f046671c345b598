/*
 * Implements a passive that, on the server, rates how isolated the user is every 20 ticks. It
 * counts targets within 10 blocks, scaled by race width, and stores a multiplier of 2 for one
 * target, 1.5 for two and 1 for three or more. When no target is found, the stored multiplier
 * keeps its previous value, and it starts at 1.0. Other code reads the value through
 * getMultiplier.
 */
package net.talsario.cartaddon.abilities.dagger;

import java.util.Collections;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.api.util.TargetsPredicate;

public class IsolationPassive extends PassiveAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "harmony_meter", new Pair[] {
            ImmutablePair.of("The user generates §aEnergy§r to enhance duration of status effects and potency of abilities.", new Object[] {"§a" + Math.round(19.999998f) + "%§r"})});

    public static final AbilityCore<IsolationPassive> INSTANCE = new AbilityCore.Builder<IsolationPassive>("Isolation", AbilityCategory.STYLE, AbilityType.PASSIVE, IsolationPassive::new)
            .addDescriptionLine(DESCRIPTION)
            .build();
    private static final TargetsPredicate TARGETS_PREDICATE = new TargetsPredicate();

    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    /**
     * Gates the area scan so it runs at most once per 20-tick interval rather than every passive
     * tick.
     */
    private Interval interval = new Interval(20);

    /**
     * Set only by duringPassive. The value persists between scans, so a reader gets the result of
     * the most recent scan that found at least one target.
     */
    private double multiplier = 1.0;

    public IsolationPassive(AbilityCore<IsolationPassive> ability) {
        super(ability);
        this.addComponents(
                rangeComponent,
                dealDamageComponent);

        if(super.isClientSide()) {
        }
        super.addDuringPassiveEvent(this::duringPassive);
    }

    private void duringPassive(LivingEntity entity) {
        // The scan and the multiplier update happen only on the server; the client copy stays at
        // its last value.
        if(entity.field_70170_p.field_72995_K) {
            return;
        }

        if(!this.interval.canTick()) {
            return;
        }

        // Fewer nearby targets give a higher multiplier
        List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, 10F * AbilityLimits.raceScaleWidth(entity), TARGETS_PREDICATE);
       // Example: a lone nearby target gives 2, a pair gives 1.5, and three or more give 1. The
       // shuffles reorder only this local list and do not affect the multiplier.
       if (targets.size() == 1) {
           multiplier = 2;
       } else if (targets.size() == 2) {
            multiplier = 1.5;
            Collections.shuffle(targets);
        }  else if (targets.size() > 2) {
           multiplier = 1;
           Collections.shuffle(targets);
       }
    }

    public double getMultiplier() {
        return multiplier;
    }
}
