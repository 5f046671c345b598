// Stand-in for net.minecraft.inventory.container.Container (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IWorldPosCallable;
import net.minecraft.util.IntReferenceHolder;

public abstract class Container
{
    public final List<Slot> field_75151_b = new ArrayList<>();
    private final List<IntReferenceHolder> trackedInts = new ArrayList<>();
    @Nullable
    private final ContainerType<?> containerType;
    private final int windowId;

    protected Container(@Nullable ContainerType<?> type, int windowId)
    {
        this.containerType = type;
        this.windowId = windowId;
    }

    public ContainerType<?> func_216957_a()
    {
        if (this.containerType == null)
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        return this.containerType;
    }

    protected Slot func_75146_a(Slot slot)
    {
        this.field_75151_b.add(slot);
        return slot;
    }

    protected IntReferenceHolder func_216958_a(IntReferenceHolder holder)
    {
        this.trackedInts.add(holder);
        return holder;
    }

    public abstract boolean func_75145_c(PlayerEntity player);

    public ItemStack func_82846_b(PlayerEntity player, int index)
    {
        return ItemStack.field_190927_a;
    }

    /**
     * Does nothing here; the game's Container drops the item the player holds on the cursor.
     */
    public void func_75134_a(PlayerEntity player)
    {
    }

    /**
     * Empty here; the game sends changed slots and tracked ints to its listeners.
     */
    public void func_75142_b()
    {
    }

    /**
     * Only checks for a player; the game also needs the block at the position and the player
     * within eight blocks of it.
     */
    protected static boolean func_216963_a(IWorldPosCallable access, PlayerEntity player, Block block)
    {
        return player != null;
    }

    protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverse)
    {
        boolean moved = false;
        if (stack.func_77976_d() > 1)
        {
            int i = reverse ? endIndex - 1 : startIndex;
            while (!stack.func_190926_b() && (reverse ? i >= startIndex : i < endIndex))
            {
                Slot slot = this.field_75151_b.get(i);
                ItemStack current = slot.func_75211_c();
                if (!current.func_190926_b() && ItemStack.func_179545_c(stack, current) && ItemStack.func_77970_a(stack, current))
                {
                    int max = Math.min(slot.stackLimit(current), stack.func_77976_d());
                    int total = current.func_190916_E() + stack.func_190916_E();
                    if (total <= max)
                    {
                        stack.func_190920_e(0);
                        current.func_190920_e(total);
                        slot.func_75218_e();
                        moved = true;
                    }
                    else if (current.func_190916_E() < max)
                    {
                        stack.func_190918_g(max - current.func_190916_E());
                        current.func_190920_e(max);
                        slot.func_75218_e();
                        moved = true;
                    }
                }
                i += reverse ? -1 : 1;
            }
        }
        if (!stack.func_190926_b())
        {
            int i = reverse ? endIndex - 1 : startIndex;
            while (reverse ? i >= startIndex : i < endIndex)
            {
                Slot slot = this.field_75151_b.get(i);
                if (slot.func_75211_c().func_190926_b() && slot.func_75214_a(stack))
                {
                    int max = slot.stackLimit(stack);
                    slot.func_75215_d(stack.func_77979_a(Math.min(stack.func_190916_E(), max)));
                    moved = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return moved;
    }
}
