package net.talsario.cartaddon.entities.mobs.goals.abilities.electroextra;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.electroextra.CartSulongAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.AliveTargetWrapperGoal;

/**
 * Takes the Sulong form while the mob has a live target; the form lasts as long as the ability
 * allows it.
 */
public class SulongWrapperGoal extends AliveTargetWrapperGoal<CartSulongAbility> {
	public SulongWrapperGoal(MobEntity entity) {
		super(entity, CartSulongAbility.INSTANCE);
	}
}
