/*
 * Advances the shark's fight by one phase when its conditions hold, doing the switch inside
 * func_75250_a itself, which returns true only when it has just started a phase.
 */
package net.talsario.cartaddon.entities.mobs.goals.sshark;

import net.talsario.cartaddon.entities.mobs.marines.SSharkEntity;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.TickedGoal;

public class SSharkSwitcherGoal extends TickedGoal<SSharkEntity> {

	public SSharkSwitcherGoal(SSharkEntity entity) {
		super(entity);
	}

	@Override
	public boolean func_75250_a() {
		if (!GoalUtil.hasAliveTarget(entity))
			return false;

		// Phase one is tested before phase two and each branch returns at once, so one call starts
		// at most one phase.
		if (entity.isFirstPhaseActive() && trySwitchToSecondPhase()) {
			entity.startSecondPhase();
			return true;
		}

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

		// Revenge above 0.5 alone is enough for the third phase, whatever the health; otherwise
		// health must no longer be above 50 percent.
		if (entity.getPainMeter().getRevengePercentage() > 0.5f)
			return true;

		return !GoalUtil.hasHealthAbovePercentage(entity, 50);
	}

	@Override
	public boolean func_75253_b() {
		return false;
	}

}
