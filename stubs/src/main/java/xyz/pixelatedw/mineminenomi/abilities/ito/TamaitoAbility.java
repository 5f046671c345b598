// Stand-in for xyz.pixelatedw.mineminenomi.abilities.ito.TamaitoAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.ito;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class TamaitoAbility extends Ability
{
    public static final AbilityCore<TamaitoAbility> INSTANCE = new AbilityCore.Builder<TamaitoAbility>("Tamaito", AbilityCategory.DEVIL_FRUITS, TamaitoAbility::new).build();

    public TamaitoAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
