// Stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiEmissionAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.haki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class BusoshokuHakiEmissionAbility extends Ability
{
    public static final AbilityCore<BusoshokuHakiEmissionAbility> INSTANCE = new AbilityCore.Builder<BusoshokuHakiEmissionAbility>("Busoshoku Haki Emission", AbilityCategory.HAKI, BusoshokuHakiEmissionAbility::new).build();

    protected final ContinuousComponent continuousComponent = new ContinuousComponent(this);

    public BusoshokuHakiEmissionAbility(AbilityCore<?> core)
    {
        super(core);
        this.addComponents(this.continuousComponent);
    }

    public boolean isContinuous()
    {
        return this.continuousComponent.isContinuous();
    }
}
