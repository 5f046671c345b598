/*
 * Builds the Perona world boss's phase-switch goal by handing five accessors of
 * PeronaWorldBossEntity to BossPhaseSwitcherGoal; the subclass adds nothing else.
 */
package net.talsario.cartaddon.entities.mobs.goals.perona;

import net.talsario.cartaddon.entities.mobs.goals.BossPhaseSwitcherGoal;
import net.talsario.cartaddon.entities.mobs.pirates.thrillerbarkpirates.worldboss.PeronaWorldBossEntity;

/**
 * The shared phase switch (BossPhaseSwitcherGoal) on this boss's own phases and pain meter.
 */
public class PeronaWorldBossPhaseSwitcherGoal extends BossPhaseSwitcherGoal<PeronaWorldBossEntity>
{
    public PeronaWorldBossPhaseSwitcherGoal(PeronaWorldBossEntity entity)
    {
        // The arguments are positional: first the two phase checks, then the starters for phases
        // two and three, then the pain meter getter, so keep that order.
        super(entity, PeronaWorldBossEntity::isFirstPhaseActive, PeronaWorldBossEntity::isSecondPhaseActive, PeronaWorldBossEntity::startSecondPhase, PeronaWorldBossEntity::startThirdPhase, PeronaWorldBossEntity::getPainMeter);
    }
}
