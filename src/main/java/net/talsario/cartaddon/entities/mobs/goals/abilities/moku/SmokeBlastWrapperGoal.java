package net.talsario.cartaddon.entities.mobs.goals.abilities.moku;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.mokuextra.SmokeBlastAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.TargetInRangeWrapperGoal;

/**
 * Throws the smoke blast punch at a target within 4 blocks, facing it.
 */
public class SmokeBlastWrapperGoal extends TargetInRangeWrapperGoal<SmokeBlastAbility> {
    public SmokeBlastWrapperGoal(MobEntity entity) {
        super(entity, SmokeBlastAbility.INSTANCE, 4);
    }
}
