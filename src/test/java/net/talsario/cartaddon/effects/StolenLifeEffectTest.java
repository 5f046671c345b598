/*
 * Applies STOLEN_LIFE for 20 ticks and DIVINE_BLESSING for 100, both at amplifier 0. While both
 * run, the speed reading is 0.05 above its start. After STOLEN_LIFE expires, the blessing must
 * keep its own share: speed +0.03, PUNCH_DAMAGE +2 and TOUGHNESS +2. Ending one effect therefore
 * must not strip modifiers the other one added.
 */
package net.talsario.cartaddon.effects;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.init.CartEffects;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

class StolenLifeEffectTest
{
    @Test
    void divineBlessingKeepsItsBonusesWhenStolenLifeEndsFirst()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("LifeThief");
        double speed = player.func_233637_b_(Attributes.field_233821_d_);
        double punch = player.func_233637_b_(ModAttributes.PUNCH_DAMAGE.get());
        double toughness = player.func_233637_b_(ModAttributes.TOUGHNESS.get());

        player.func_195064_c(new EffectInstance(CartEffects.STOLEN_LIFE.get(), 20, 0));
        player.func_195064_c(new EffectInstance(CartEffects.DIVINE_BLESSING.get(), 100, 0));
        // The 0.05 is both effects together. Since 0.03 stays once STOLEN_LIFE ends, STOLEN_LIFE's
        // own part is 0.02.
        assertEquals(speed + 0.05D, player.func_233637_b_(Attributes.field_233821_d_), 1.0E-9D);

        // Twenty-one ticks end the 20-tick STOLEN_LIFE while the 100-tick blessing still has time
        // left.
        TestServer.tick(21);
        assertEquals(speed + 0.03D, player.func_233637_b_(Attributes.field_233821_d_), 1.0E-9D);
        assertEquals(punch + 2.0D, player.func_233637_b_(ModAttributes.PUNCH_DAMAGE.get()), 1.0E-9D);
        assertEquals(toughness + 2.0D, player.func_233637_b_(ModAttributes.TOUGHNESS.get()), 1.0E-9D);
    }
}
