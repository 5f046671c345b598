package net.talsario.cartaddon.entities.mobs.goals.crocodile;

import net.talsario.cartaddon.entities.mobs.goals.BossPhaseSwitcherGoal;
import net.talsario.cartaddon.entities.mobs.pirates.crossguild.CrocodileEntity;

/**
 * The shared phase switch (BossPhaseSwitcherGoal) on this boss's own phases and pain meter.
 */
public class CrocodilePhaseSwitcherGoal extends BossPhaseSwitcherGoal<CrocodileEntity> {

    public CrocodilePhaseSwitcherGoal(CrocodileEntity entity) {
        super(entity, CrocodileEntity::isFirstPhaseActive, CrocodileEntity::isSecondPhaseActive, CrocodileEntity::startSecondPhase, CrocodileEntity::startThirdPhase, CrocodileEntity::getPainMeter);
    }
}
