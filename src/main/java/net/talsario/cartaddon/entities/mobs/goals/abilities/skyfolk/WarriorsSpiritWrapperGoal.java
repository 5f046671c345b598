package net.talsario.cartaddon.entities.mobs.goals.abilities.skyfolk;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.skyfolk.WarriorsSpiritAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.AliveTargetWrapperGoal;

/**
 * Toggles the warrior's spirit buff while the mob has a live target; losing the target ends it.
 */
public class WarriorsSpiritWrapperGoal extends AliveTargetWrapperGoal<WarriorsSpiritAbility> {
	public WarriorsSpiritWrapperGoal(MobEntity entity) {
		super(entity, WarriorsSpiritAbility.INSTANCE);
	}
}
