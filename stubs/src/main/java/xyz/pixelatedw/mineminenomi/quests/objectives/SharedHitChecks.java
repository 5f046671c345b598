// Stand-in for xyz.pixelatedw.mineminenomi.quests.objectives.SharedHitChecks (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.quests.objectives;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;

public class SharedHitChecks
{
    /**
     * Passes hits whose damage came from the given ability.
     */
    public static HitEntityObjective.ICheckHit checkAbilitySource(AbilityCore<?> core)
    {
        return (player, target, source, amount) -> source instanceof AbilityDamageSource && core.equals(((AbilityDamageSource) source).getAbilitySource());
    }
}
