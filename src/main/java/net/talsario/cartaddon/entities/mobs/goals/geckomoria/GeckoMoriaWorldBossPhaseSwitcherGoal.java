/*
 * Hands this boss's own phase checks, phase starters and pain meter to the generic phase-switching
 * goal, which holds the logic.
 */
package net.talsario.cartaddon.entities.mobs.goals.geckomoria;

import net.talsario.cartaddon.entities.mobs.goals.BossPhaseSwitcherGoal;
import net.talsario.cartaddon.entities.mobs.pirates.thrillerbarkpirates.worldboss.GeckoMoriaWorldBossEntity;

/**
 * The shared phase switch (BossPhaseSwitcherGoal) on this boss's own phases and pain meter.
 */
public class GeckoMoriaWorldBossPhaseSwitcherGoal extends BossPhaseSwitcherGoal<GeckoMoriaWorldBossEntity> {

    /**
     * Takes the concrete boss type, the one given as the base goal's type parameter, so the
     * references can resolve.
     */
    public GeckoMoriaWorldBossPhaseSwitcherGoal(GeckoMoriaWorldBossEntity entity) {
        // Keep this order: first-phase check, second-phase check, start second phase, start third
        // phase, pain meter; references of the same shape would still compile in the wrong slot.
        super(entity, GeckoMoriaWorldBossEntity::isFirstPhaseActive, GeckoMoriaWorldBossEntity::isSecondPhaseActive, GeckoMoriaWorldBossEntity::startSecondPhase, GeckoMoriaWorldBossEntity::startThirdPhase, GeckoMoriaWorldBossEntity::getPainMeter);
    }
}
