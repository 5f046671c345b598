/*
 * Keeps a 54-slot pocket inventory for each player in that player's persistent data, as a list of
 * item tags that each carry their slot index. get hands out one cached instance per player UUID,
 * and the constructor loads that instance from its owner. Every mutating override marks the
 * inventory changed, which rewrites the whole stored list at once unless a load is in progress.
 */
package net.talsario.cartaddon.abilities.gasha.container;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

public class NineBySixInventory extends Inventory {

    public static final String NBT_KEY = "NineBySixPocketInventory";
    public static final int SIZE = 54;

    /**
     * Every get call for the same UUID returns this one instance, so reopening the screen reuses
     * one set of contents.
     */
    private static final Map<UUID, NineBySixInventory> CACHE = new HashMap<>();

    private PlayerEntity owner;
    private boolean loading = false;

    public static NineBySixInventory get(PlayerEntity player) {
        UUID id = player.func_110124_au();
        NineBySixInventory inv = CACHE.get(id);
        if (inv == null) {
            inv = new NineBySixInventory(player);
            CACHE.put(id, inv);
        } else {
            // A cached instance takes the newest entity, so later saves write into that entity's
            // data.
            inv.owner = player;
        }
        return inv;
    }

    public NineBySixInventory(PlayerEntity owner) {
        super(SIZE);
        this.owner = owner;
        loadFromOwner();
    }

    public void loadFromOwner() {
        // While this is set, any change notification raised as the slots fill skips save, so the
        // stored list cannot be overwritten by a half-loaded inventory.
        loading = true;
        for (int i = 0; i < SIZE; i++) {
            super.func_70299_a(i, ItemStack.field_190927_a);
        }
        CompoundNBT data = owner.getPersistentData();
        if (data.func_150297_b(NBT_KEY, 9)) {
            ListNBT list = data.func_150295_c(NBT_KEY, 10);
            for (int i = 0; i < list.size(); i++) {
                CompoundNBT tag = list.func_150305_b(i);
                // slot index is stored as a signed byte
                int slot = tag.func_74771_c("NineBySixSlot") & 255;
                if (slot >= 0 && slot < SIZE) {
                    super.func_70299_a(slot, ItemStack.func_199557_a(tag));
                }
            }
        }
        loading = false;
    }

    /**
     * Rebuilds the list from scratch, skipping empty stacks, and replaces the whole key; an empty
     * inventory stores an empty list.
     */
    public void save() {
        if (owner == null) return;
        ListNBT list = new ListNBT();
        for (int i = 0; i < SIZE; i++) {
            ItemStack stack = super.func_70301_a(i);
            if (stack != null && !stack.func_190926_b()) {
                CompoundNBT tag = new CompoundNBT();
                tag.func_74774_a("NineBySixSlot", (byte) i);
                stack.func_77955_b(tag);
                list.add(tag);
            }
        }
        owner.getPersistentData().func_218657_a(NBT_KEY, list);
    }

    public void save(PlayerEntity player) {
        this.owner = player;
        save();
    }

    @Override
    public void func_70296_d() {
        super.func_70296_d();
        if (!loading) {
            save();
        }
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        super.func_70299_a(slot, stack);
        func_70296_d();
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack result = super.func_70298_a(slot, amount);
        func_70296_d();
        return result;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        ItemStack result = super.func_70304_b(slot);
        func_70296_d();
        return result;
    }

    @Override
    public void func_174888_l() {
        super.func_174888_l();
        func_70296_d();
    }
}
