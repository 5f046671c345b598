/*
 * Checks that the host mod's Mera and Goro fruits use this addon's reworked abilities. One test
 * reads the Mera fruit's ability list after the server starts; the others make a player eat the
 * Goro fruit and then use the voltage, Vari and El Thor abilities the fruit equips. After voltage
 * is charged, Vari is expected to go on cooldown, while El Thor with no stored voltage refuses to
 * charge and messages the user.
 */
package net.talsario.cartaddon.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.abilities.goroextra.ReworkedElThorAbility;
import net.talsario.cartaddon.abilities.goroextra.ReworkedVariAbility;
import net.talsario.cartaddon.abilities.goroextra.VoltageUpAbility;
import net.talsario.cartaddon.abilities.meraextra.ReworkedHikenAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;

class ReworkedFruitsEventsTest
{
    @Test
    void theHostsFruitsGetTheReworkedAbilities()
    {
        // The fruit's list is read only after start, so it reflects whatever startup changes were
        // made to it.
        TestServer.start();
        List<AbilityCore<?>> mera = Arrays.asList(ModAbilities.MERA_MERA_NO_MI.getAbilities());

        assertTrue(mera.contains(ReworkedHikenAbility.INSTANCE));
        // The host mod's Hiken is named in full because it is not imported; it must be gone from
        // the list, not just joined by the reworked one.
        assertFalse(mera.contains(xyz.pixelatedw.mineminenomi.abilities.mera.HikenAbility.INSTANCE));
    }

    @Test
    void aGoroEaterCanChargeVoltageAndSpendItOnVari()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("GoroEater");
        // Eating the Goro fruit directly, without held-use ticks, makes the player an eater and
        // equips the abilities that getEquippedAbility reads below.
        ModAbilities.GORO_GORO_NO_MI.func_77654_b(new ItemStack(ModAbilities.GORO_GORO_NO_MI), TestServer.WORLD, player);
        IAbilityData data = AbilityDataCapability.get(player);

        // Voltage is charged first; without it Vari could be refused, as El Thor is in the last
        // test.
        data.getEquippedAbility(VoltageUpAbility.INSTANCE).use(player);
        ReworkedVariAbility vari = data.getEquippedAbility(ReworkedVariAbility.INSTANCE);
        vari.use(player);

        // A cooldown shows Vari's use went through rather than being refused.
        assertTrue(vari.isOnCooldown());
    }

    @Test
    void elThorWithoutVoltageIsRefusedWithAMessageToTheUser()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Unvolted");
        ModAbilities.GORO_GORO_NO_MI.func_77654_b(new ItemStack(ModAbilities.GORO_GORO_NO_MI), TestServer.WORLD, player);
        IAbilityData data = AbilityDataCapability.get(player);
        // Clears any voltage the user holds, so none is stored at the use.
        data.getEquippedAbility(VoltageUpAbility.INSTANCE).clearStacks(player, null);
        ReworkedElThorAbility elThor = data.getEquippedAbility(ReworkedElThorAbility.INSTANCE);

        elThor.use(player);

        // A refused use leaves El Thor not charging, and the exact refusal text must be the
        // player's last message.
        assertFalse(elThor.isCharging());
        assertEquals("El Thor needs more voltage!", TestServer.lastMessage(player));
    }
}
