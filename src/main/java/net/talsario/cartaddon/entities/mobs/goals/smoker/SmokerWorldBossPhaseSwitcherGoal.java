/*
 * Wires SmokerWorldBossEntity into the shared phase-switch goal; the subclass only passes the
 * boss's own accessors up.
 */
package net.talsario.cartaddon.entities.mobs.goals.smoker;

import net.talsario.cartaddon.entities.mobs.goals.BossPhaseSwitcherGoal;
import net.talsario.cartaddon.entities.mobs.marines.worldboss.SmokerWorldBossEntity;

/**
 * The shared phase switch (BossPhaseSwitcherGoal) on this boss's own phases and pain meter.
 */
public class SmokerWorldBossPhaseSwitcherGoal extends BossPhaseSwitcherGoal<SmokerWorldBossEntity> {

    public SmokerWorldBossPhaseSwitcherGoal(SmokerWorldBossEntity entity) {
        // The five references go in the fixed order the superclass takes: two phase checks, two
        // phase starters, then the pain meter.
        super(entity, SmokerWorldBossEntity::isFirstPhaseActive, SmokerWorldBossEntity::isSecondPhaseActive, SmokerWorldBossEntity::startSecondPhase, SmokerWorldBossEntity::startThirdPhase, SmokerWorldBossEntity::getPainMeter);
    }
}
