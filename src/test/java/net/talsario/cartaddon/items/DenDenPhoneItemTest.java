/*
 * Checks that using the Den Den phone as a brawler standing on laid ground brings in the Brawler
 * Trainer next to the player and then consumes the phone. Each test stands at its own distant spot
 * with ground laid beneath it, so the spawn and the entity search stay apart from other tests.
 */
package net.talsario.cartaddon.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartItems;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.init.ModValues;

class DenDenPhoneItemTest
{
    @Test
    void aBrawlerOnGroundCallsTheBrawlerTrainerBesideThem()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Caller");
        player.func_70634_a(11000.5D, 64.0D, 11000.5D);
        // Ground is laid around the call spot so the trainer has somewhere to stand; the trainer
        // is expected at y 64, the player's own height.
        TestServer.floor(11000, 11000, 5);
        // With the brawler style, both the expected message and the expected entity type name the
        // Brawler Trainer.
        EntityStatsCapability.get(player).setFightingStyle(ModValues.BRAWLER);
        ItemStack phone = new ItemStack(CartItems.DEN_DEN_PHONE.get());
        player.func_184611_a(Hand.MAIN_HAND, phone);

        phone.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);

        assertEquals("Successfully called Brawler Trainer!", TestServer.lastMessage(player));
        // Only entities of the brawler trainer type within about 6 blocks of the call spot are
        // counted, and the caller is excluded from the search.
        List<Entity> trainers = TestServer.WORLD.func_175674_a(player, new AxisAlignedBB(10994, 60, 10994, 11007, 70, 11007), e -> e.func_200600_R() == CartEntities.A_BRAWLER_TRAINER.get());
        assertEquals(1, trainers.size());
        assertEquals(64.0D, trainers.get(0).func_226278_cu_());
    }

    @Test
    void aSuccessfulCallUsesThePhoneUp()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("OneCall");
        player.func_70634_a(-34100.5D, 64.0D, 0.5D);
        TestServer.floor(-34100, 0, 5);
        EntityStatsCapability.get(player).setFightingStyle(ModValues.BRAWLER);
        ItemStack phone = new ItemStack(CartItems.DEN_DEN_PHONE.get());
        player.func_184611_a(Hand.MAIN_HAND, phone);

        phone.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);

        assertEquals("Successfully called Brawler Trainer!", TestServer.lastMessage(player));
        // A phone stack of one is emptied by a successful call.
        assertTrue(phone.func_190926_b());
    }
}
