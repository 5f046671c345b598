// Stand-in for xyz.pixelatedw.mineminenomi.quests.objectives.UseAbilityObjective (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.quests.objectives;

import net.minecraft.entity.player.PlayerEntity;

import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;

/**
 * Counts the player's ability uses that pass its check.
 */
public class UseAbilityObjective extends Objective
{
    private final ICheckUse check;

    public UseAbilityObjective(String title, int count, ICheckUse check)
    {
        super(title);
        this.setMaxProgress(count);
        this.check = check;
    }

    /**
     * Called when the player uses ability; true when the use counted.
     */
    public boolean checkAbilityUse(PlayerEntity player, IAbility ability)
    {
        if (this.isLocked() || this.isComplete() || (this.check != null && !this.check.test(player, ability)))
            return false;
        this.alterProgress(player, 1);
        return true;
    }

    @FunctionalInterface
    public interface ICheckUse
    {
        boolean test(PlayerEntity player, IAbility ability);
    }
}
