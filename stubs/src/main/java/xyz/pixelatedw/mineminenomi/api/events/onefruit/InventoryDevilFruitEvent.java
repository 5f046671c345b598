// Stand-in for xyz.pixelatedw.mineminenomi.api.events.onefruit.InventoryDevilFruitEvent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.events.onefruit;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class InventoryDevilFruitEvent extends PlayerEvent
{
    private final AkumaNoMiItem fruit;
    private final String message;

    public InventoryDevilFruitEvent(PlayerEntity player, AkumaNoMiItem fruit, String message)
    {
        super(player);
        this.fruit = fruit;
        this.message = message;
    }

    public AkumaNoMiItem getFruit()
    {
        return this.fruit;
    }

    public String getMessage()
    {
        return this.message;
    }
}
