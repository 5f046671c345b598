/*
 * Supplies the generic phase-switching goal with this boss's phase checks, phase starters and pain
 * meter, adding no behaviour.
 */
package net.talsario.cartaddon.entities.mobs.goals.mihawk;

import net.talsario.cartaddon.entities.mobs.goals.BossPhaseSwitcherGoal;
import net.talsario.cartaddon.entities.mobs.pirates.crossguild.worldboss.MihawkWorldBossEntity;

/**
 * The shared phase switch (BossPhaseSwitcherGoal) on this boss's own phases and pain meter.
 */
public class MihawkWorldBossPhaseSwitcherGoal extends BossPhaseSwitcherGoal<MihawkWorldBossEntity> {

    /**
     * The concrete boss type is needed here so the references resolve against it.
     */
    public MihawkWorldBossPhaseSwitcherGoal(MihawkWorldBossEntity entity) {
        // The base takes these in order: phase-one check, phase-two check, phase-two start,
        // phase-three start, pain meter; two same-typed references swapped here would compile and
        // mix up phases.
        super(entity, MihawkWorldBossEntity::isFirstPhaseActive, MihawkWorldBossEntity::isSecondPhaseActive, MihawkWorldBossEntity::startSecondPhase, MihawkWorldBossEntity::startThirdPhase, MihawkWorldBossEntity::getPainMeter);
    }
}
