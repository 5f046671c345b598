/*
 * Starts the snake world boss's second phase once health is no longer above 70 percent, and its
 * third phase on hard or higher difficulty when revenge passes 0.5 or health is no longer above 50
 * percent. The check runs only while the boss has a living target.
 */
package net.talsario.cartaddon.entities.mobs.goals.ssnake;

import net.talsario.cartaddon.entities.mobs.marines.worldboss.SSnakeWorldBossEntity;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.TickedGoal;

public class SSnakeWorldBossPhaseSwitcherGoal extends TickedGoal<SSnakeWorldBossEntity> {

	public SSnakeWorldBossPhaseSwitcherGoal(SSnakeWorldBossEntity entity) {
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
		if (!entity.isDifficultyHardOrAbove())
			return false;

		// Example: on hard with revenge at 0.3 and health at 45 percent, this test fails but the
		// health test passes, so phase three starts.
		if (entity.getPainMeter().getRevengePercentage() > 0.5f)
			return true;

		return !GoalUtil.hasHealthAbovePercentage(entity, 50);
	}

	@Override
	public boolean func_75253_b() {
		return false;
	}

}
