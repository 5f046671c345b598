/*
 * Joins a test player, puts a Wapometal chestplate stack on it with Hand.MAIN_HAND and calls the
 * chestplate's item with that hand. After one server tick, the test expects the chest slot to hold
 * that item and two attribute values read from the player to be 7 and 2. It then deals a hit of 10
 * and requires the player's first value to stay above the second minus 10, so the hit must cost
 * less than its full 10.
 */
package net.talsario.cartaddon.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.init.CartArmors;

class WapoArmorItemTest
{
    @Test
    void aWornWapometalChestplateGivesItsArmourAndSoftensHits()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Wapo");
        ItemStack chest = new ItemStack(CartArmors.WAPOMETAL_CHEST.get());
        player.func_184611_a(Hand.MAIN_HAND, chest);

        chest.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);
        TestServer.tick(1);

        assertEquals(CartArmors.WAPOMETAL_CHEST.get(), player.func_184582_a(EquipmentSlotType.CHEST).func_77973_b());
        // Both attribute checks allow a gap of 1.0E-6, so small floating-point sums in the
        // attribute totals still match.
        assertEquals(7.0D, player.func_233637_b_(Attributes.field_233826_i_), 1.0E-6);
        assertEquals(2.0D, player.func_233637_b_(Attributes.field_233827_j_), 1.0E-6);
        player.func_70097_a(DamageSource.field_76367_g, 10.0F);
        assertTrue(player.func_110143_aJ() > player.func_110138_aP() - 10.0F);
    }
}
