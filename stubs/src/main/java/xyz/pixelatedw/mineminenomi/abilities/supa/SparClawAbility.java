// Stand-in for xyz.pixelatedw.mineminenomi.abilities.supa.SparClawAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.supa;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class SparClawAbility extends Ability
{
    public static final AbilityCore<SparClawAbility> INSTANCE = new AbilityCore.Builder<SparClawAbility>("Spar Claw", AbilityCategory.DEVIL_FRUITS, SparClawAbility::new).build();

    protected final ContinuousComponent continuousComponent = new ContinuousComponent(this);

    public SparClawAbility(AbilityCore<?> core)
    {
        super(core);
        this.addComponents(this.continuousComponent);
    }

    public boolean isContinuous()
    {
        return this.continuousComponent.isContinuous();
    }
}
