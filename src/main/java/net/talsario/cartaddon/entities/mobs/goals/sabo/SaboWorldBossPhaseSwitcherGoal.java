package net.talsario.cartaddon.entities.mobs.goals.sabo;

import net.talsario.cartaddon.entities.mobs.goals.BossPhaseSwitcherGoal;
import net.talsario.cartaddon.entities.mobs.rev.worldboss.SaboWorldBossEntity;

/**
 * The shared phase switch (BossPhaseSwitcherGoal) on this boss's own phases and pain meter.
 */
public class SaboWorldBossPhaseSwitcherGoal extends BossPhaseSwitcherGoal<SaboWorldBossEntity> {

    public SaboWorldBossPhaseSwitcherGoal(SaboWorldBossEntity entity) {
        super(entity, SaboWorldBossEntity::isFirstPhaseActive, SaboWorldBossEntity::isSecondPhaseActive, SaboWorldBossEntity::startSecondPhase, SaboWorldBossEntity::startThirdPhase, SaboWorldBossEntity::getPainMeter);
    }
}
