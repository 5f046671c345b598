// Stand-in for xyz.pixelatedw.mineminenomi.abilities.saraaxolotl.AxolotlHealAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.saraaxolotl;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class AxolotlHealAbility extends Ability
{
    public static final AbilityCore<AxolotlHealAbility> INSTANCE = new AbilityCore.Builder<AxolotlHealAbility>("Axolotl Heal", AbilityCategory.DEVIL_FRUITS, AxolotlHealAbility::new).build();

    public AxolotlHealAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
