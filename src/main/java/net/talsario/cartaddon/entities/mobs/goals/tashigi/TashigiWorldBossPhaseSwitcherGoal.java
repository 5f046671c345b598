/*
 * Switches Tashigi's world-boss fight to its next phase from func_75250_a: phase two after health
 * is no longer above 70 percent, phase three on hard or higher difficulty after revenge passes 0.5
 * or health is no longer above 50 percent.
 */
package net.talsario.cartaddon.entities.mobs.goals.tashigi;

import net.talsario.cartaddon.entities.mobs.marines.worldboss.TashigiWorldBossEntity;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.TickedGoal;

public class TashigiWorldBossPhaseSwitcherGoal extends TickedGoal<TashigiWorldBossEntity> {

	public TashigiWorldBossPhaseSwitcherGoal(TashigiWorldBossEntity entity) {
		super(entity);
	}

	@Override
	public boolean func_75250_a() {
		// Without a living target no phase changes, even if health has already dropped past a
		// threshold.
		if (!GoalUtil.hasAliveTarget(entity))
			return false;

		if (entity.isFirstPhaseActive() && trySwitchToSecondPhase()) {
			entity.startSecondPhase();
			return true;
		}

		// Reached only when no switch to phase two happened in this call.
		if (entity.isSecondPhaseActive() && trySwitchToThirdPhase()) {
			entity.startThirdPhase();
			return true;
		}

		return false;
	}

	private boolean trySwitchToSecondPhase() {
		return !GoalUtil.hasHealthAbovePercentage(entity, 70);
	}

	private boolean trySwitchToThirdPhase() {
		if (!entity.isDifficultyHardOrAbove())
			return false;

		if (entity.getPainMeter().getRevengePercentage() > 0.5f)
			return true;

		return !GoalUtil.hasHealthAbovePercentage(entity, 50);
	}

	@Override
	public boolean func_75253_b() {
		return false;
	}

}
