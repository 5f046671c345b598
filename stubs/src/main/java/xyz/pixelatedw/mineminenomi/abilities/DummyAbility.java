// Stand-in for xyz.pixelatedw.mineminenomi.abilities.DummyAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class DummyAbility extends Ability
{
    public static final AbilityCore<DummyAbility> INSTANCE = new AbilityCore.Builder<DummyAbility>("Dummy", AbilityCategory.DEVIL_FRUITS, DummyAbility::new).build();

    public DummyAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
