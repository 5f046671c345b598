// Stand-in for xyz.pixelatedw.mineminenomi.abilities.RideableAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;

/** A passive that lets other entities ride the (transformed) user. */
public class RideableAbility extends PassiveAbility2
{
    public RideableAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
