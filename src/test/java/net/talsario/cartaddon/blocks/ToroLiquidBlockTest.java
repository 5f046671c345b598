/*
 * Tests that toro liquid gives a player standing in it the slowness-type effect named in the
 * assertion, and that the block later removes itself without any player action. The test places
 * the block, puts a new player at its centre and advances the server by a single tick, then by
 * 1200 more.
 */
package net.talsario.cartaddon.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.init.CartBlocks;

class ToroLiquidBlockTest
{
    @Test
    void toroLiquidSlowsWhoeverStandsInItAndDriesUpOnItsOwn()
    {
        BlockPos pos = new BlockPos(19000, 64, 19000);
        TestServer.WORLD.func_175656_a(pos, CartBlocks.TORO_BLOCK.get().func_176223_P());
        ServerPlayerEntity player = TestServer.joinPlayer("Wader");
        // The player stands at the block's centre and at its base height, so it is inside the
        // liquid's block space.
        player.func_70634_a(19000.5D, 64.0D, 19000.5D);

        TestServer.tick(1);
        // One tick is already enough for the effect to be applied.
        assertTrue(player.func_70644_a(Effects.field_76421_d));

        TestServer.tick(1200);
        // After 1200 more ticks the position holds the vanilla block the assertion names instead
        // of toro liquid, which shows it dried up without outside help.
        assertEquals(Blocks.field_150350_a, TestServer.WORLD.func_180495_p(pos).func_177230_c());
    }
}
