/*
 * Stores the Pocket chest's slots under one key of the owner's persistent data, as a list of item
 * compounds that each carry their slot number as a byte.
 */
package net.talsario.cartaddon.abilities.poke.util;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

/**
 * The Pocket ability's chest: 27 slots kept in the owner's persistent data, so the items stay
 * between uses. Loaded on construction; save writes them back.
 */
public class PokeInventory extends Inventory
{
    public static final String NBT_KEY = "PokePocketInventory";
    public static final int SIZE = 27;

    public PokeInventory(ServerPlayerEntity owner)
    {
        super(SIZE);
        this.load(owner);
    }

    private void load(ServerPlayerEntity owner)
    {
        // An owner with no saved list under NBT_KEY leaves every slot empty.
        CompoundNBT persistentData = owner.getPersistentData();
        // 9 = list tag, 10 = compound tag
        if (!persistentData.func_150297_b(NBT_KEY, 9))
            return;
        ListNBT list = persistentData.func_150295_c(NBT_KEY, 10);
        for (int i = 0; i < list.size(); i++)
        {
            CompoundNBT slotTag = list.func_150305_b(i);
            // The stored byte is read as unsigned, 0 to 255, and slots 27 and up are skipped: a
            // byte of -1 becomes 255 and is dropped.
            int slot = slotTag.func_74771_c("Slot") & 0xff;
            if (slot < SIZE)
                this.func_70299_a(slot, ItemStack.func_199557_a(slotTag));
        }
    }

    public void save(ServerPlayerEntity owner)
    {
        ListNBT list = new ListNBT();
        for (int slot = 0; slot < SIZE; slot++)
        {
            ItemStack stack = this.func_70301_a(slot);
            // Empty slots are not written, so the list holds only filled ones.
            if (!stack.func_190926_b())
            {
                CompoundNBT slotTag = new CompoundNBT();
                slotTag.func_74774_a("Slot", (byte) slot);
                stack.func_77955_b(slotTag);
                list.add(slotTag);
            }
        }
        // The new list replaces the old one whole, so a slot emptied since loading is gone from
        // the saved data too.
        owner.getPersistentData().func_218657_a(NBT_KEY, list);
    }
}
