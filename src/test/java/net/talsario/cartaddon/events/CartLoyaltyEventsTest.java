/*
 * Checks that a marine's loyalty unlocks rank abilities as the value crosses thresholds. Loyalty
 * is only set, with no tick in between, so the abilities are expected to be granted when the value
 * is set. At 50 the Pacifista reinforcements stay locked; at 75 they unlock while the fleet
 * admiral bonus stays locked.
 */
package net.talsario.cartaddon.events;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.abilities.marineloyalty.FleetAdmiralPassiveBonusAbility;
import net.talsario.cartaddon.abilities.marineloyalty.PacifistaReinforcementsAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModValues;

class CartLoyaltyEventsTest
{
    @Test
    void aMarineGainsEachRankAbilityOnceTheirLoyaltyReachesItsRank()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("LoyalMarine");
        IEntityStats stats = EntityStatsCapability.get(player);
        IAbilityData abilities = AbilityDataCapability.get(player);
        // The faction is set before any loyalty so the rank abilities checked below are the marine
        // ones.
        stats.setFaction(ModValues.MARINE);

        // 50 is below the Pacifista threshold, which these assertions place above 50 and at or
        // under 75.
        stats.setLoyalty(50.0D);
        assertFalse(abilities.hasUnlockedAbility(PacifistaReinforcementsAbility.INSTANCE));

        stats.setLoyalty(75.0D);
        assertTrue(abilities.hasUnlockedAbility(PacifistaReinforcementsAbility.INSTANCE));
        // The fleet admiral bonus needs more than 75 loyalty, so it must still be locked here.
        assertFalse(abilities.hasUnlockedAbility(FleetAdmiralPassiveBonusAbility.INSTANCE));
    }
}
