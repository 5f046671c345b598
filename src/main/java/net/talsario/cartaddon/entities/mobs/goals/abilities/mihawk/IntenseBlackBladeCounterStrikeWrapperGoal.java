package net.talsario.cartaddon.entities.mobs.goals.abilities.mihawk;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.mihawk.IntenseBlackBladeCounterStrikeAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.TargetInRangeWrapperGoal;

/**
 * Raises the counter guard against a live target up to 20 blocks away; the ability itself decides
 * between the counter cut and the air slash by the target's distance.
 */
public class IntenseBlackBladeCounterStrikeWrapperGoal extends TargetInRangeWrapperGoal<IntenseBlackBladeCounterStrikeAbility> {
    public IntenseBlackBladeCounterStrikeWrapperGoal(MobEntity entity) {
        super(entity, IntenseBlackBladeCounterStrikeAbility.INSTANCE, 20);
    }
}
