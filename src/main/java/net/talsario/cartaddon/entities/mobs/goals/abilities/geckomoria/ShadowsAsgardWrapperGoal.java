package net.talsario.cartaddon.entities.mobs.goals.abilities.geckomoria;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.kageextra.ReworkedShadowsAsgardAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.AliveTargetWrapperGoal;

/**
 * Takes in the shadows for Shadows Asgard while the mob has a live target; losing the target ends
 * it.
 */
public class ShadowsAsgardWrapperGoal extends AliveTargetWrapperGoal<ReworkedShadowsAsgardAbility> {
    public ShadowsAsgardWrapperGoal(MobEntity entity) {
        super(entity, ReworkedShadowsAsgardAbility.INSTANCE);
    }
}
