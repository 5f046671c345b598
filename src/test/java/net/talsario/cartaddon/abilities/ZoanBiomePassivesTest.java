/*
 * Checks that the jackal weather passive raises movement speed by 30% of base speed while the
 * player is in a desert, and drops the bonus after the player moves away. Base and current speed
 * are read before any tick, so the later expected values come from the unboosted figures.
 */
package net.talsario.cartaddon.abilities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.abilities.inujackal.JackalPassiveWeatherBonusesAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;

class ZoanBiomePassivesTest
{
    @Test
    void theJackalIsFasterInADesertAndLosesItInACoolBiome()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Jackal");
        player.func_70634_a(13000.5D, 64.0D, 13000.5D);
        // The desert climate is set at the player's block only, so the point ten blocks east used
        // later has no desert.
        TestServer.WORLD.setBiome(new BlockPos(13000, 64, 13000), new Biome(new Biome.Climate(2.0F, 0.0F), Biome.Category.DESERT));
        AbilityDataCapability.get(player).addUnlockedAbility(JackalPassiveWeatherBonusesAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        double base = player.func_110148_a(Attributes.field_233821_d_).func_111125_b();
        double speed = player.func_233637_b_(Attributes.field_233821_d_);

        TestServer.tick(1);
        // One tick lets the passive act; with a base of 0.1 the expected speed is the starting
        // speed plus 0.03.
        assertEquals(speed + base * 0.3D, player.func_233637_b_(Attributes.field_233821_d_), 1.0E-6);

        player.func_70634_a(13010.5D, 64.0D, 13000.5D);
        TestServer.tick(1);
        // Back to exactly the starting speed means the bonus was removed, not just kept after
        // leaving the desert.
        assertEquals(speed, player.func_233637_b_(Attributes.field_233821_d_), 1.0E-6);
    }
}
