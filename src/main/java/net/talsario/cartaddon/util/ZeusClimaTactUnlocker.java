/*
 * Reports whether an entity is a player holding the Zeus Clima Tact in either hand or carrying it
 * in the main inventory or offhand list; non-players always give false, and armor slots are not
 * searched.
 */
package net.talsario.cartaddon.util;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.init.CartWeapons;

public class ZeusClimaTactUnlocker
{
    public static boolean hasZeusClima(LivingEntity entity)
    {
        if (!(entity instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity)entity;

        if (isZeus(player.func_184614_ca()))
            return true;

        if (isZeus(player.func_184592_cb()))
            return true;

        for (ItemStack s : player.field_71071_by.field_70462_a)
        {
            if (isZeus(s))
                return true;
        }

        // Returns as soon as any checked slot matches, so the first hit ends the search.
        for (ItemStack s : player.field_71071_by.field_184439_c)
        {
            if (isZeus(s))
                return true;
        }

        return false;
    }

    private static boolean isZeus(ItemStack stack)
    {
        return !stack.func_190926_b()
                && stack.func_77973_b() == CartWeapons.ZEUS_CLIMA_TACT.get();
    }
}
