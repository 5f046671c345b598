// Stand-in for xyz.pixelatedw.mineminenomi.quests.objectives.HitEntityObjective (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.quests.objectives;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;

import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;

/**
 * Counts the player's hits that pass its check.
 */
public class HitEntityObjective extends Objective
{
    protected final ICheckHit check;

    public HitEntityObjective(String title, int count, ICheckHit check)
    {
        super(title);
        this.setMaxProgress(count);
        this.check = check;
    }

    /**
     * Called when the player hurts target with source for amount; true when the hit counted.
     */
    public boolean checkHit(PlayerEntity player, LivingEntity target, DamageSource source, float amount)
    {
        if (this.isLocked() || this.isComplete() || (this.check != null && !this.check.test(player, target, source, amount)))
            return false;
        this.alterProgress(player, 1);
        return true;
    }

    @FunctionalInterface
    public interface ICheckHit
    {
        boolean test(PlayerEntity player, LivingEntity target, DamageSource source, float amount);

        default ICheckHit and(ICheckHit other)
        {
            return (player, target, source, amount) -> this.test(player, target, source, amount) && other.test(player, target, source, amount);
        }
    }
}
