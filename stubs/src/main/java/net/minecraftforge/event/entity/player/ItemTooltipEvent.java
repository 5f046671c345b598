// Stand-in for net.minecraftforge.event.entity.player.ItemTooltipEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

/**
 * Posted when an item's tooltip is built; listeners edit the line list in place.
 */
public class ItemTooltipEvent extends PlayerEvent
{
    private final ItemStack itemStack;
    private final List<ITextComponent> toolTip;

    public ItemTooltipEvent(ItemStack itemStack, PlayerEntity player, List<ITextComponent> list)
    {
        super(player);
        this.itemStack = itemStack;
        this.toolTip = list;
    }

    public ItemStack getItemStack()
    {
        return this.itemStack;
    }

    public List<ITextComponent> getToolTip()
    {
        return this.toolTip;
    }
}
