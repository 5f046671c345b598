package net.talsario.cartaddon.entities.mobs.goals.abilities.moku;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.mokuextra.ReworkedWhiteOutAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.TargetInRangeWrapperGoal;

/**
 * Engulfs the area in smoke while the target is within 10 blocks.
 */
public class WhiteOutWrapperGoal extends TargetInRangeWrapperGoal<ReworkedWhiteOutAbility> {
    public WhiteOutWrapperGoal(MobEntity entity) {
        super(entity, ReworkedWhiteOutAbility.INSTANCE, 10);
    }
}
