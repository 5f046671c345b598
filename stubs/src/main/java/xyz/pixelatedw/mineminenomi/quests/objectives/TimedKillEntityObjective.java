// Stand-in for xyz.pixelatedw.mineminenomi.quests.objectives.TimedKillEntityObjective (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.quests.objectives;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;

/**
 * Counts kills that pass the check; the count starts over when more than the given seconds pass
 * after the first kill of a run.
 */
public class TimedKillEntityObjective extends KillEntityObjective
{
    private final int seconds;
    private long runStart = -1;

    public TimedKillEntityObjective(String title, int count, int seconds, ICheckKill check)
    {
        super(title, count, check);
        this.seconds = seconds;
    }

    @Override
    public boolean checkKill(PlayerEntity player, LivingEntity target, DamageSource source)
    {
        long now = player.field_70170_p.func_82737_E();
        if (this.runStart < 0 || now - this.runStart > this.seconds * 20L)
        {
            this.setProgress(player, 0, true);
            this.runStart = now;
        }
        return super.checkKill(player, target, source);
    }
}
