/*
 * Checks that the syringe draws blood into its stack tag, either from the user by using it in the
 * air until the draw finishes, or from another player by using it on them. Drawing from another
 * player needs that player to be bleeding, unconscious or handcuffed. The static readers on
 * SyringeItem report whether the stack is filled and the owner, race, Doriki and max health
 * stored, while status messages tell the user what happened.
 */
package net.talsario.cartaddon.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartItems;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

class SyringeItemTest
{
    @Test
    void drawingYourOwnBloodStoresYourRaceDorikiAndHealth()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Donor");
        player.func_70634_a(9000.0D, 64.0D, 9000.0D);
        EntityStatsCapability.get(player).setDoriki(1234.0D);
        ItemStack syringe = new ItemStack(CartItems.SYRINGE.get());
        player.func_184611_a(Hand.MAIN_HAND, syringe);

        syringe.func_77973_b().func_77659_a(TestServer.WORLD, player, Hand.MAIN_HAND);
        // The server is ticked for the count that the syringe stack itself reports, after which
        // the self-draw is expected to be complete.
        TestServer.tick(syringe.func_77988_m());

        CompoundNBT tag = syringe.func_77978_p();
        assertTrue(SyringeItem.isFilled(syringe));
        assertEquals("Donor", tag.func_74779_i(SyringeItem.OWNER_NAME_TAG));
        assertEquals("human", SyringeItem.getRaceDnaType(syringe));
        assertEquals(1234.0D, SyringeItem.getStoredDoriki(syringe));
        // The stored max health must equal the donor's own value at the time of the draw.
        assertEquals(player.func_110138_aP(), SyringeItem.getStoredMaxHealth(syringe));
        assertEquals("Collected your blood.", player.getStatusMessages().get(player.getStatusMessages().size() - 1).getString());
    }

    @Test
    void anotherPlayerWhoIsNotBleedingCannotBeDrawnFrom()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Nurse");
        ServerPlayerEntity other = TestServer.joinPlayer("Patient");
        ItemStack syringe = new ItemStack(CartItems.SYRINGE.get());
        player.func_184611_a(Hand.MAIN_HAND, syringe);

        // Using the syringe on a player without any of the required conditions leaves it empty and
        // sends only the refusal message.
        syringe.func_77973_b().func_111207_a(syringe, player, other, Hand.MAIN_HAND);

        assertFalse(SyringeItem.isFilled(syringe));
        assertEquals("That player needs to be bleeding, unconscious, or handcuffed first.", player.getStatusMessages().get(player.getStatusMessages().size() - 1).getString());
    }

    @Test
    void aBleedingPlayerClickedWithTheSyringeGivesTheirBlood()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Medic");
        ServerPlayerEntity other = TestServer.joinPlayer("Wounded");
        // With heavy bleeding applied, the click on the other player followed by the finishing
        // call fills the syringe with that player's data.
        other.func_195064_c(new EffectInstance(CartEffects.HEAVYBLEEDING.get(), 200, 0));
        EntityStatsCapability.get(other).setDoriki(777.0D);
        ItemStack syringe = new ItemStack(CartItems.SYRINGE.get());
        player.func_184611_a(Hand.MAIN_HAND, syringe);

        syringe.func_77973_b().func_111207_a(syringe, player, other, Hand.MAIN_HAND);
        syringe.func_77973_b().func_77654_b(syringe, TestServer.WORLD, player);

        // The blood is stored under the bled player's name and Doriki, not the user's.
        assertEquals("Wounded", SyringeItem.getOwnerName(syringe));
        assertEquals(777.0D, SyringeItem.getStoredDoriki(syringe));
        assertEquals("Collected Wounded's blood.", player.getStatusMessages().get(player.getStatusMessages().size() - 1).getString());
    }
}
