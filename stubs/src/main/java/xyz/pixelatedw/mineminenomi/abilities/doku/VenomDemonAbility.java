// Stand-in for xyz.pixelatedw.mineminenomi.abilities.doku.VenomDemonAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.doku;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class VenomDemonAbility extends Ability
{
    public static final AbilityCore<VenomDemonAbility> INSTANCE = new AbilityCore.Builder<VenomDemonAbility>("Venom Demon", AbilityCategory.DEVIL_FRUITS, VenomDemonAbility::new).build();

    public VenomDemonAbility(AbilityCore<?> core)
    {
        // Only passes the core up: unlike the host mod's ability, this stub adds no components or
        // use events, so using it does nothing.
        super(core);
    }
}
