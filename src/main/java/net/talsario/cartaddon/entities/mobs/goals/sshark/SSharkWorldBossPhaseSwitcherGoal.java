/*
 * Moves the world-boss shark from phase one to two once health is no longer above 70 percent, and
 * from two to three only on hard or higher difficulty. Each switch is made by calling the entity's
 * start method from func_75250_a while a living target exists.
 */
package net.talsario.cartaddon.entities.mobs.goals.sshark;

import net.talsario.cartaddon.entities.mobs.marines.worldboss.SSharkWorldBossEntity;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.TickedGoal;

public class SSharkWorldBossPhaseSwitcherGoal extends TickedGoal<SSharkWorldBossEntity> {

	public SSharkWorldBossPhaseSwitcherGoal(SSharkWorldBossEntity entity) {
		super(entity);
	}

	@Override
	public boolean func_75250_a() {
		if (!GoalUtil.hasAliveTarget(entity))
			return false;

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
		// Below hard difficulty this goal never starts phase three, so the fight stays in phase
		// two.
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
