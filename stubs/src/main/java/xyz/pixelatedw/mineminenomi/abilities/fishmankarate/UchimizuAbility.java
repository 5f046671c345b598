// Stand-in for xyz.pixelatedw.mineminenomi.abilities.fishmankarate.UchimizuAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.fishmankarate;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class UchimizuAbility extends Ability
{
    public static final AbilityCore<UchimizuAbility> INSTANCE = new AbilityCore.Builder<UchimizuAbility>("Uchimizu", AbilityCategory.STYLE, UchimizuAbility::new).build();

    public UchimizuAbility(AbilityCore<?> core)
    {
        // Only passes the core up: unlike the host mod's ability, this stub adds no components or
        // use events, so using it does nothing.
        super(core);
    }
}
