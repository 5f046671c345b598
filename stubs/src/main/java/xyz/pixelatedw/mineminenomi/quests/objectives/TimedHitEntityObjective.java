// Stand-in for xyz.pixelatedw.mineminenomi.quests.objectives.TimedHitEntityObjective (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.quests.objectives;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;

/**
 * Counts hits that pass the check; the count starts over when more than the given seconds pass
 * after the first hit of a run.
 */
public class TimedHitEntityObjective extends HitEntityObjective
{
    private final int seconds;
    private long runStart = -1;

    public TimedHitEntityObjective(String title, int count, int seconds)
    {
        this(title, count, seconds, null);
    }

    public TimedHitEntityObjective(String title, int count, int seconds, ICheckHit check)
    {
        super(title, count, check);
        this.seconds = seconds;
    }

    @Override
    public boolean checkHit(PlayerEntity player, LivingEntity target, DamageSource source, float amount)
    {
        long now = player.field_70170_p.func_82737_E();
        if (this.runStart < 0 || now - this.runStart > this.seconds * 20L)
        {
            this.setProgress(player, 0, true);
            this.runStart = now;
        }
        return super.checkHit(player, target, source, amount);
    }
}
