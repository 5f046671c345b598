// Stand-in for xyz.pixelatedw.mineminenomi.abilities.moku.MokuLogiaAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.moku;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class MokuLogiaAbility extends Ability
{
    public static final AbilityCore<MokuLogiaAbility> INSTANCE = new AbilityCore.Builder<MokuLogiaAbility>("Moku Logia", AbilityCategory.DEVIL_FRUITS, MokuLogiaAbility::new).build();

    public MokuLogiaAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
