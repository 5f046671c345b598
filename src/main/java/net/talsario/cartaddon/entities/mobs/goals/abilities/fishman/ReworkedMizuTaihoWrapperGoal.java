package net.talsario.cartaddon.entities.mobs.goals.abilities.fishman;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.fishmankarateextra.ReworkedMizuTaihoAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.TargetInRangeWrapperGoal;

/**
 * Fires the reworked water cannon at a live target up to 20 blocks away, facing it while charging.
 */
public class ReworkedMizuTaihoWrapperGoal extends TargetInRangeWrapperGoal<ReworkedMizuTaihoAbility> {
	public ReworkedMizuTaihoWrapperGoal(MobEntity entity) {
		super(entity, ReworkedMizuTaihoAbility.INSTANCE, 20);
	}
}
