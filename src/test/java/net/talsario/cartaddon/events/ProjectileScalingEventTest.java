/*
 * Checks that a Juicy Slash projectile's collision box is widened when it is fired. The player is
 * placed far out, the ability is equipped, a sword is put in the main hand and the ability is used
 * once; the projectile is then found by searching a box around the player and its collision box
 * width is compared with its own width.
 */
package net.talsario.cartaddon.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.abilities.shibo.JuicySlashAbility;
import net.talsario.cartaddon.entities.projectiles.shibo.JuicySlashProjectile;
import net.talsario.cartaddon.init.CartWeapons;

class ProjectileScalingEventTest
{
    @Test
    void aJuicySlashIsScaledByHalfItsUsersSizeWhenShot()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Juicy");
        player.func_70012_b(25000.5D, 64.0D, 25000.5D, 0.0F, 0.0F);
        JuicySlashAbility slash = TestServer.equip(player, JuicySlashAbility.INSTANCE);

        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(CartWeapons.RAIU.get()));
        slash.use(player);

        // The 21-block box around the player must hold exactly one slash, so one use fires one
        // projectile and no other test's slash sits nearby.
        List<JuicySlashProjectile> shots = TestServer.WORLD.func_217357_a(JuicySlashProjectile.class, new AxisAlignedBB(24990, 55, 24990, 25011, 75, 25011));
        assertEquals(1, shots.size());
        double width = shots.get(0).func_213311_cf();
        // The expected box width is the base width plus half of (width + 1); for a base width of
        // 0.5 that is 0.5 + 1.5 × 0.5 = 1.25.
        assertEquals(width + (width + 1.0D) * 0.5D, shots.get(0).getEntityCollisionBox().func_216364_b(), 1.0E-6);
    }
}
