/*
 * Switches the world boss between three combat phases, acting only while a living target exists.
 * When the start check passes, it moves phase one to phase two once health drops to 70 percent or
 * lower. It moves phase two to phase three on hard difficulty or above, when revenge tops 0.5 or
 * health is no longer above 50 percent. The phase change is made inside the start check, and the
 * goal never continues after that.
 */
package net.talsario.cartaddon.entities.mobs.goals.ryuma;

import net.talsario.cartaddon.entities.mobs.pirates.thrillerbarkpirates.worldboss.RyumaWorldBossEntity;

import xyz.pixelatedw.mineminenomi.api.entities.GoalUtil;
import xyz.pixelatedw.mineminenomi.api.entities.ai.TickedGoal;

public class RyumaWorldBossPhaseSwitcherGoal extends TickedGoal<RyumaWorldBossEntity>
{
    public RyumaWorldBossPhaseSwitcherGoal(RyumaWorldBossEntity entity)
    {
        super(entity);
    }

    @Override
    public boolean func_75250_a()
    {
        if (!GoalUtil.hasAliveTarget(this.entity))
            return false;

        // The early return keeps the phase two to three check from running in the same call, so a
        // single check skips no phase.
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
        // Below hard difficulty the boss never leaves phase two.
        if (!this.entity.isDifficultyHardOrAbove())
            return false;

        if (this.entity.getPainMeter().getRevengePercentage() > 0.5F)
            return true;

        return !GoalUtil.hasHealthAbovePercentage(this.entity, 50);
    }

    @Override
    public boolean func_75253_b()
    {
        // Returning false ends the goal at once, since the start check has already done the work.
        return false;
    }
}
