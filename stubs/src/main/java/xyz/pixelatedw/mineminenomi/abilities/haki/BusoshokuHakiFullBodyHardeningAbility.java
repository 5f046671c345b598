// Stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiFullBodyHardeningAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.haki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class BusoshokuHakiFullBodyHardeningAbility extends Ability
{
    public static final AbilityCore<BusoshokuHakiFullBodyHardeningAbility> INSTANCE = new AbilityCore.Builder<BusoshokuHakiFullBodyHardeningAbility>("Busoshoku Haki Full Body Hardening", AbilityCategory.HAKI, BusoshokuHakiFullBodyHardeningAbility::new).build();

    protected final ContinuousComponent continuousComponent = new ContinuousComponent(this);

    public BusoshokuHakiFullBodyHardeningAbility(AbilityCore<?> core)
    {
        super(core);
        this.addComponents(this.continuousComponent);
    }

    public boolean isContinuous()
    {
        return this.continuousComponent.isContinuous();
    }
}
