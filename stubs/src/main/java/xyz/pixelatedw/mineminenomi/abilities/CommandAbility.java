// Stand-in for xyz.pixelatedw.mineminenomi.abilities.CommandAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities;

import net.minecraft.entity.MobEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class CommandAbility extends Ability
{
    public static final AbilityCore<CommandAbility> INSTANCE = new AbilityCore.Builder<CommandAbility>("Command", AbilityCategory.DEVIL_FRUITS, CommandAbility::new).build();

    public CommandAbility(AbilityCore<?> core)
    {
        super(core);
    }

    public static void addCommandGoals(MobEntity entity)
    {
    }
}
