/*
 * Checks how Doriki pouches add their stored amount to a player's Doriki, both when used by hand
 * and through the auto_pouches setting on a server tick, and how the enable_doriki_pouches setting
 * stops them. A pouch keeps its amount as a long under the doriki key of its stack tag. Tests that
 * change settings restore them in a finally block, so a failing step cannot leave the shared
 * config changed for later tests.
 */
package net.talsario.cartaddon.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.config.CartCommonConfig;
import net.talsario.cartaddon.init.CartItems;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.config.CommonConfig;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

class DorikiPouchItemTest
{
    /**
     * Builds a pouch holding a fixed amount and puts it in the main hand; the same stack is
     * returned so the test can read its tag after use.
     */
    private static ItemStack pouchInHand(ServerPlayerEntity player, long doriki)
    {
        ItemStack pouch = new ItemStack(CartItems.DORIKI_POUCH.get());
        pouch.func_196082_o().func_74772_a("doriki", doriki);
        player.func_184611_a(Hand.MAIN_HAND, pouch);
        return pouch;
    }

    @Test
    void usingAPouchAddsItsDorikiAndUsesItUp()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("PouchUser");
        IEntityStats stats = EntityStatsCapability.get(player);
        stats.setDoriki(100.0D);
        ItemStack pouch = pouchInHand(player, 50L);

        pouch.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);

        // The 100 Doriki at the start plus the 50 stored gives 150, and the whole pouch is spent.
        assertEquals(150.0D, stats.getDoriki());
        assertEquals("You gained 50 Doriki!", TestServer.lastMessage(player));
        assertTrue(player.func_184586_b(Hand.MAIN_HAND).func_190926_b());
    }

    @Test
    void nearTheLimitOnlyTheFreeSpaceIsGrantedAndTheRestStaysInThePouch()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("NearLimit");
        IEntityStats stats = EntityStatsCapability.get(player);
        double limit = CommonConfig.INSTANCE.getDorikiLimit();
        // Starting 20 below the limit with 50 stored, only 20 fits: Doriki ends exactly at the
        // limit and 50 - 20 = 30 stays in the pouch.
        stats.setDoriki(limit - 20.0D);
        ItemStack pouch = pouchInHand(player, 50L);

        pouch.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);

        assertEquals(limit, stats.getDoriki());
        assertEquals(30L, pouch.func_77978_p().func_74763_f("doriki"));
        // The partly used pouch stays in the hand as the same stack.
        assertEquals(pouch, player.func_184586_b(Hand.MAIN_HAND));
    }

    @Test
    void withAutoPouchesACarriedPouchRollsItsAmountAndIsConsumedOnItsTick()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("AutoPouch");
        IEntityStats stats = EntityStatsCapability.get(player);
        stats.setDoriki(100.0D);
        // This pouch has no amount set, so the auto path is expected to roll one before using it.
        player.field_71071_by.func_70441_a(new ItemStack(CartItems.DORIKI_POUCH.get()));
        // The stack is taken from slot 0 before the tick so that its tag can still be read after
        // the pouch leaves the inventory.
        ItemStack pouch = player.field_71071_by.func_70301_a(0);
        // Asserting the setter's result makes the test fail at once if the setting could not be
        // changed.
        assertTrue(CartCommonConfig.SPEC.setValue("General.auto_pouches", true));
        try
        {
            TestServer.tick(1);
        }
        finally
        {
            CartCommonConfig.SPEC.setValue("General.auto_pouches", false);
        }

        long amount = pouch.func_77978_p().func_74763_f("doriki");
        // The rolled amount lies between 10 and 100 inclusive; exactly that amount must be added
        // to the 100 at the start and named in the message.
        assertTrue(amount >= 10L && amount <= 100L);
        assertEquals(100.0D + amount, stats.getDoriki());
        assertEquals("You gained " + amount + " Doriki!", TestServer.lastMessage(player));
        // Being consumed on its tick means no pouch is left anywhere in the inventory.
        assertTrue(ItemsHelper.getAllInventoryItems(player).stream().noneMatch(stack -> stack.func_77973_b() == CartItems.DORIKI_POUCH.get()));
    }

    @Test
    void disabledByConfigThePouchGivesTheMessageAndNothingElse()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("NoPouches");
        IEntityStats stats = EntityStatsCapability.get(player);
        stats.setDoriki(100.0D);
        ItemStack pouch = pouchInHand(player, 50L);
        assertTrue(CartCommonConfig.SPEC.setValue("General.enable_doriki_pouches", false));
        try
        {
            pouch.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);
        }
        finally
        {
            CartCommonConfig.SPEC.setValue("General.enable_doriki_pouches", true);
        }

        // Only the message appears: Doriki stays at 100 and the same pouch stays in the hand.
        assertEquals("Doriki pouches are disabled by config.", TestServer.lastMessage(player));
        assertEquals(100.0D, stats.getDoriki());
        assertEquals(pouch, player.func_184586_b(Hand.MAIN_HAND));
    }

    @Test
    void withAutoPouchesButDorikiPouchesDisabledACarriedPouchIsKept()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("AutoButOff");
        IEntityStats stats = EntityStatsCapability.get(player);
        stats.setDoriki(100.0D);
        player.field_71071_by.func_70441_a(new ItemStack(CartItems.DORIKI_POUCH.get()));
        assertTrue(CartCommonConfig.SPEC.setValue("General.auto_pouches", true));
        // With both settings active, the disable setting must take precedence: the carried pouch
        // is kept and Doriki is unchanged.
        assertTrue(CartCommonConfig.SPEC.setValue("General.enable_doriki_pouches", false));
        try
        {
            TestServer.tick(1);
        }
        finally
        {
            CartCommonConfig.SPEC.setValue("General.auto_pouches", false);
            CartCommonConfig.SPEC.setValue("General.enable_doriki_pouches", true);
        }

        assertEquals(100.0D, stats.getDoriki());
        assertEquals(1, ItemsHelper.countItemInInventory(player, CartItems.DORIKI_POUCH.get()));
    }
}
