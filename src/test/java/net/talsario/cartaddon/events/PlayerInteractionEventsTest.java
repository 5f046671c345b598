/*
 * Checks two player interaction handlers against entities spawned in the test world.
 * Right-clicking a weakened homie cloud while holding the sorcery clima tact should turn the
 * weapon into the Zeus clima tact, kill the cloud, leave the player unmounted and send an absorb
 * message. A bare-handed hit after activating Diable Jambe should set the target on fire and lower
 * its health. Each test places its player and entity at its own coordinates, a block or two apart.
 */
package net.talsario.cartaddon.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.abilities.blacklegextra.CartDiableJambeAbility;
import net.talsario.cartaddon.entities.mobs.ability.SpecialHomieCloudEntity;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.init.CartWeapons;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

class PlayerInteractionEventsTest
{
    @Test
    void rightClickingAWeakHomieCloudWithTheSorceryClimaTactAbsorbsItInsteadOfMountingIt()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Nami");
        player.func_70012_b(31000.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModWeapons.SORCERY_CLIMA_TACT.get()));
        SpecialHomieCloudEntity cloud = new SpecialHomieCloudEntity(TestServer.WORLD, player);
        cloud.func_70107_b(31000.5D, 64.0D, 2.5D);
        TestServer.WORLD.func_217376_c(cloud);
        // Health 50 is what makes the cloud count as weak in this test, so the absorb branch is
        // expected instead of the usual mount.
        cloud.func_70606_j(50.0F);

        player.func_190775_a(cloud, Hand.MAIN_HAND);

        assertEquals(CartWeapons.ZEUS_CLIMA_TACT.get(), player.func_184614_ca().func_77973_b());
        assertFalse(cloud.func_70089_S());
        // No riding entity shows the mount path was not taken even though the click reached the
        // cloud.
        assertNull(player.func_184187_bx());
        assertTrue(TestServer.lastMessage(player).contains("absorbed Zeus"));
    }

    @Test
    void aBareHandedHitWithDiableJambeSetsTheTargetOnFire()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Sanji");
        player.func_70012_b(31100.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        LivingEntity grunt = CartEntities.REV_GRUNTS.get().func_200721_a(TestServer.WORLD);
        grunt.func_70107_b(31100.5D, 64.0D, 1.5D);
        TestServer.WORLD.func_217376_c(grunt);
        // Diable Jambe is equipped and used before the hit so it is active when the attack lands;
        // health is read after activation and before the hit so only the hit's damage is measured.
        TestServer.equip(player, CartDiableJambeAbility.INSTANCE).use(player);
        float health = grunt.func_110143_aJ();

        player.func_71059_n(grunt);

        assertTrue(grunt.func_70027_ad());
        assertTrue(grunt.func_110143_aJ() < health);
    }
}
