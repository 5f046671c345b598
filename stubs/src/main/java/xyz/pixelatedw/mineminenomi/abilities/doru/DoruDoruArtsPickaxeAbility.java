// Stand-in for xyz.pixelatedw.mineminenomi.abilities.doru.DoruDoruArtsPickaxeAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.doru;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class DoruDoruArtsPickaxeAbility extends Ability
{
    public static final AbilityCore<DoruDoruArtsPickaxeAbility> INSTANCE = new AbilityCore.Builder<DoruDoruArtsPickaxeAbility>("Doru Doru Arts Pickaxe", AbilityCategory.DEVIL_FRUITS, DoruDoruArtsPickaxeAbility::new).build();

    public DoruDoruArtsPickaxeAbility(AbilityCore<?> core)
    {
        // Only passes the core up: unlike the host mod's ability, this stub adds no components or
        // use events, so using it does nothing.
        super(core);
    }
}
