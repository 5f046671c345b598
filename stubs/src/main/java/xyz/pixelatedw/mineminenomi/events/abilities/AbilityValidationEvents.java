// Stand-in for xyz.pixelatedw.mineminenomi.events.abilities.AbilityValidationEvents (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.events.abilities;

import net.minecraft.entity.player.PlayerEntity;

public class AbilityValidationEvents
{
    public static void checkForPossibleFruitAbilities(PlayerEntity player)
    {
    }
}
