// Stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiHardeningAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.haki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class BusoshokuHakiHardeningAbility extends Ability
{
    public static final AbilityCore<BusoshokuHakiHardeningAbility> INSTANCE = new AbilityCore.Builder<BusoshokuHakiHardeningAbility>("Busoshoku Haki Hardening", AbilityCategory.HAKI, BusoshokuHakiHardeningAbility::new).build();

    protected final ContinuousComponent continuousComponent = new ContinuousComponent(this);

    public BusoshokuHakiHardeningAbility(AbilityCore<?> core)
    {
        super(core);
        this.addComponents(this.continuousComponent);
    }

    public boolean isContinuous()
    {
        return this.continuousComponent.isContinuous();
    }
}
