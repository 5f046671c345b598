/*
 * Tests the island A/C block, whose clicks change the biome around it and whose sneaking clicks
 * change its mode. Each test places the block at its own far-off position and has a freshly joined
 * player click its top face with an empty main hand. The assertions check the biome around the
 * block, the mode held in the block state and the last status message the player was sent.
 */
package net.talsario.cartaddon.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.init.CartBlocks;

class IslandACBlockTest
{
    @Test
    void aClickTurnsTheColumnsWithinItsRadiusIntoTheModesBiome()
    {
        // These coordinates are far from the positions the other tests use, so the biome changes
        // made here stay apart from what those tests check.
        BlockPos pos = new BlockPos(-21000, 64, 21000);
        // MODE is set to DESERT before placing, so a plain click applies desert without first
        // cycling through the modes.
        BlockState state = CartBlocks.ISLAND_AC.get().func_176223_P().func_206870_a(IslandACBlock.MODE, IslandBiomeMode.DESERT);
        TestServer.WORLD.func_175656_a(pos, state);
        ServerPlayerEntity player = TestServer.joinPlayer("Terraformer");
        // The player stands half a block inside pos on x, one block higher and one and a half
        // blocks further along z.
        player.func_70634_a(-20999.5D, 65.0D, 21001.5D);
        Biome desert = TestServer.WORLD.func_241828_r().func_243612_b(Registry.field_239720_u_).func_82594_a(Biomes.field_76769_d.func_240901_a_());

        // The player is not sneaking here, so this click takes the biome-changing path and not the
        // mode-changing one tested below.
        player.field_71134_c.func_219441_a(player, TestServer.WORLD, ItemStack.field_190927_a, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.field_186680_a, Direction.UP, pos, false));

        List<ITextComponent> said = player.getStatusMessages();
        // The check takes the last message, not the first, so any earlier messages to the player
        // do not affect it; the text reports 145 loaded chunks changed.
        assertEquals("Island A/C updated 145 loaded chunks to Desert.", said.get(said.size() - 1).getString());
        // The offset (60, 0, -70) lies about 92 blocks from pos horizontally (the square root of
        // 3600 + 4900), and that column must now hold the registry's exact desert biome.
        assertSame(desert, TestServer.WORLD.func_226691_t_(pos.func_177982_a(60, 0, -70)));
        // The same column 40 blocks higher is desert too, so the whole column changed and not just
        // the layer at the block's height.
        assertEquals(Biome.Category.DESERT, TestServer.WORLD.func_226691_t_(pos.func_177982_a(0, 40, 0)).func_201856_r());
        // The offset (90, 0, 90) lies about 127 blocks from pos horizontally and must keep its
        // plains category, so the change stops before that distance.
        assertEquals(Biome.Category.PLAINS, TestServer.WORLD.func_226691_t_(pos.func_177982_a(90, 0, 90)).func_201856_r());
    }

    @Test
    void aSneakingClickAdvancesTheModeToTheNextEnabledOne()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Climate");
        BlockPos pos = new BlockPos(24000, 64, 24000);
        BlockState state = CartBlocks.ISLAND_AC.get().func_176223_P();
        TestServer.WORLD.func_175656_a(pos, state);
        // Sneaking is switched on before the click, which selects the mode-changing path instead
        // of the biome change.
        player.func_226284_e_(true);

        player.field_71134_c.func_219441_a(player, TestServer.WORLD, ItemStack.field_190927_a, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.field_186680_a, Direction.UP, pos, false));

        // The block was placed in its default state, so DESERT has to be the next enabled mode
        // after the default one.
        assertEquals(IslandBiomeMode.DESERT, TestServer.WORLD.func_180495_p(pos).func_177229_b(IslandACBlock.MODE));
        // A newly joined player has no earlier messages, so index 0 is the message caused by this
        // click.
        assertEquals("Island A/C mode changed to Desert.", player.getStatusMessages().get(0).getString());
    }
}
