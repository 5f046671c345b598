/*
 * Checks that the black market trader refuses a player before the faction is set, replying with
 * its pirates-or-marines line, and accepts a BANDIT. Buying offer 0 must fail and keep the belly
 * when the player has one less than the price. With price + 10 it must succeed, leave 10 belly and
 * put the offered item in inventory slot 0.
 */
package net.talsario.cartaddon.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.entities.mobs.misc.BlackMarketTraderEntity;
import net.talsario.cartaddon.init.CartEntities;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModValues;

class TraderEntityTest
{
    @Test
    void theBlackMarketTraderSellsToABanditForBellyOnly()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Buyer");
        IEntityStats stats = EntityStatsCapability.get(player);
        BlackMarketTraderEntity trader = CartEntities.BLACK_MARKET_TRADER.get().func_200721_a(TestServer.WORLD);
        TestServer.WORLD.func_217376_c(trader);

        assertEquals(ActionResultType.FAIL, trader.func_184230_a(player, Hand.MAIN_HAND));
        assertEquals("I don't trade with pirates or marines!", TestServer.lastMessage(player));

        stats.setFaction(ModValues.BANDIT);
        assertEquals(ActionResultType.SUCCESS, trader.func_184230_a(player, Hand.MAIN_HAND));
        ItemStack offer = trader.getOffers().get(0);
        // The price is read from the offer stack's tag under the key price. A positive price makes
        // price - 1 a balance that cannot pay.
        int price = offer.func_196082_o().func_74762_e("price");
        assertTrue(price > 0);
        stats.setBelly(price - 1);
        assertFalse(trader.buy(player, 0));
        // A failed buy must not take any belly.
        assertEquals(price - 1, stats.getBelly());

        stats.setBelly(price + 10);
        assertTrue(trader.buy(player, 0));
        // A balance of price + 10, less the price, leaves 10.
        assertEquals(10, stats.getBelly());
        assertTrue(player.field_71071_by.func_70301_a(0).func_77973_b() == offer.func_77973_b());
    }
}
