/*
 * Checks that a speed charm in the first Curios arm slot raises the player's movement speed
 * attribute by 0.03 after a tick, and that emptying the slot removes the bonus again. The test
 * needs Curios to be loaded, which the first assertion confirms.
 */
package net.talsario.cartaddon.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.init.CartItems;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;
import xyz.pixelatedw.mineminenomi.ModMain;

class SpeedCharmItemTest
{
    @Test
    void aSpeedCharmWornInTheModsArmSlotSpeedsThePlayerUpUntilTakenOff()
    {
        assertTrue(ModMain.hasCuriosInstalled());
        ServerPlayerEntity player = TestServer.joinPlayer("Wearer");
        double base = player.func_233637_b_(Attributes.field_233821_d_);
        // The arm stack handler is fetched once and used both to put the charm in and to take it
        // out.
        IDynamicStackHandler arm = CuriosApi.getCuriosHelper().getCuriosHandler(player).orElse(null).getStacksHandler("arm").get().getStacks();

        arm.setStackInSlot(0, new ItemStack(CartItems.SPEED_CHARM.get()));
        // A tick passes before each read so the change of worn item takes effect.
        TestServer.tick(1);
        // The value is compared with the base read before wearing, plus 0.03, within 1e-9.
        assertEquals(base + 0.03F, player.func_233637_b_(Attributes.field_233821_d_), 1.0E-9D);

        arm.setStackInSlot(0, ItemStack.field_190927_a);
        TestServer.tick(1);
        assertEquals(base, player.func_233637_b_(Attributes.field_233821_d_), 1.0E-9D);
    }
}
