/*
 * Checks that one use of Cannon Firing, with 16 cannon balls in the user's inventory, yields
 * exactly one cannon ball projectile after a single tick.
 */
package net.talsario.cartaddon.abilities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.abilities.shiro.CannonFiringAbility;
import net.talsario.cartaddon.entities.projectiles.shiro.ShiroCannonBallProjectile;
import xyz.pixelatedw.mineminenomi.init.ModItems;

class CannonFiringAbilityTest
{
    @Test
    void cannonFiringShootsOneCannonBallPerTrigger()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Shiro");
        player.func_70012_b(27000.5D, 64.0D, 27000.5D, 0.0F, 0.0F);
        player.field_71071_by.func_70441_a(new ItemStack(ModItems.CANNON_BALL.get(), 16));
        CannonFiringAbility cannon = TestServer.equip(player, CannonFiringAbility.INSTANCE);

        cannon.use(player);
        TestServer.tick(1);

        // The box spans x 26990 to 27011, y 50 to 80 and z 26990 to 27020 around the user at
        // 27000.5, reaching 20 blocks along +Z where the user looks, so one tick's flight stays
        // inside it.
        assertEquals(1, TestServer.WORLD.func_217357_a(ShiroCannonBallProjectile.class, new AxisAlignedBB(26990, 50, 26990, 27011, 80, 27020)).size());
    }
}
