package net.talsario.cartaddon.entities.mobs.goals.abilities.moku;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.mokuextra.ReworkedWhiteBlowRushAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.TargetInRangeWrapperGoal;

/**
 * Fires the White Blow Rush volleys at a live target up to 20 blocks away, facing it for the whole
 * rush. SmokerEntity casts getAbility() to the ability to start its cooldown at spawn.
 */
public class WhiteBlowRushWrapperGoal extends TargetInRangeWrapperGoal<ReworkedWhiteBlowRushAbility> {
    public WhiteBlowRushWrapperGoal(MobEntity entity) {
        super(entity, ReworkedWhiteBlowRushAbility.INSTANCE, 20);
    }
}
