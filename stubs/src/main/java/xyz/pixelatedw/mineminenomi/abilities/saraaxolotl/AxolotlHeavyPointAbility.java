// Stand-in for xyz.pixelatedw.mineminenomi.abilities.saraaxolotl.AxolotlHeavyPointAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.saraaxolotl;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class AxolotlHeavyPointAbility extends Ability
{
    public static final AbilityCore<AxolotlHeavyPointAbility> INSTANCE = new AbilityCore.Builder<AxolotlHeavyPointAbility>("Axolotl Heavy Point", AbilityCategory.DEVIL_FRUITS, AxolotlHeavyPointAbility::new).build();

    public AxolotlHeavyPointAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
