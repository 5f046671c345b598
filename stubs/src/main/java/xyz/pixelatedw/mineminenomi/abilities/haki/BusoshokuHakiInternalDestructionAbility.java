// Stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiInternalDestructionAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.haki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class BusoshokuHakiInternalDestructionAbility extends Ability
{
    public static final AbilityCore<BusoshokuHakiInternalDestructionAbility> INSTANCE = new AbilityCore.Builder<BusoshokuHakiInternalDestructionAbility>("Busoshoku Haki Internal Destruction", AbilityCategory.HAKI, BusoshokuHakiInternalDestructionAbility::new).build();

    protected final ContinuousComponent continuousComponent = new ContinuousComponent(this);

    public BusoshokuHakiInternalDestructionAbility(AbilityCore<?> core)
    {
        super(core);
        this.addComponents(this.continuousComponent);
    }

    public boolean isContinuous()
    {
        return this.continuousComponent.isContinuous();
    }
}
