package net.talsario.cartaddon.entities.mobs.goals.abilities.electroextra;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.electroextra.CartEleclawAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.TargetInRangeWrapperGoal;

/**
 * Charges the claws with electricity once the target is within punching range (4 blocks).
 */
public class EleclawWrapperGoal extends TargetInRangeWrapperGoal<CartEleclawAbility> {
	public EleclawWrapperGoal(MobEntity entity) {
		super(entity, CartEleclawAbility.INSTANCE, 4);
	}
}
