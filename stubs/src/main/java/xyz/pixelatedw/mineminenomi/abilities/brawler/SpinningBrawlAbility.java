// Stand-in for xyz.pixelatedw.mineminenomi.abilities.brawler.SpinningBrawlAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.brawler;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class SpinningBrawlAbility extends Ability
{
    public static final AbilityCore<SpinningBrawlAbility> INSTANCE = new AbilityCore.Builder<SpinningBrawlAbility>("Spinning Brawl", AbilityCategory.STYLE, SpinningBrawlAbility::new).build();

    protected final ContinuousComponent continuousComponent = new ContinuousComponent(this);

    public SpinningBrawlAbility(AbilityCore<?> core)
    {
        super(core);
        this.addComponents(this.continuousComponent);
    }

    public boolean isContinuous()
    {
        return this.continuousComponent.isContinuous();
    }
}
