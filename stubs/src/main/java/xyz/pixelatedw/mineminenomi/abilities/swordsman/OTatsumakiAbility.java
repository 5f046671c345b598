// Stand-in for xyz.pixelatedw.mineminenomi.abilities.swordsman.OTatsumakiAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.swordsman;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class OTatsumakiAbility extends Ability
{
    public static final AbilityCore<OTatsumakiAbility> INSTANCE = new AbilityCore.Builder<OTatsumakiAbility>("OTatsumaki", AbilityCategory.STYLE, OTatsumakiAbility::new).build();

    protected final ContinuousComponent continuousComponent = new ContinuousComponent(this);

    public OTatsumakiAbility(AbilityCore<?> core)
    {
        super(core);
        this.addComponents(this.continuousComponent);
    }

    public boolean isContinuous()
    {
        return this.continuousComponent.isContinuous();
    }
}
