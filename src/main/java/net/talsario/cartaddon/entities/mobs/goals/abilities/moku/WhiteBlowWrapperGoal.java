package net.talsario.cartaddon.entities.mobs.goals.abilities.moku;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.mokuextra.ReworkedWhiteBlowAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.TargetInRangeWrapperGoal;

/**
 * Shoots one smoke fist at a live target up to 20 blocks away, facing it.
 */
public class WhiteBlowWrapperGoal extends TargetInRangeWrapperGoal<ReworkedWhiteBlowAbility> {
    public WhiteBlowWrapperGoal(MobEntity entity) {
        super(entity, ReworkedWhiteBlowAbility.INSTANCE, 20);
    }
}
