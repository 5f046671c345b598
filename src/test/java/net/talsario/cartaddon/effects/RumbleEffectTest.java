/*
 * Applies RUMBLE with a 20-tick duration and amplifier 0, and expects the attributes read into
 * speed and attack to rise by 0.06 and 2.0 at once. After 21 server ticks both must be back at
 * their starting readings, within 1e-9.
 */
package net.talsario.cartaddon.effects;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.init.CartEffects;

class RumbleEffectTest
{
    @Test
    void rumbleRaisesSpeedAndAttackOnlyWhileActive()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Rumbler");
        double speed = player.func_233637_b_(Attributes.field_233821_d_);
        double attack = player.func_233637_b_(Attributes.field_233823_f_);

        player.func_195064_c(new EffectInstance(CartEffects.RUMBLE.get(), 20, 0));
        assertEquals(speed + 0.06D, player.func_233637_b_(Attributes.field_233821_d_), 1.0E-9D);
        assertEquals(attack + 2.0D, player.func_233637_b_(Attributes.field_233823_f_), 1.0E-9D);

        // Twenty-one ticks outlast the 20-tick duration, so the effect has ended and its modifiers
        // must be gone.
        TestServer.tick(21);
        assertEquals(speed, player.func_233637_b_(Attributes.field_233821_d_), 1.0E-9D);
        assertEquals(attack, player.func_233637_b_(Attributes.field_233823_f_), 1.0E-9D);
    }
}
