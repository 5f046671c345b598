// Stand-in for xyz.pixelatedw.mineminenomi.abilities.gura.GuraImmunityAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.gura;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class GuraImmunityAbility extends Ability
{
    public static final AbilityCore<GuraImmunityAbility> INSTANCE = new AbilityCore.Builder<GuraImmunityAbility>("Gura Immunity", AbilityCategory.DEVIL_FRUITS, GuraImmunityAbility::new).build();

    public GuraImmunityAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
