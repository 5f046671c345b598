// Stand-in for xyz.pixelatedw.mineminenomi.abilities.moku.WhiteLauncherAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.moku;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class WhiteLauncherAbility extends Ability
{
    public static final AbilityCore<WhiteLauncherAbility> INSTANCE = new AbilityCore.Builder<WhiteLauncherAbility>("White Launcher", AbilityCategory.DEVIL_FRUITS, WhiteLauncherAbility::new).build();

    public WhiteLauncherAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
