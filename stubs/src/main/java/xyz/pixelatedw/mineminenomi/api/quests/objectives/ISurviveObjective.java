// Stand-in for xyz.pixelatedw.mineminenomi.api.quests.objectives.ISurviveObjective (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.quests.objectives;

import net.minecraft.entity.player.PlayerEntity;

/**
 * An objective that counts a step each time checkTime returns true (checked every player tick).
 */
public interface ISurviveObjective
{
    boolean checkTime(PlayerEntity player);
}
