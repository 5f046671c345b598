package net.talsario.cartaddon.entities.mobs.goals.abilities.mihawk;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.mihawk.IntenseBlackBladeFirstDayAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.TargetInRangeWrapperGoal;

/**
 * Charges the First Day swing when the target stands up to 15 blocks away, facing it so the line of
 * the cut runs through it.
 */
public class IntenseBlackBladeFirstDayWrapperGoal extends TargetInRangeWrapperGoal<IntenseBlackBladeFirstDayAbility> {
    public IntenseBlackBladeFirstDayWrapperGoal(MobEntity entity) {
        super(entity, IntenseBlackBladeFirstDayAbility.INSTANCE, 15);
    }
}
