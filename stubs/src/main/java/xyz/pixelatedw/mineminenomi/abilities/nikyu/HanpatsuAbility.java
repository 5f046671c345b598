// Stand-in for xyz.pixelatedw.mineminenomi.abilities.nikyu.HanpatsuAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.nikyu;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class HanpatsuAbility extends Ability
{
    public static final AbilityCore<HanpatsuAbility> INSTANCE = new AbilityCore.Builder<HanpatsuAbility>("Hanpatsu", AbilityCategory.DEVIL_FRUITS, HanpatsuAbility::new).build();

    public HanpatsuAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
