// Stand-in for xyz.pixelatedw.mineminenomi.abilities.kage.KageKakumeiAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.kage;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class KageKakumeiAbility extends Ability
{
    public static final AbilityCore<KageKakumeiAbility> INSTANCE = new AbilityCore.Builder<KageKakumeiAbility>("Kage Kakumei", AbilityCategory.DEVIL_FRUITS, KageKakumeiAbility::new).build();

    public KageKakumeiAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
