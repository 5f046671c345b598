/*
 * Checks that a sword kept in the hotbar follows combat mode on a dedicated server. Turning combat
 * mode on should move it into the main hand and empty its slot; turning it off should put it back
 * in the same slot and leave the hand empty. Each flag change is followed by one tick, so the move
 * is expected during the tick after the change.
 */
package net.talsario.cartaddon.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.init.CartWeapons;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

class SwordSheathEquipmentEventTest
{
    /** The test server is a dedicated one, where no model loading fills the sheath registry. */
    @Test
    void onADedicatedServerASheathedSwordGoesToTheHandInCombatAndBackAfter()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Swordsman");
        player.field_71071_by.field_70461_c = 0;
        // The sword goes in slot 3, away from slot 0 set just above, so the test can tell the slot
        // and the hand apart.
        player.field_71071_by.func_70299_a(3, new ItemStack(CartWeapons.YUBASHIRI.get()));
        TestServer.tick(1);

        EntityStatsCapability.get(player).setCombatMode(true);
        TestServer.tick(1);
        assertEquals(CartWeapons.YUBASHIRI.get(), player.func_184614_ca().func_77973_b());
        // An empty slot 3 shows the sword was moved to the hand, not copied.
        assertTrue(player.field_71071_by.func_70301_a(3).func_190926_b());

        EntityStatsCapability.get(player).setCombatMode(false);
        TestServer.tick(1);
        assertTrue(player.func_184614_ca().func_190926_b());
        // The sword must return to the exact slot it came from, slot 3.
        assertEquals(CartWeapons.YUBASHIRI.get(), player.field_71071_by.func_70301_a(3).func_77973_b());
    }
}
