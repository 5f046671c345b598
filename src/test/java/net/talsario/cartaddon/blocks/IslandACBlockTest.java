package net.talsario.cartaddon.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.init.CartBlocks;

class IslandACBlockTest
{
    @Test
    void aSneakingClickAdvancesTheModeToTheNextEnabledOne()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Climate");
        BlockPos pos = new BlockPos(24000, 64, 24000);
        BlockState state = CartBlocks.ISLAND_AC.get().func_176223_P();
        TestServer.WORLD.func_175656_a(pos, state);
        player.func_226284_e_(true);

        state.func_177230_c().func_225533_a_(state, TestServer.WORLD, pos, player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.field_186680_a, Direction.UP, pos, false));

        assertEquals(IslandBiomeMode.DESERT, TestServer.WORLD.func_180495_p(pos).func_177229_b(IslandACBlock.MODE));
        assertEquals("Island A/C mode changed to Desert.", player.getStatusMessages().get(0).getString());
    }
}
