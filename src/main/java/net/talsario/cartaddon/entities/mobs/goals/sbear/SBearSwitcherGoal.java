package net.talsario.cartaddon.entities.mobs.goals.sbear;

import net.talsario.cartaddon.entities.mobs.goals.BossPhaseSwitcherGoal;
import net.talsario.cartaddon.entities.mobs.marines.SBearEntity;

/**
 * The shared phase switch (BossPhaseSwitcherGoal) on this boss's own phases and pain meter.
 */
public class SBearSwitcherGoal extends BossPhaseSwitcherGoal<SBearEntity> {

    public SBearSwitcherGoal(SBearEntity entity) {
        super(entity, SBearEntity::isFirstPhaseActive, SBearEntity::isSecondPhaseActive, SBearEntity::startSecondPhase, SBearEntity::startThirdPhase, SBearEntity::getPainMeter);
    }
}
