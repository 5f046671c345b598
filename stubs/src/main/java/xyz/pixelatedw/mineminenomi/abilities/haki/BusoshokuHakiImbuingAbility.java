// Stand-in for xyz.pixelatedw.mineminenomi.abilities.haki.BusoshokuHakiImbuingAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.haki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class BusoshokuHakiImbuingAbility extends Ability
{
    public static final AbilityCore<BusoshokuHakiImbuingAbility> INSTANCE = new AbilityCore.Builder<BusoshokuHakiImbuingAbility>("Busoshoku Haki Imbuing", AbilityCategory.HAKI, BusoshokuHakiImbuingAbility::new).build();

    protected final ContinuousComponent continuousComponent = new ContinuousComponent(this);

    public BusoshokuHakiImbuingAbility(AbilityCore<?> core)
    {
        super(core);
        this.addComponents(this.continuousComponent);
    }

    public boolean isContinuous()
    {
        return this.continuousComponent.isContinuous();
    }
}
