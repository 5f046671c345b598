/*
 * Binds the generic phase-switching goal to this boss through method references and keeps no state
 * of its own.
 */
package net.talsario.cartaddon.entities.mobs.goals.caponebege;

import net.talsario.cartaddon.entities.mobs.goals.BossPhaseSwitcherGoal;
import net.talsario.cartaddon.entities.mobs.pirates.firetankpirates.CaponeBegeWorldBossEntity;

/**
 * The shared phase switch (BossPhaseSwitcherGoal) on this boss's own phases and pain meter.
 */
public class CaponeBegeWorldBossSwitcherGoal extends BossPhaseSwitcherGoal<CaponeBegeWorldBossEntity> {

    /**
     * The base goal's type parameter is this concrete boss, so each reference below resolves
     * against its methods.
     */
    public CaponeBegeWorldBossSwitcherGoal(CaponeBegeWorldBossEntity entity) {
        // Arguments are positional: the two phase checks, then the second- and third-phase
        // starters, then the pain meter; swapping two references of one functional type would
        // still compile.
        super(entity, CaponeBegeWorldBossEntity::isFirstPhaseActive, CaponeBegeWorldBossEntity::isSecondPhaseActive, CaponeBegeWorldBossEntity::startSecondPhase, CaponeBegeWorldBossEntity::startThirdPhase, CaponeBegeWorldBossEntity::getPainMeter);
    }
}
