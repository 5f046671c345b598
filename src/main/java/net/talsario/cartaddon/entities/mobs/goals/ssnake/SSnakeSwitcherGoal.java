package net.talsario.cartaddon.entities.mobs.goals.ssnake;

import net.talsario.cartaddon.entities.mobs.goals.BossPhaseSwitcherGoal;
import net.talsario.cartaddon.entities.mobs.marines.SSnakeEntity;

/**
 * The shared phase switch (BossPhaseSwitcherGoal) on this boss's own phases and pain meter.
 */
public class SSnakeSwitcherGoal extends BossPhaseSwitcherGoal<SSnakeEntity> {

	public SSnakeSwitcherGoal(SSnakeEntity entity) {
		super(entity, SSnakeEntity::isFirstPhaseActive, SSnakeEntity::isSecondPhaseActive, SSnakeEntity::startSecondPhase, SSnakeEntity::startThirdPhase, SSnakeEntity::getPainMeter);
	}
}
