package net.talsario.cartaddon.entities.mobs.goals.boa;

import net.talsario.cartaddon.entities.mobs.goals.BossPhaseSwitcherGoal;
import net.talsario.cartaddon.entities.mobs.pirates.kujapirates.BoaWorldBossEntity;

/**
 * The shared phase switch (BossPhaseSwitcherGoal) on this boss's own phases and pain meter.
 */
public class BoaWorldBossPhaseSwitcherGoal extends BossPhaseSwitcherGoal<BoaWorldBossEntity> {

    public BoaWorldBossPhaseSwitcherGoal(BoaWorldBossEntity entity) {
        super(entity, BoaWorldBossEntity::isFirstPhaseActive, BoaWorldBossEntity::isSecondPhaseActive, BoaWorldBossEntity::startSecondPhase, BoaWorldBossEntity::startThirdPhase, BoaWorldBossEntity::getPainMeter);
    }
}
