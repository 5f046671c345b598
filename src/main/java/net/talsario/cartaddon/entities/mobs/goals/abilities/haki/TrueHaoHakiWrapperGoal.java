package net.talsario.cartaddon.entities.mobs.goals.abilities.haki;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiAbility;
import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

/**
 * Releases the world boss's full Haoshoku Haki while it has a live target. Like the infusion goal,
 * losing the target ends it.
 */
public class TrueHaoHakiWrapperGoal extends AbilityWrapperGoal<MobEntity, HaoshokuHakiAbility> {

	public TrueHaoHakiWrapperGoal(MobEntity entity) {
		super(entity, HaoshokuHakiAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		return GoalUtil.hasAliveTarget(this.entity);
	}

	@Override
	public boolean canContinueToUseWrapper() {
		return GoalUtil.hasAliveTarget(this.entity);
	}

	@Override
	public void startWrapper() {
	}

	@Override
	public void tickWrapper() {
	}

	@Override
	public void stopWrapper() {
	}
}
