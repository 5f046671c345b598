package net.talsario.cartaddon.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.data.DataGenerator;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootTable;
import net.minecraft.loot.LootTableManager;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.datagen.loottables.CartTraderLootTablesDataGen;
import net.talsario.cartaddon.entities.mobs.misc.BlackMarketTraderEntity;
import net.talsario.cartaddon.init.CartEntities;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModValues;

class TraderEntityTest
{
    /** The trade tables the mod's data run writes, as the server holds them once loaded. */
    @SuppressWarnings("unchecked")
    private static void loadTradeTables() throws ReflectiveOperationException
    {
        CartTraderLootTablesDataGen provider = new CartTraderLootTablesDataGen(new DataGenerator(Paths.get("target")));
        provider.func_200398_a(null);
        Field tables = LootTableManager.class.getDeclaredField("tables");
        tables.setAccessible(true);
        ((Map<ResourceLocation, LootTable>) tables.get(TestServer.WORLD.func_73046_m().func_200249_aQ())).putAll(provider.getWrittenTables());
    }

    @Test
    void theBlackMarketTraderSellsToABanditForBellyOnly() throws Exception
    {
        loadTradeTables();
        ServerPlayerEntity player = TestServer.joinPlayer("Buyer");
        IEntityStats stats = EntityStatsCapability.get(player);
        BlackMarketTraderEntity trader = CartEntities.BLACK_MARKET_TRADER.get().func_200721_a(TestServer.WORLD);
        TestServer.WORLD.func_217376_c(trader);

        assertEquals(ActionResultType.FAIL, trader.func_184230_a(player, Hand.MAIN_HAND));
        assertEquals("I don't trade with pirates or marines!", TestServer.lastMessage(player));

        stats.setFaction(ModValues.BANDIT);
        assertEquals(ActionResultType.SUCCESS, trader.func_184230_a(player, Hand.MAIN_HAND));
        ItemStack offer = trader.getOffers().get(0);
        int price = offer.func_196082_o().func_74762_e("price");
        assertTrue(price > 0);
        stats.setBelly(price - 1);
        assertFalse(trader.buy(player, 0));
        assertEquals(price - 1, stats.getBelly());

        stats.setBelly(price + 10);
        assertTrue(trader.buy(player, 0));
        assertEquals(10, stats.getBelly());
        assertTrue(player.field_71071_by.func_70301_a(0).func_77973_b() == offer.func_77973_b());
    }
}
