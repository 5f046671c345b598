// Stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.KenbunshokuHakiFutureSightAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.haki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class KenbunshokuHakiFutureSightAbility extends Ability
{
    public static final AbilityCore<KenbunshokuHakiFutureSightAbility> INSTANCE = new AbilityCore.Builder<KenbunshokuHakiFutureSightAbility>("Kenbunshoku Haki Future Sight", AbilityCategory.HAKI, KenbunshokuHakiFutureSightAbility::new).build();

    protected final ContinuousComponent continuousComponent = new ContinuousComponent(this);

    public KenbunshokuHakiFutureSightAbility(AbilityCore<?> core)
    {
        super(core);
        this.addComponents(this.continuousComponent);
    }

    public boolean isContinuous()
    {
        return this.continuousComponent.isContinuous();
    }
}
