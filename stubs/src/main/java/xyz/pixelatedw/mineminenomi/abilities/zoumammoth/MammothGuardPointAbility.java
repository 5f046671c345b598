// Stand-in for xyz.pixelatedw.mineminenomi.abilities.zoumammoth.MammothGuardPointAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.zoumammoth;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class MammothGuardPointAbility extends Ability
{
    public static final AbilityCore<MammothGuardPointAbility> INSTANCE = new AbilityCore.Builder<MammothGuardPointAbility>("Mammoth Guard Point", AbilityCategory.DEVIL_FRUITS, MammothGuardPointAbility::new).build();

    public MammothGuardPointAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
