package net.talsario.cartaddon.entities.mobs.goals.abilities.mera;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.meraextra.ReworkedHiganAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.TargetInRangeWrapperGoal;

/**
 * Fires the fingertip fire bullets at a live target up to 20 blocks away, facing it.
 */
public class HiganWrapperGoal extends TargetInRangeWrapperGoal<ReworkedHiganAbility> {
    public HiganWrapperGoal(MobEntity entity) {
        super(entity, ReworkedHiganAbility.INSTANCE, 20);
    }
}
