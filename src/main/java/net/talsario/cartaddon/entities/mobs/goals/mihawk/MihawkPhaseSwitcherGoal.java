/*
 * Moves the mob through its fight phases, and only while it has a living target. The start check
 * itself switches the mob from its first phase to its second, or from its second to its third,
 * once that phase's condition holds. func_75253_b always returns false.
 */
package net.talsario.cartaddon.entities.mobs.goals.mihawk;

import net.talsario.cartaddon.entities.mobs.pirates.crossguild.MihawkEntity;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.TickedGoal;

public class MihawkPhaseSwitcherGoal extends TickedGoal<MihawkEntity> {

    public MihawkPhaseSwitcherGoal(MihawkEntity entity) {
        super(entity);
    }

    @Override
    public boolean func_75250_a() {
        if (!GoalUtil.hasAliveTarget(this.entity)) {
            return false;
        }

        // A first-phase switch returns before the third-phase test, so the mob advances one phase
        // per check.
        if (entity.isFirstPhaseActive() && this.trySwitchToSecondPhase()) {
            entity.startSecondPhase();
            return true;
        }

        if (this.entity.isSecondPhaseActive() && this.trySwitchToThirdPhase()) {
            entity.startThirdPhase();
            return true;
        }

        return false;
    }

    private boolean trySwitchToSecondPhase() {
        // Switches once health is no longer above 70 percent.
        return !GoalUtil.hasHealthAbovePercentage(this.entity, 70);
    }

    private boolean trySwitchToThirdPhase() {
        // Below hard difficulty, the mob stays in its second phase.
        if (!entity.isDifficultyHardOrAbove()) {
            return false;
        }

        // Revenge above one half forces the third phase whatever the health.
        if (entity.getPainMeter().getRevengePercentage() > 0.5f) {
            return true;
        }

        // Without enough revenge, the third phase needs health no longer above 50 percent, a lower
        // bar than the 70 used for the second phase.
        return !GoalUtil.hasHealthAbovePercentage(this.entity, 50);
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }
}
