// Stand-in for xyz.pixelatedw.mineminenomi.abilities.yomi.KasuriutaFubukiGiriAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.yomi;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class KasuriutaFubukiGiriAbility extends Ability
{
    public static final AbilityCore<KasuriutaFubukiGiriAbility> INSTANCE = new AbilityCore.Builder<KasuriutaFubukiGiriAbility>("Kasuriuta Fubuki Giri", AbilityCategory.DEVIL_FRUITS, KasuriutaFubukiGiriAbility::new).build();

    public KasuriutaFubukiGiriAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
