package net.talsario.cartaddon.entities.mobs.goals.tashigi;

import net.talsario.cartaddon.entities.mobs.goals.BossPhaseSwitcherGoal;
import net.talsario.cartaddon.entities.mobs.marines.TashigiEntity;

/**
 * The shared phase switch (BossPhaseSwitcherGoal) on this boss's own phases and pain meter.
 */
public class TashigiSwitcherGoal extends BossPhaseSwitcherGoal<TashigiEntity> {

	public TashigiSwitcherGoal(TashigiEntity entity) {
		super(entity, TashigiEntity::isFirstPhaseActive, TashigiEntity::isSecondPhaseActive, TashigiEntity::startSecondPhase, TashigiEntity::startThirdPhase, TashigiEntity::getPainMeter);
	}
}
