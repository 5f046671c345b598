/*
 * Lets a mob use HaoshokuHakiInfusionAbility for as long as it has a living target. Both the start
 * condition and the continue condition depend only on GoalUtil.hasAliveTarget. No target is kept
 * and no facing is done, so start, tick and stop are left empty.
 */
package net.talsario.cartaddon.entities.mobs.goals.abilities.haki;

import net.minecraft.entity.MobEntity;

import xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiInfusionAbility;
import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.AbilityWrapperGoal;

public class HaoshokuHakiInfusionWrapperGoal extends AbilityWrapperGoal<MobEntity, HaoshokuHakiInfusionAbility> {

	public HaoshokuHakiInfusionWrapperGoal(MobEntity entity) {
		super(entity, HaoshokuHakiInfusionAbility.INSTANCE);
	}

	@Override
	public boolean canUseWrapper() {
		return GoalUtil.hasAliveTarget(this.entity);
	}

	@Override
	public boolean canContinueToUseWrapper() {
		// Checked again on each continue call, so this wrapper stops agreeing to continue once the
		// target is gone or dead.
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
