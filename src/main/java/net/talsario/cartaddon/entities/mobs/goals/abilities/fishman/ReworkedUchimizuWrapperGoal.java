package net.talsario.cartaddon.entities.mobs.goals.abilities.fishman;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.entities.mobs.goals.abilities.TargetInRangeWrapperGoal;

import xyz.pixelatedw.mineminenomi.abilities.fishmankarate.UchimizuAbility;

/**
 * Throws Uchimizu water drops at a live target up to 20 blocks away, facing it.
 */
public class ReworkedUchimizuWrapperGoal extends TargetInRangeWrapperGoal<UchimizuAbility> {
	public ReworkedUchimizuWrapperGoal(MobEntity entity) {
		super(entity, UchimizuAbility.INSTANCE, 20);
	}
}
