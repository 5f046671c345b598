// Stand-in for xyz.pixelatedw.mineminenomi.abilities.moku.MokuImmunityAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.moku;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class MokuImmunityAbility extends Ability
{
    public static final AbilityCore<MokuImmunityAbility> INSTANCE = new AbilityCore.Builder<MokuImmunityAbility>("Moku Immunity", AbilityCategory.DEVIL_FRUITS, MokuImmunityAbility::new).build();

    public MokuImmunityAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
