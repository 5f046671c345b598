// Stand-in for xyz.pixelatedw.mineminenomi.abilities.suna.DesertEncierroAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.suna;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class DesertEncierroAbility extends Ability
{
    public static final AbilityCore<DesertEncierroAbility> INSTANCE = new AbilityCore.Builder<DesertEncierroAbility>("Desert Encierro", AbilityCategory.DEVIL_FRUITS, DesertEncierroAbility::new).build();

    protected final ContinuousComponent continuousComponent = new ContinuousComponent(this);

    public DesertEncierroAbility(AbilityCore<?> core)
    {
        super(core);
        this.addComponents(this.continuousComponent);
    }

    public boolean isContinuous()
    {
        return this.continuousComponent.isContinuous();
    }
}
