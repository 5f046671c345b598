package net.talsario.cartaddon.entities.mobs.goals.sabo;

import net.talsario.cartaddon.entities.mobs.goals.BossPhaseSwitcherGoal;
import net.talsario.cartaddon.entities.mobs.rev.SaboEntity;

/**
 * The shared phase switch (BossPhaseSwitcherGoal) on this boss's own phases and pain meter.
 */
public class SaboSwitcherGoal extends BossPhaseSwitcherGoal<SaboEntity> {

    public SaboSwitcherGoal(SaboEntity entity) {
        super(entity, SaboEntity::isFirstPhaseActive, SaboEntity::isSecondPhaseActive, SaboEntity::startSecondPhase, SaboEntity::startThirdPhase, SaboEntity::getPainMeter);
    }
}
