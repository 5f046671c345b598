// Stand-in for top.theillusivec4.curios.api.SlotResult (Curios): holds only what this mod calls.
package top.theillusivec4.curios.api;

import net.minecraft.item.ItemStack;

/**
 * A stack found in a curio slot, with the slot it was found in.
 */
public final class SlotResult
{
    private final SlotContext slotContext;
    private final ItemStack stack;

    public SlotResult(SlotContext slotContext, ItemStack stack)
    {
        this.slotContext = slotContext;
        this.stack = stack;
    }

    public ItemStack getStack()
    {
        return this.stack;
    }
}
