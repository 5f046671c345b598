/*
 * Checks that setting a player's race to giant and subrace to Elbaf giant, followed by one tick,
 * unlocks the giant passive, sets toughness to 5 and scales the player's size and eye height.
 */
package net.talsario.cartaddon.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.abilities.giant.GiantPassiveAbility;
import net.talsario.cartaddon.init.CartValues;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

class ScaledRaceEventsTest
{
    @Test
    void anElbafGiantGetsItsPassiveAndGrowsItsBox()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Elbaf");
        IEntityStats stats = EntityStatsCapability.get(player);

        stats.setRace(CartValues.GIANT);
        stats.setSubRace(CartValues.ELBAF_GIANT);
        // The race change is asserted only after this tick, so the passive, attribute and size are
        // expected to be applied during it.
        TestServer.tick(1);

        assertTrue(AbilityDataCapability.get(player).hasUnlockedAbility(GiantPassiveAbility.INSTANCE));
        assertEquals(5.0D, player.func_233637_b_(ModAttributes.TOUGHNESS.get()), 1.0E-6);
        // The expected sizes are the standard player box of 0.6 by 1.8 times a 4.5 scale: 2.7 wide
        // and 8.1 tall, with eye height at 0.85 of that height, 6.885; the 1.0E-4 tolerance covers
        // float rounding.
        assertEquals(0.6F * 4.5F, player.func_213311_cf(), 1.0E-4F);
        assertEquals(1.8F * 4.5F, player.func_213302_cg(), 1.0E-4F);
        assertEquals(1.8F * 4.5F * 0.85F, player.func_70047_e(), 1.0E-4F);
    }
}
