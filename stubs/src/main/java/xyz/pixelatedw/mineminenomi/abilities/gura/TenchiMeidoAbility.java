// Stand-in for xyz.pixelatedw.mineminenomi.abilities.gura.TenchiMeidoAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.gura;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class TenchiMeidoAbility extends Ability
{
    public static final AbilityCore<TenchiMeidoAbility> INSTANCE = new AbilityCore.Builder<TenchiMeidoAbility>("Tenchi Meido", AbilityCategory.DEVIL_FRUITS, TenchiMeidoAbility::new).build();

    public TenchiMeidoAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
