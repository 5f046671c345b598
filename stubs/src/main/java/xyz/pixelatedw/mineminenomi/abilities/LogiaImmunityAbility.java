// Stand-in for xyz.pixelatedw.mineminenomi.abilities.LogiaImmunityAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class LogiaImmunityAbility extends Ability
{
    public static final AbilityCore<LogiaImmunityAbility> INSTANCE = new AbilityCore.Builder<LogiaImmunityAbility>("Logia Immunity", AbilityCategory.DEVIL_FRUITS, LogiaImmunityAbility::new).build();

    public LogiaImmunityAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
