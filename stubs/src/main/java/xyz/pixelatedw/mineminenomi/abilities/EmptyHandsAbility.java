// Stand-in for xyz.pixelatedw.mineminenomi.abilities.EmptyHandsAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class EmptyHandsAbility extends Ability
{
    public static final AbilityCore<EmptyHandsAbility> INSTANCE = new AbilityCore.Builder<EmptyHandsAbility>("Empty Hands", AbilityCategory.DEVIL_FRUITS, EmptyHandsAbility::new).build();

    private boolean paused;

    public EmptyHandsAbility(AbilityCore<?> core)
    {
        super(core);
    }

    public boolean isPaused()
    {
        return this.paused;
    }

    public void setPaused(boolean paused)
    {
        this.paused = paused;
    }
}
