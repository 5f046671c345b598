/*
 * Checks that the swordsman fighting style raises a player's attack attribute by a doriki-based
 * factor on the katana they hold. The helper joins a fresh player, sets doriki to 22500,
 * optionally sets the swordsman style, puts the same katana in the main hand and runs one server
 * tick before reading the attribute. The test calls the helper twice, with and without the style,
 * and compares the two readings.
 */
package net.talsario.cartaddon.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.init.CartWeapons;
import net.talsario.cartaddon.init.CartValues;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

class CartFightingStylesEventsTest
{
    private static double attackWithKatana(String name, boolean swordsman)
    {
        ServerPlayerEntity player = TestServer.joinPlayer(name);
        EntityStatsCapability.get(player).setDoriki(22500.0D);
        if (swordsman)
            EntityStatsCapability.get(player).setFightingStyle(CartValues.SWORDSMAN);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(CartWeapons.SHIGURE.get()));
        // The attribute is read only after one tick, so any changes that tick handlers make for
        // the held item and style are included in the value.
        TestServer.tick(1);
        return player.func_233637_b_(Attributes.field_233823_f_);
    }

    @Test
    void aSwordsmanGetsTheDorikiBonusOnTheSwordHeEquips()
    {
        double plain = attackWithKatana("PlainSword", false);
        double swordsman = attackWithKatana("Swordsman", true);

        // The expected factor is 1 + 22500 × 0.000025 = 1.5625, so a plain reading of 8.0 would
        // have to be 12.5 for the swordsman; the 1.0E-6 tolerance only absorbs floating-point
        // error.
        assertEquals(plain * (1.0D + 22500.0D * 0.000025D), swordsman, 1.0E-6);
    }
}
