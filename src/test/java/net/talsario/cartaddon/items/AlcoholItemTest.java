/*
 * Checks alcohol items by finishing a drink on a player directly. Absinthe applies its own effect,
 * drunkenness and a third effect at level 1, and takes one damage point while the stack stays at
 * 1; once absinthe ends, the drinker is unconscious and poisoned. A beer mug gives its effect on
 * each drink and is used up on the fifth.
 */
package net.talsario.cartaddon.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartItems;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

class AlcoholItemTest
{
    @Test
    void drinkingAbsintheAppliesItsEffectsAndCostsOneUse()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Drinker");
        ItemStack bottle = new ItemStack(CartItems.ABSINTHE.get());

        bottle.func_77973_b().func_77654_b(bottle, TestServer.WORLD, player);

        assertTrue(player.func_70644_a(CartEffects.ABSINTHE.get()));
        assertTrue(player.func_70644_a(ModEffects.DRUNK.get()));
        assertEquals(1, player.func_70660_b(Effects.field_76421_d).func_76458_c());
        // Damage 1 with count 1 shows a drink is charged as damage to the bottle, not taken from
        // the stack.
        assertEquals(1, bottle.func_77952_i());
        assertEquals(1, bottle.func_190916_E());
    }

    @Test
    void whenAbsintheWearsOffTheDrinkerPassesOutAndIsPoisoned()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Hangover");
        ItemStack bottle = new ItemStack(CartItems.ABSINTHE.get());
        bottle.func_77973_b().func_77654_b(bottle, TestServer.WORLD, player);
        // Unconsciousness must be absent right after drinking, so its later presence comes from
        // absinthe ending.
        assertFalse(player.func_70644_a(ModEffects.UNCONSCIOUS.get()));

        // 301 ticks is enough, in this test, for absinthe to run out and its end handling to run.
        TestServer.tick(301);

        assertFalse(player.func_70644_a(CartEffects.ABSINTHE.get()));
        assertTrue(player.func_70644_a(ModEffects.UNCONSCIOUS.get()));
        assertTrue(player.func_70644_a(ModEffects.DOKU_POISON.get()));
    }

    @Test
    void aBeerMugGivesFiveDrinksAndBreaksOnTheFifth()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("BeerLover");
        ItemStack mug = new ItemStack(CartItems.BEER_MUG.get());

        // Four drinks leave the mug in place with the beer effect on; the fifth below empties the
        // stack.
        for (int drink = 1; drink <= 4; drink++)
        {
            mug.func_77973_b().func_77654_b(mug, TestServer.WORLD, player);
        }
        assertFalse(mug.func_190926_b());
        assertTrue(player.func_70644_a(CartEffects.BEER.get()));

        mug.func_77973_b().func_77654_b(mug, TestServer.WORLD, player);
        assertTrue(mug.func_190926_b());
    }
}
