// Stand-in for xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.quests.objectives;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;

import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;

/**
 * Counts the player's kills that pass its check.
 */
public class KillEntityObjective extends Objective
{
    protected final ICheckKill check;

    public KillEntityObjective(String title, int count, ICheckKill check)
    {
        super(title);
        this.setMaxProgress(count);
        this.check = check;
    }

    /**
     * Called when the player kills target with source; true when the kill counted.
     */
    public boolean checkKill(PlayerEntity player, LivingEntity target, DamageSource source)
    {
        if (this.isLocked() || this.isComplete() || (this.check != null && !this.check.test(player, target, source)))
            return false;
        this.alterProgress(player, 1);
        return true;
    }

    @FunctionalInterface
    public interface ICheckKill
    {
        boolean test(PlayerEntity player, LivingEntity target, DamageSource source);

        default ICheckKill and(ICheckKill other)
        {
            return (player, target, source) -> this.test(player, target, source) && other.test(player, target, source);
        }

        default ICheckKill or(ICheckKill other)
        {
            return (player, target, source) -> this.test(player, target, source) || other.test(player, target, source);
        }
    }
}
