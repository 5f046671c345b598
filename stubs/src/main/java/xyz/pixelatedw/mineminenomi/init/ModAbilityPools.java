// Stand-in for xyz.pixelatedw.mineminenomi.init.ModAbilityPools (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;

public class ModAbilityPools
{
    public static final AbilityPool2 GRAB_ABILITY = new AbilityPool2();
    public static final AbilityPool2 TEKKAI_LIKE = new AbilityPool2();
    public static final AbilityPool2 DODGE_ABILITY = new AbilityPool2();
}
