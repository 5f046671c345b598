// Stand-in for xyz.pixelatedw.mineminenomi.api.events.stats.BountyEvent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.events.stats;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class BountyEvent extends PlayerEvent
{
    private final long amount;

    public BountyEvent(PlayerEntity player, long amount)
    {
        super(player);
        this.amount = amount;
    }

    public long getAmount()
    {
        return this.amount;
    }

    public static class Post extends BountyEvent
    {
        public Post(PlayerEntity player, long amount)
        {
            super(player, amount);
        }
    }
}
