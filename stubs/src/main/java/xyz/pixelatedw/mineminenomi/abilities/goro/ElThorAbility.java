// Stand-in for xyz.pixelatedw.mineminenomi.abilities.goro.ElThorAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.goro;

import java.awt.Color;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class ElThorAbility extends Ability
{
    public static final AbilityCore<ElThorAbility> INSTANCE = new AbilityCore.Builder<ElThorAbility>("El Thor", AbilityCategory.DEVIL_FRUITS, ElThorAbility::new).build();

    public static final Color BLUE_THUNDER = new Color(110, 170, 255);
    public static final Color YELLOW_THUNDER = new Color(255, 230, 90);

    public ElThorAbility(AbilityCore<?> core)
    {
        // Only passes the core up: unlike the host mod's ability, this stub adds no components or
        // use events, so using it does nothing.
        super(core);
    }
}
