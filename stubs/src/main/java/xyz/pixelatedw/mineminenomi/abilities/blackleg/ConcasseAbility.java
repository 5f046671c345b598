// Stand-in for xyz.pixelatedw.mineminenomi.abilities.blackleg.ConcasseAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.blackleg;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class ConcasseAbility extends Ability
{
    public static final AbilityCore<ConcasseAbility> INSTANCE = new AbilityCore.Builder<ConcasseAbility>("Concasse", AbilityCategory.STYLE, ConcasseAbility::new).build();

    protected final ContinuousComponent continuousComponent = new ContinuousComponent(this);

    public ConcasseAbility(AbilityCore<?> core)
    {
        super(core);
        this.addComponents(this.continuousComponent);
    }

    public boolean isContinuous()
    {
        return this.continuousComponent.isContinuous();
    }
}
