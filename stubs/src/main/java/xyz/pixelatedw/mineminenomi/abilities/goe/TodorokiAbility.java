// Stand-in for xyz.pixelatedw.mineminenomi.abilities.goe.TodorokiAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.goe;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class TodorokiAbility extends Ability
{
    public static final AbilityCore<TodorokiAbility> INSTANCE = new AbilityCore.Builder<TodorokiAbility>("Todoroki", AbilityCategory.DEVIL_FRUITS, TodorokiAbility::new).build();

    public TodorokiAbility(AbilityCore<?> core)
    {
        // Only passes the core up: unlike the host mod's ability, this stub adds no components or
        // use events, so using it does nothing.
        super(core);
    }
}
