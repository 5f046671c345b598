// Stand-in for xyz.pixelatedw.mineminenomi.quests.objectives.TimedSurvivalObjective (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.quests.objectives;

import net.minecraft.entity.player.PlayerEntity;

import xyz.pixelatedw.mineminenomi.api.quests.objectives.ISurviveObjective;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;

/**
 * Completes after the player has been checked for the given number of ticks.
 */
public class TimedSurvivalObjective extends Objective implements ISurviveObjective
{
    public TimedSurvivalObjective(String title, int ticks)
    {
        super(title);
        this.setMaxProgress(ticks);
    }

    @Override
    public boolean checkTime(PlayerEntity player)
    {
        return player.func_70089_S();
    }
}
