/*
 * Checks that the Nonosama staff enters trident mode only when it is used while the player is in
 * the crouching pose. The Goru Goru no Mi stack's item is first called with the player, and then
 * the player is given the staff. A standing use must leave trident mode off and a zero value read
 * from the player for the staff's item. A crouching use must turn the mode on and make that value
 * greater than zero.
 */
package net.talsario.cartaddon.items.weapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.Pose;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.init.CartWeapons;

class NonosamaStaffItemTest
{
    @Test
    void theStaffSwitchesToTridentOnlyWhenUsedSneaking()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Ohm");
        ItemStack fruit = new ItemStack(CartAbilities.GORU_GORU_NO_MI);
        fruit.func_77973_b().func_77654_b(fruit, TestServer.WORLD, player);
        ItemStack staff = new ItemStack(CartWeapons.NONOSAMA_STAFF.get());
        player.func_184611_a(Hand.MAIN_HAND, staff);

        staff.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);
        assertFalse(NonosamaStaffItem.isTridentMode(staff));
        assertEquals(0.0F, player.func_184811_cZ().func_185143_a(staff.func_77973_b(), 0.0F));

        // Only the pose changes between the two uses, so both the mode switch and the non-zero
        // value depend on crouching alone.
        player.func_213301_b(Pose.CROUCHING);
        staff.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);
        assertTrue(NonosamaStaffItem.isTridentMode(staff));
        assertTrue(player.func_184811_cZ().func_185143_a(staff.func_77973_b(), 0.0F) > 0.0F);
    }
}
