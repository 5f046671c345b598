package net.talsario.cartaddon.entities.mobs.goals.abilities.mihawk;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.mihawk.IntenseBlackBladeFallenAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.TargetInRangeWrapperGoal;

/**
 * Charges the Fallen cut when the target is within 5 blocks, facing it while charging.
 */
public class IntenseBlackBladeFallenWrapperGoal extends TargetInRangeWrapperGoal<IntenseBlackBladeFallenAbility> {
    public IntenseBlackBladeFallenWrapperGoal(MobEntity entity) {
        super(entity, IntenseBlackBladeFallenAbility.INSTANCE, 5);
    }
}
