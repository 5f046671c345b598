// Stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.haki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class HaoshokuHakiAbility extends Ability
{
    public static final AbilityCore<HaoshokuHakiAbility> INSTANCE = new AbilityCore.Builder<HaoshokuHakiAbility>("Haoshoku Haki", AbilityCategory.HAKI, HaoshokuHakiAbility::new).build();

    protected final ContinuousComponent continuousComponent = new ContinuousComponent(this);

    public HaoshokuHakiAbility(AbilityCore<?> core)
    {
        super(core);
        this.addComponents(this.continuousComponent);
    }

    public boolean isContinuous()
    {
        return this.continuousComponent.isContinuous();
    }
}
