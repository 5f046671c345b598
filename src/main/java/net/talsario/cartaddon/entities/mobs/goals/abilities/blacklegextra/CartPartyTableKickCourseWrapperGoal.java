package net.talsario.cartaddon.entities.mobs.goals.abilities.blacklegextra;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.abilities.blacklegextra.CartPartyTableKickCourseAbility;
import net.talsario.cartaddon.entities.mobs.goals.abilities.TargetInRangeWrapperGoal;

/**
 * Lets a mob start the Party Table Kick Course when its target is within 4 blocks, the reach of the
 * spinning handstand. SHawkEntity also reads the ability through getAbility() to use it by hand.
 */
public class CartPartyTableKickCourseWrapperGoal extends TargetInRangeWrapperGoal<CartPartyTableKickCourseAbility> {
	public CartPartyTableKickCourseWrapperGoal(MobEntity entity) {
		super(entity, CartPartyTableKickCourseAbility.INSTANCE, 4);
	}
}
