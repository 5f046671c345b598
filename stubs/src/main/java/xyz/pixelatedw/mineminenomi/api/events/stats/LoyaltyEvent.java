// Stand-in for xyz.pixelatedw.mineminenomi.api.events.stats.LoyaltyEvent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.events.stats;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class LoyaltyEvent extends PlayerEvent
{
    private final double amount;

    public LoyaltyEvent(PlayerEntity player, double amount)
    {
        super(player);
        this.amount = amount;
    }

    public double getAmount()
    {
        return this.amount;
    }
}
