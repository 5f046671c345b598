// Stand-in for xyz.pixelatedw.mineminenomi.events.abilities.AbilityProgressionEvents (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.events.abilities;

import net.minecraft.entity.player.PlayerEntity;

public class AbilityProgressionEvents
{
    public static void checkAllForNewUnlocks(PlayerEntity player)
    {
        checkForDevilFruitUnlocks(player);
    }

    public static void checkForDevilFruitUnlocks(PlayerEntity player)
    {
    }
}
