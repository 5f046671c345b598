// Stand-in for net.minecraft.inventory.container.SmithingTableContainer (Minecraft 1.16.5): holds only what this mod's jobs need.
package net.minecraft.inventory.container;

import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import xyz.pixelatedw.mineminenomi.api.events.SmithingTableEvent;

/**
 * The smithing table's base and addition inputs. Each change of the inputs posts the host's
 * SmithingTableEvent, whose recipe gives the result; taking the result spends the recipe's costs
 * from the base and the addition.
 */
public class SmithingTableContainer
{
    private ItemStack base = ItemStack.field_190927_a;
    private ItemStack addition = ItemStack.field_190927_a;
    private SmithingTableEvent recipe = new SmithingTableEvent(this.base, this.addition);

    public void setInputs(ItemStack base, ItemStack addition)
    {
        this.base = base;
        this.addition = addition;
        this.updateResult();
    }

    public ItemStack getResult()
    {
        return this.recipe.getResultStack();
    }

    public ItemStack takeResult()
    {
        ItemStack result = this.getResult();
        if (!result.func_190926_b())
        {
            this.base.func_190918_g(this.recipe.getBaseCost());
            this.addition.func_190918_g(this.recipe.getAdditionCost());
            this.updateResult();
        }
        return result;
    }

    private void updateResult()
    {
        this.recipe = new SmithingTableEvent(this.base, this.addition);
        MinecraftForge.EVENT_BUS.post(this.recipe);
    }
}
