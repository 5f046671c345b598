// Stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiInfusionAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.haki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class HaoshokuHakiInfusionAbility extends Ability
{
    public static final AbilityCore<HaoshokuHakiInfusionAbility> INSTANCE = new AbilityCore.Builder<HaoshokuHakiInfusionAbility>("Haoshoku Haki Infusion", AbilityCategory.HAKI, HaoshokuHakiInfusionAbility::new).build();

    protected final ContinuousComponent continuousComponent = new ContinuousComponent(this);

    public HaoshokuHakiInfusionAbility(AbilityCore<?> core)
    {
        super(core);
        this.addComponents(this.continuousComponent);
    }

    public boolean isContinuous()
    {
        return this.continuousComponent.isContinuous();
    }
}
