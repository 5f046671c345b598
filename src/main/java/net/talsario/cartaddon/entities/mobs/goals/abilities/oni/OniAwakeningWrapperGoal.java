package net.talsario.cartaddon.entities.mobs.goals.abilities.oni;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.oni.OniAwakeningAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.AliveTargetWrapperGoal;

/**
 * Holds the oni awakening while the mob has a live target; losing the target ends it.
 */
public class OniAwakeningWrapperGoal extends AliveTargetWrapperGoal<OniAwakeningAbility> {
    public OniAwakeningWrapperGoal(MobEntity entity) {
        super(entity, OniAwakeningAbility.INSTANCE);
    }
}
