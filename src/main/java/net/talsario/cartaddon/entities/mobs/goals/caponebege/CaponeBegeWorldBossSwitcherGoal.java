package net.talsario.cartaddon.entities.mobs.goals.caponebege;

import net.talsario.cartaddon.entities.mobs.pirates.firetankpirates.CaponeBegeWorldBossEntity;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.TickedGoal;

/**
 * Moves the boss on to its next phase: the second phase once its health is 70% or less, the third
 * (hard difficulty or above only) once its revenge passes half or its health is 50% or less. The
 * switch happens inside the start check, one step per check, only while it has a live target.
 */
public class CaponeBegeWorldBossSwitcherGoal extends TickedGoal<CaponeBegeWorldBossEntity> {

    public CaponeBegeWorldBossSwitcherGoal(CaponeBegeWorldBossEntity entity) {
        super(entity);
    }

    @Override
    public boolean func_75250_a() {
        if (!GoalUtil.hasAliveTarget(this.entity))
            return false;

        if (this.entity.isFirstPhaseActive() && this.trySwitchToSecondPhase()) {
            this.entity.startSecondPhase();
            return true;
        }

        if (this.entity.isSecondPhaseActive() && this.trySwitchToThirdPhase()) {
            this.entity.startThirdPhase();
            return true;
        }

        return false;
    }

    private boolean trySwitchToSecondPhase() {
        return !GoalUtil.hasHealthAbovePercentage(this.entity, 70);
    }

    private boolean trySwitchToThirdPhase() {
        if (!this.entity.isDifficultyHardOrAbove())
            return false;
        // Revenge above half wins over health, so the third phase can start near full health.
        if (this.entity.getPainMeter().getRevengePercentage() > 0.5F)
            return true;
        return !GoalUtil.hasHealthAbovePercentage(this.entity, 50);
    }

    @Override
    public boolean func_75253_b() {
        // Never continues; each switch is a one-shot run made from the start check.
        return false;
    }
}
