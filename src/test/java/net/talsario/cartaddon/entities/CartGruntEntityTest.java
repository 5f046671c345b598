/*
 * Checks how a REV_GRUNTS mob picks targets by the player's faction. A REVOLUTIONARY player is
 * ignored until it hits the grunt; then the grunt targets the player and harms it. A MARINE player
 * is targeted without any hit. Each case sits on its own floor, 100 blocks apart on x, so the two
 * grunts do not meet.
 */
package net.talsario.cartaddon.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.entities.mobs.CartGruntEntity;
import net.talsario.cartaddon.init.CartEntities;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.init.ModValues;

class CartGruntEntityTest
{
    /**
     * Lays a floor at (x, 17000) and puts the player at height 64 on it. The new grunt stands 1.5
     * blocks further along z with a yaw of 180.
     */
    private static CartGruntEntity gruntBeside(ServerPlayerEntity player, double x)
    {
        TestServer.floor((int) x, 17000, 8);
        player.func_70634_a(x, 64.0D, 17000.0D);
        CartGruntEntity grunt = CartEntities.REV_GRUNTS.get().func_200721_a(TestServer.WORLD);
        grunt.func_70012_b(x, 64.0D, 17001.5D, 180.0F, 0.0F);
        TestServer.WORLD.func_217376_c(grunt);
        return grunt;
    }

    @Test
    void aGruntHitByAnAllyFightsBack()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("GruntHitter");
        EntityStatsCapability.get(player).setFaction(ModValues.REVOLUTIONARY);
        CartGruntEntity grunt = gruntBeside(player, 17000.0D);
        TestServer.tick(5);
        // After five ticks beside an ally, the grunt still has no target.
        assertNull(grunt.func_70638_az());

        grunt.func_70097_a(DamageSource.func_76365_a(player), 1.0F);
        TestServer.tick(1);
        assertEquals(player, grunt.func_70638_az());

        // Forty more ticks give the grunt time to strike back. The player's func_110143_aJ must
        // then fall below its func_110138_aP.
        TestServer.tick(40);
        assertTrue(player.func_110143_aJ() < player.func_110138_aP());
    }

    @Test
    void aGruntTargetsAMarineNearbyUnprovoked()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("GruntMarine");
        EntityStatsCapability.get(player).setFaction(ModValues.MARINE);
        CartGruntEntity grunt = gruntBeside(player, 17100.0D);

        // Polls one tick at a time for up to 100 ticks and stops as soon as a target appears.
        for (int tick = 0; tick < 100 && grunt.func_70638_az() == null; tick++)
            TestServer.tick(1);

        assertEquals(player, grunt.func_70638_az());
    }
}
