/*
 * Starts raids at level 1 through CartRaidEvents' manager for the test world and advances them
 * with server ticks. The tests count live OPEntity mobs within 70 of the centre and read the last
 * message sent to a joined player. They cover a win through five waves, a loss to the time limit
 * that frees the place, and a loss that falls exactly as a wave pause ends.
 */
package net.talsario.cartaddon.raid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.events.CartRaidEvents;
import xyz.pixelatedw.mineminenomi.entities.mobs.OPEntity;

class CartRaidTest
{
    /**
     * Grows the one-block box at the centre by 70 on every side and keeps only the entities that
     * pass Entity::func_70089_S.
     */
    private static List<OPEntity> raidersAround(BlockPos center)
    {
        return TestServer.WORLD.func_175647_a(OPEntity.class, new AxisAlignedBB(center).func_186662_g(70.0D), Entity::func_70089_S);
    }

    private static ServerPlayerEntity playerAt(String name, BlockPos center)
    {
        ServerPlayerEntity player = TestServer.joinPlayer(name);
        player.func_70634_a(center.func_177958_n(), center.func_177956_o(), center.func_177952_p());
        return player;
    }

    @Test
    void aRaidSpawnsItsFirstWaveWhenTickedAndIsWonOnceItsLastWaveIsCleared()
    {
        BlockPos center = new BlockPos(9000, 64, 9000);
        ServerPlayerEntity player = playerAt("Defender", center);
        CartRaid raid = CartRaidEvents.getManager(TestServer.WORLD).tryStartRaid(center, 1);
        assertNotNull(raid);

        // After 160 ticks no raider is out yet; the 161st tick must bring the first wave and the
        // start message.
        TestServer.tick(160);
        assertTrue(raidersAround(center).isEmpty());
        TestServer.tick(1);
        assertEquals("\u00a7aRaid Started!", TestServer.lastMessage(player));

        for (int wave = 1; wave <= 5; wave++)
        {
            // Waves 1 to 4 hold 6 plus the wave number, which gives 7, 8, 9 and 10 raiders. Wave 5
            // holds 2. After each cleared wave, 160 ticks pass before the next one. After wave 5,
            // a single tick is enough to end the raid.
            assertEquals(wave < 5 ? 6 + wave : 2, raidersAround(center).size(), "raiders in wave " + wave);
            raidersAround(center).forEach(mob -> mob.func_70097_a(DamageSource.field_76380_i, 1.0E6F));
            TestServer.tick(wave < 5 ? 160 : 1);
        }

        assertFalse(raid.isActive());
        assertEquals("\u00a7aRaid Won!", TestServer.lastMessage(player));
    }

    @Test
    void aRaidNotClearedInTimeIsLostAndFreesItsPlace()
    {
        BlockPos center = new BlockPos(-9000, 64, 9000);
        ServerPlayerEntity player = playerAt("Loser", center);
        CartRaid raid = CartRaidEvents.getManager(TestServer.WORLD).tryStartRaid(center, 1);

        // 160 * 16 * 5 = 12800 ticks pass with no raider killed, and by then the raid must be
        // lost.
        TestServer.tick(160 * 16 * 5);

        assertFalse(raid.isActive());
        assertEquals("\u00a7cRaid Lost!", TestServer.lastMessage(player));
        // Starting a new raid at the same centre must succeed, showing that the lost raid no
        // longer holds that place.
        assertNotNull(CartRaidEvents.getManager(TestServer.WORLD).tryStartRaid(center, 1));
    }

    @Test
    void aRaidLostAsItsWavePauseEndsSpawnsNoFurtherWave()
    {
        BlockPos center = new BlockPos(-35700, 64, 9000);
        CartRaid raid = CartRaidEvents.getManager(TestServer.WORLD).tryStartRaid(center, 1);

        // 12640 ticks is 160 short of the 12800-tick limit. The live raiders are killed here and
        // the last 160 ticks run, so the loss lands as the wave pause ends, and no raider may
        // appear afterwards.
        TestServer.tick(160 * 16 * 5 - 160);
        // The raiders fall where nothing is built, so they are sought down the whole column.
        TestServer.WORLD.func_175647_a(OPEntity.class, new AxisAlignedBB(center).func_72314_b(70.0D, 1.0E7D, 70.0D), Entity::func_70089_S)
                .forEach(mob -> mob.func_70097_a(DamageSource.field_76380_i, 1.0E6F));
        TestServer.tick(160);

        assertFalse(raid.isActive());
        assertTrue(raidersAround(center).isEmpty());
    }
}
