/*
 * Checks that using the Pacifista reinforcements ability spawns two to five marine captains near
 * the player and puts the ability on cooldown. The player is moved and a floor is laid with the
 * test server helper before the ability is equipped and used, so the ability has ground around the
 * player to place captains on.
 */
package net.talsario.cartaddon.abilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.abilities.marineloyalty.PacifistaReinforcementsAbility;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.entities.mobs.CaptainEntity;
import xyz.pixelatedw.mineminenomi.init.ModEntities;
import xyz.pixelatedw.mineminenomi.init.ModValues;

class PacifistaReinforcementsAbilityTest
{
    @Test
    void pacifistaReinforcementsPlacesTwoToFiveMarineCaptainsOnTheGroundNearby()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Admiral");
        player.func_70012_b(-24000.5D, 64.0D, 23800.5D, 0.0F, 0.0F);
        TestServer.floor(-24001, 23800, 16);
        PacifistaReinforcementsAbility reinforcements = TestServer.equip(player, PacifistaReinforcementsAbility.INSTANCE);

        reinforcements.use(player);

        // The player's box widened by 16 on each side reaches past the 10.5 limit checked below,
        // so a captain spawned too far away is still found and fails that check instead of going
        // unseen.
        List<CaptainEntity> captains = TestServer.WORLD.func_217357_a(CaptainEntity.class, player.func_174813_aQ().func_186662_g(16.0D));
        assertTrue(captains.size() >= 2 && captains.size() <= 5, captains.size() + " captains");
        for (CaptainEntity captain : captains)
        {
            assertEquals(ModEntities.MARINE_CAPTAIN.get(), captain.func_200600_R());
            assertEquals(ModValues.MARINE, EntityStatsCapability.get(captain).getFaction());
            // The player stands at height 64, so each captain must be at the player's own level.
            assertEquals(64.0D, captain.func_226278_cu_());
            // With the player at -24000.5, a captain at -24010 on X still passes, and one at
            // -24011.5 does not.
            assertTrue(Math.abs(captain.func_226277_ct_() - player.func_226277_ct_()) <= 10.5D && Math.abs(captain.func_226281_cx_() - player.func_226281_cx_()) <= 10.5D);
        }
        assertTrue(reinforcements.isOnCooldown());
    }
}
