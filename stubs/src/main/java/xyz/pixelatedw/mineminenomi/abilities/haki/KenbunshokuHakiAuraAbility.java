// Stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.KenbunshokuHakiAuraAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.haki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class KenbunshokuHakiAuraAbility extends Ability
{
    public static final AbilityCore<KenbunshokuHakiAuraAbility> INSTANCE = new AbilityCore.Builder<KenbunshokuHakiAuraAbility>("Kenbunshoku Haki Aura", AbilityCategory.HAKI, KenbunshokuHakiAuraAbility::new).build();

    protected final ContinuousComponent continuousComponent = new ContinuousComponent(this);

    public KenbunshokuHakiAuraAbility(AbilityCore<?> core)
    {
        super(core);
        this.addComponents(this.continuousComponent);
    }

    public boolean isContinuous()
    {
        return this.continuousComponent.isContinuous();
    }
}
