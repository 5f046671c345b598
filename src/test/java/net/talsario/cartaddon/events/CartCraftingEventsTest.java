/*
 * Puts BULLET_HEADPHONES and 12 FIGHTING_FISH_HORN items into a smithing table and takes the
 * result. The result must carry level 2 of Enchantments.field_92091_k. Exactly 10 horns are spent,
 * 2 are left, the helmet input is used up and the result slot is empty afterwards.
 */
package net.talsario.cartaddon.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.inventory.container.SmithingTableContainer;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.init.CartArmors;
import net.talsario.cartaddon.init.CartItems;

class CartCraftingEventsTest
{
    @Test
    void hornsOnAHelmetAtTheSmithingTableAddThornsForWholeLevelsOnly()
    {
        TestServer.start();
        ItemStack helmet = new ItemStack(CartArmors.BULLET_HEADPHONES.get());
        ItemStack horns = new ItemStack(CartItems.FIGHTING_FISH_HORN.get(), 12);
        SmithingTableContainer table = new SmithingTableContainer();

        table.setInputs(helmet, horns);
        ItemStack result = table.takeResult();

        // Twelve horns buy 2 whole levels and leave 2 unused, so each level costs 5 horns; the
        // spare 2 are not enough for a third.
        assertEquals(2, EnchantmentHelper.func_77506_a(Enchantments.field_92091_k, result));
        assertEquals(2, horns.func_190916_E());
        assertTrue(helmet.func_190926_b());
        assertTrue(table.getResult().func_190926_b());
    }
}
