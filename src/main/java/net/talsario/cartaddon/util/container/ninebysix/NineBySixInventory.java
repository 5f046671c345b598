/*
 * Holds 54 item stacks that live in a player's persistent data under NBT_KEY rather than in a
 * block or item. The constructor fills the slots from that data straight away, and save rewrites
 * the whole list, so a new instance shows whatever was last saved for that player.
 */
package net.talsario.cartaddon.util.container.ninebysix;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

public class NineBySixInventory extends Inventory
{
    public static final String NBT_KEY = "NineBySixPocketInventory";
    public static final int SIZE = 54;

    public NineBySixInventory(PlayerEntity owner) {
        super(SIZE);
        load(owner);
    }

    private void load(PlayerEntity owner) {
        CompoundNBT persistentData = owner.getPersistentData();
        // 9 = list tag, 10 = compound tag
        if (!persistentData.func_150297_b(NBT_KEY, 9)) {
            return;
        }
        ListNBT list = persistentData.func_150295_c(NBT_KEY, 10);
        for (int i = 0; i < list.size(); i ++)
        {
            CompoundNBT slotTag = list.func_150305_b(i);
            // The byte is read unsigned, so values run from 0 to 255. The check below drops any
            // index of 54 or more, for example a stored -1, which reads as 255.
            int slot = slotTag.func_74771_c("NineBySixSlot") & 0xff;
            if (slot < SIZE) {
                this.func_70299_a(slot, ItemStack.func_199557_a(slotTag));
            }
        }

    }

    public void save(PlayerEntity owner) {
        ListNBT list = new ListNBT();
        for (int slot = 0; slot < SIZE; slot ++)
        {
            ItemStack stack = this.func_70301_a(slot);
            if (!stack.func_190926_b())
            {
                CompoundNBT slotTag = new CompoundNBT();
                // The highest index is 53, which is below 127, so the byte cast round-trips
                // without going negative.
                slotTag.func_74774_a("NineBySixSlot", (byte)slot);
                stack.func_77955_b(slotTag);
                list.add(slotTag);
            }
        }
        // Replaces the earlier list under NBT_KEY instead of merging with it, so slots emptied
        // since the last save disappear from storage.
        owner.getPersistentData().func_218657_a(NBT_KEY, list);
    }
}
