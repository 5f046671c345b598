package net.talsario.cartaddon.entities.mobs.goals.abilities.caponebege;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.caponebege.BegeKyassuruTankuAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.AliveTargetWrapperGoal;

/**
 * Turns the castle tank form on while the mob has a live target, and lets the goal end when the
 * target is gone.
 */
public class BegeKyassuruTankuWrapperGoal extends AliveTargetWrapperGoal<BegeKyassuruTankuAbility>
{

	public BegeKyassuruTankuWrapperGoal(MobEntity entity)
	{
		super(entity, BegeKyassuruTankuAbility.INSTANCE);
	}
}
