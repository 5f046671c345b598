package net.talsario.cartaddon.entities.mobs.goals.abilities.haki;

import net.minecraft.entity.MobEntity;
import net.talsario.cartaddon.entities.mobs.goals.abilities.AliveTargetWrapperGoal;

import xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiAbility;

/**
 * Releases the world boss's full Haoshoku Haki while it has a live target. Like the infusion goal,
 * losing the target ends it.
 */
public class TrueHaoHakiWrapperGoal extends AliveTargetWrapperGoal<HaoshokuHakiAbility> {
	public TrueHaoHakiWrapperGoal(MobEntity entity) {
		super(entity, HaoshokuHakiAbility.INSTANCE);
	}
}
