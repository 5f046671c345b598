package net.talsario.cartaddon.entities.mobs.goals.abilities.mera;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.meraextra.ReworkedDaiEnkaiAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.TargetInRangeWrapperGoal;

/**
 * Throws the Dai Enkai fireball at a live target up to 40 blocks away, the ability's own range.
 */
public class DaiEnkaiEnteiWrapperGoal extends TargetInRangeWrapperGoal<ReworkedDaiEnkaiAbility> {
    public DaiEnkaiEnteiWrapperGoal(MobEntity entity) {
        super(entity, ReworkedDaiEnkaiAbility.INSTANCE, 40);
    }
}
