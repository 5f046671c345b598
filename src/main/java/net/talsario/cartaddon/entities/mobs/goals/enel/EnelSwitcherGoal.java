/*
 * Advances the Enel entity from its first phase to its second, or from its second to its third,
 * when it has a living target and the health or pain-meter thresholds are met. The phase starts
 * inside the start check, which returns true only when a switch happens, and the continue check
 * always returns false.
 */
package net.talsario.cartaddon.entities.mobs.goals.enel;

import net.talsario.cartaddon.entities.mobs.skypiea.EnelEntity;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.TickedGoal;

public class EnelSwitcherGoal extends TickedGoal<EnelEntity> {
	public EnelSwitcherGoal(EnelEntity entity) {
		super(entity);
	}

	@Override
	public boolean func_75250_a() {
		if (!GoalUtil.hasAliveTarget(this.entity))
			return false;
		/* Phase check */
		if (this.entity.isFirstPhaseActive() && this.trySwitchToSecondPhase()) {
			this.entity.startSecondPhase();
			return true;
		} else if (this.entity.isSecondPhaseActive() && this.trySwitchToThirdPhase()) {
			this.entity.startThirdPhase();
			return true;
		}
		return false;
	}

	/* 체력이 70퍼센트 이하면, true. */
	private boolean trySwitchToSecondPhase() {
		return !GoalUtil.hasHealthAbovePercentage(this.entity, 70.0);
	}

	/*
	 * 난이도가 하드 이상일 때만,
	 * 고통 게이지의 복수 비율이 0.5 초과면 우선 true,
	 * 아니면 체력 50퍼센트 이하면, true.
	 */
	private boolean trySwitchToThirdPhase() {
		// Below hard difficulty this never returns true. On hard, a revenge percentage of 0.6
		// switches even at full health.
		if (this.entity.isDifficultyHardOrAbove())
			if (this.entity.getPainMeter().getRevengePercentage() > 0.5F)
				return true;
			else
				return !GoalUtil.hasHealthAbovePercentage(this.entity, 50.0);
		return false;
	}

	@Override
	public boolean func_75253_b() {
		return false;
	}
}
