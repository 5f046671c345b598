// Stand-in for xyz.pixelatedw.mineminenomi.abilities.supa.AtomicRushAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.supa;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class AtomicRushAbility extends Ability
{
    public static final AbilityCore<AtomicRushAbility> INSTANCE = new AbilityCore.Builder<AtomicRushAbility>("Atomic Rush", AbilityCategory.DEVIL_FRUITS, AtomicRushAbility::new).build();

    private int dashWaitTime;

    public AtomicRushAbility(AbilityCore<?> core)
    {
        super(core);
    }

    public void setDashWaitTime(int dashWaitTime)
    {
        this.dashWaitTime = dashWaitTime;
    }
}
