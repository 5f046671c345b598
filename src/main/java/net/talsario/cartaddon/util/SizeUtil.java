/*
 * Stores and reads a player's size as a double under the "mini" key inside a "cartaddon_data"
 * compound in the player's persistent NBT, returning the caller's default when the player,
 * compound or key is absent.
 */
package net.talsario.cartaddon.util;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;

public final class SizeUtil
{
    private static final String ROOT_TAG = "cartaddon_data";
    private static final String MINI_KEY = "mini";

    private SizeUtil() {}

    public static double getPersistedSize(PlayerEntity player, double def)
    {
        if (player == null) return def;

        CompoundNBT root = player.getPersistentData();
        // Type 10 is the NBT compound type, so a root tag of another type also yields the default.
        if (!root.func_150297_b(ROOT_TAG, 10)) return def;

        CompoundNBT cart = root.func_74775_l(ROOT_TAG);
        return cart.func_74764_b(MINI_KEY) ? cart.func_74769_h(MINI_KEY) : def;
    }

    public static void setPersistedSize(PlayerEntity player, double size)
    {
        if (player == null) return;

        CompoundNBT root = player.getPersistentData();
        CompoundNBT cart = root.func_74775_l(ROOT_TAG);
        cart.func_74780_a(MINI_KEY, size);
        // The compound is put back because getting a missing compound returns a new one not yet
        // attached to root.
        root.func_218657_a(ROOT_TAG, cart);
    }
}
