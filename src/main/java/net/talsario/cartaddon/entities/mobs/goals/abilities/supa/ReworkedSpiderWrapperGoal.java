package net.talsario.cartaddon.entities.mobs.goals.abilities.supa;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.supaextra.NewSpiderAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.AliveTargetWrapperGoal;

/**
 * Hardens the body into steel while the mob has a live target; losing the target ends it.
 */
public class ReworkedSpiderWrapperGoal extends AliveTargetWrapperGoal<NewSpiderAbility> {
    public ReworkedSpiderWrapperGoal(MobEntity entity) {
        super(entity, NewSpiderAbility.INSTANCE);
    }
}
