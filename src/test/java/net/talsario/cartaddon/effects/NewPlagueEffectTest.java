/*
 * Tests the new plague ability, whose effect spreads from the player who uses it to nearby players
 * within twelve blocks. Three players stand on one line at z = 0, 10 and -13. The carrier crouches
 * and uses the ability, and the server is advanced by two ticks. The assertions check which
 * players have the plague afterwards.
 */
package net.talsario.cartaddon.effects;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.Pose;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effects;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.abilities.shiku.NewPlagueAbility;
import net.talsario.cartaddon.init.CartEffects;

class NewPlagueEffectTest
{
    @Test
    void theSelfInjectedPlagueSpreadsToTheNeighboursWithinTwelveBlocks()
    {
        ServerPlayerEntity carrier = TestServer.joinPlayer("PlagueCarrier");
        // All three players share x and height, so the only distance between them is the z
        // difference: 10 for the neighbour and 13 for the stranger.
        carrier.func_70012_b(-3000.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        ServerPlayerEntity near = TestServer.joinPlayer("PlagueNeighbour");
        near.func_70012_b(-3000.0D, 64.0D, 10.0D, 0.0F, 0.0F);
        ServerPlayerEntity far = TestServer.joinPlayer("PlagueStranger");
        far.func_70012_b(-3000.0D, 64.0D, -13.0D, 0.0F, 0.0F);
        // The carrier is made to crouch before using the ability; the assertions below expect the
        // carrier itself to get the effect.
        carrier.func_213301_b(Pose.CROUCHING);

        TestServer.equip(carrier, NewPlagueAbility.INSTANCE).use(carrier);
        // Two ticks are run so that the effect can pass from the carrier to the neighbour.
        TestServer.tick(2);

        assertTrue(carrier.func_70644_a(CartEffects.NEW_PLAGUE.get()));
        assertTrue(near.func_70644_a(CartEffects.NEW_PLAGUE.get()));
        // The neighbour also gets a second, vanilla effect alongside the plague.
        assertTrue(near.func_70644_a(Effects.field_76437_t.getEffect()));
        // At 13 blocks the stranger is just outside the twelve-block spread and stays free of the
        // plague.
        assertFalse(far.func_70644_a(CartEffects.NEW_PLAGUE.get()));
    }
}
