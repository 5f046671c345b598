package net.talsario.cartaddon.entities.mobs.goals.smoker;

import net.talsario.cartaddon.entities.mobs.goals.BossPhaseSwitcherGoal;
import net.talsario.cartaddon.entities.mobs.marines.SmokerEntity;

/**
 * The shared phase switch (BossPhaseSwitcherGoal) on this boss's own phases and pain meter.
 */
public class SmokerSwitcherGoal extends BossPhaseSwitcherGoal<SmokerEntity> {

    public SmokerSwitcherGoal(SmokerEntity entity) {
        super(entity, SmokerEntity::isFirstPhaseActive, SmokerEntity::isSecondPhaseActive, SmokerEntity::startSecondPhase, SmokerEntity::startThirdPhase, SmokerEntity::getPainMeter);
    }
}
