/*
 * Advances the boss through three combat phases, but only while it has a living target. The start
 * check moves phase one to phase two once health is no longer above 70 percent. It moves phase two
 * to phase three only on hard difficulty or above, either when the pain meter's revenge percentage
 * exceeds 0.5 or when health is no longer above 50 percent. The phase is changed inside the start
 * check itself, so the goal does its work without running.
 */
package net.talsario.cartaddon.entities.mobs.goals.perona;

import net.talsario.cartaddon.entities.mobs.pirates.thrillerbarkpirates.PeronaBossEntity;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.TickedGoal;

public class PeronaPhaseSwitcherGoal extends TickedGoal<PeronaBossEntity>
{
    public PeronaPhaseSwitcherGoal(PeronaBossEntity entity)
    {
        super(entity);
    }

    @Override
    public boolean func_75250_a()
    {
        if (!GoalUtil.hasAliveTarget(this.entity))
            return false;

        // Returning right after the switch means one call advances by at most one phase.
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

    private boolean trySwitchToSecondPhase()
    {
        return !GoalUtil.hasHealthAbovePercentage(this.entity, 70);
    }

    private boolean trySwitchToThirdPhase()
    {
        if (!this.entity.isDifficultyHardOrAbove())
            return false;

        // The revenge check comes first, so high revenge forces phase three even when health is
        // still above 50 percent.
        if (this.entity.getPainMeter().getRevengePercentage() > 0.5F)
            return true;

        return !GoalUtil.hasHealthAbovePercentage(this.entity, 50);
    }

    @Override
    public boolean func_75253_b()
    {
        // Always false, so the goal stops as soon as it starts.
        return false;
    }
}
