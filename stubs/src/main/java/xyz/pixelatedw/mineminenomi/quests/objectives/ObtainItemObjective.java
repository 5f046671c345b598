// Stand-in for xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.quests.objectives;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;

/**
 * Progress is the number of matching items in the player's inventory, up to the count.
 */
public class ObtainItemObjective extends Objective
{
    private final Predicate<ItemStack> check;

    public ObtainItemObjective(String title, int count, Supplier<Item> item)
    {
        this(title, count, (Predicate<ItemStack>) stack -> stack.func_77973_b() == item.get());
    }

    public ObtainItemObjective(String title, int count, Predicate<ItemStack> check)
    {
        super(title);
        this.setMaxProgress(count);
        this.check = check;
    }

    /**
     * Counts the matching items the player holds and sets the progress to it.
     */
    public boolean checkItems(PlayerEntity player)
    {
        if (this.isLocked())
            return false;
        int found = 0;
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
        {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            if (!stack.func_190926_b() && this.check.test(stack))
                found += stack.func_190916_E();
        }
        this.setProgress(player, found, true);
        return this.isComplete();
    }
}
