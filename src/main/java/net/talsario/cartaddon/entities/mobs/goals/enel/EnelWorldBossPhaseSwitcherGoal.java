package net.talsario.cartaddon.entities.mobs.goals.enel;

import net.talsario.cartaddon.entities.mobs.goals.BossPhaseSwitcherGoal;
import net.talsario.cartaddon.entities.mobs.skypiea.EnelWorldBossEntity;

/**
 * The shared phase switch (BossPhaseSwitcherGoal) on this boss's own phases and pain meter.
 */
public class EnelWorldBossPhaseSwitcherGoal extends BossPhaseSwitcherGoal<EnelWorldBossEntity> {

	public EnelWorldBossPhaseSwitcherGoal(EnelWorldBossEntity entity) {
		super(entity, EnelWorldBossEntity::isFirstPhaseActive, EnelWorldBossEntity::isSecondPhaseActive, EnelWorldBossEntity::startSecondPhase, EnelWorldBossEntity::startThirdPhase, EnelWorldBossEntity::getPainMeter);
	}
}
