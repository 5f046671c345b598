/*
 * Checks that a raid flag starts a raid and uses up one flag, and that a second flag used 100
 * blocks away while that raid runs is refused without spending a flag.
 */
package net.talsario.cartaddon.items;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.init.CartItems;

class PirateRaidFlagItemTest
{
    @Test
    void aFlagStartsOneRaidAndASecondNearbyIsRefused()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Raider");
        player.func_70634_a(5000.0D, 64.0D, 5000.0D);
        ItemStack flags = new ItemStack(CartItems.RAID_FLAG1.get(), 2);
        player.func_184611_a(Hand.MAIN_HAND, flags);

        flags.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);
        assertEquals("Raid created!", TestServer.lastMessage(player));
        assertEquals(1, flags.func_190916_E());

        // After moving 100 blocks along x, the player still counts as near the first raid, so the
        // second use is refused and the stack stays at one.
        player.func_70634_a(5100.0D, 64.0D, 5000.0D);
        flags.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);
        assertEquals("A raid is already happening nearby!", TestServer.lastMessage(player));
        assertEquals(1, flags.func_190916_E());
    }
}
