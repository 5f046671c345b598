/*
 * Gives WhitebeardBossEntity the common phase-switch goal; this subclass only feeds
 * BossPhaseSwitcherGoal with the boss's accessors.
 */
package net.talsario.cartaddon.entities.mobs.goals.whitebeard;

import net.talsario.cartaddon.entities.mobs.goals.BossPhaseSwitcherGoal;
import net.talsario.cartaddon.entities.mobs.pirates.whitebeardpirates.WhitebeardBossEntity;

/**
 * The shared phase switch (BossPhaseSwitcherGoal) on this boss's own phases and pain meter.
 */
public class WhitebeardPhaseSwitcherGoal extends BossPhaseSwitcherGoal<WhitebeardBossEntity> {

    public WhitebeardPhaseSwitcherGoal(WhitebeardBossEntity entity) {
        // Order matters: the first- and second-phase checks come before the second- and
        // third-phase starters, and getPainMeter goes last.
        super(entity, WhitebeardBossEntity::isFirstPhaseActive, WhitebeardBossEntity::isSecondPhaseActive, WhitebeardBossEntity::startSecondPhase, WhitebeardBossEntity::startThirdPhase, WhitebeardBossEntity::getPainMeter);
    }
}
