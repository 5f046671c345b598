// Stand-in for xyz.pixelatedw.mineminenomi.abilities.LogiaHeatImmunityAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class LogiaHeatImmunityAbility extends Ability
{
    public static final AbilityCore<LogiaHeatImmunityAbility> INSTANCE = new AbilityCore.Builder<LogiaHeatImmunityAbility>("Logia Heat Immunity", AbilityCategory.DEVIL_FRUITS, LogiaHeatImmunityAbility::new).build();

    public LogiaHeatImmunityAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
