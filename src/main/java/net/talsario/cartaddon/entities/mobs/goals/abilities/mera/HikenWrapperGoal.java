package net.talsario.cartaddon.entities.mobs.goals.abilities.mera;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.meraextra.ReworkedHikenAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.TargetInRangeWrapperGoal;

/**
 * Launches the fire fist at a live target up to 20 blocks away, facing it.
 */
public class HikenWrapperGoal extends TargetInRangeWrapperGoal<ReworkedHikenAbility> {
    public HikenWrapperGoal(MobEntity entity) {
        super(entity, ReworkedHikenAbility.INSTANCE, 20);
    }
}
