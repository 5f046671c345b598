/*
 * Routes the generic phase-switching goal to this boss's own methods by reference; nothing is
 * stored here beyond what the base holds.
 */
package net.talsario.cartaddon.entities.mobs.goals.pacifista;

import net.talsario.cartaddon.entities.mobs.goals.BossPhaseSwitcherGoal;
import net.talsario.cartaddon.entities.mobs.marines.worldboss.PacifistaWorldBossEntity;

/**
 * The shared phase switch (BossPhaseSwitcherGoal) on this boss's own phases and pain meter.
 */
public class PacifistaWorldBossPhaseSwitcherGoal extends BossPhaseSwitcherGoal<PacifistaWorldBossEntity> {

    /**
     * Typed to the concrete boss, matching the base goal's type parameter, so the references
     * resolve.
     */
    public PacifistaWorldBossPhaseSwitcherGoal(PacifistaWorldBossEntity entity) {
        // The order matters: two phase checks, then the second- and third-phase starters, then the
        // pain meter; exchanging references of the same functional type would still compile.
        super(entity, PacifistaWorldBossEntity::isFirstPhaseActive, PacifistaWorldBossEntity::isSecondPhaseActive, PacifistaWorldBossEntity::startSecondPhase, PacifistaWorldBossEntity::startThirdPhase, PacifistaWorldBossEntity::getPainMeter);
    }
}
