// Stand-in for xyz.pixelatedw.mineminenomi.abilities.kage.NightmareSoldiersAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.kage;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class NightmareSoldiersAbility extends Ability
{
    public static final AbilityCore<NightmareSoldiersAbility> INSTANCE = new AbilityCore.Builder<NightmareSoldiersAbility>("Nightmare Soldiers", AbilityCategory.DEVIL_FRUITS, NightmareSoldiersAbility::new).build();

    public NightmareSoldiersAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
