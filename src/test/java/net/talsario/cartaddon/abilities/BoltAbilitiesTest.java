/*
 * Tests lightning and vine abilities on players who join the shared TestServer world. Each player
 * gets the ability by eating a fruit or through TestServer.equip, then uses it. Where timing
 * matters, the server is ticked to just before and just after the moment the effect lands, and
 * health, charge state, spawned vines or cooldown is asserted.
 */
package net.talsario.cartaddon.abilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.abilities.goroextra.ReworkedElThorAbility;
import net.talsario.cartaddon.abilities.goroextra.VoltageUpAbility;
import net.talsario.cartaddon.abilities.mosa.MosaMosaAbility;
import net.talsario.cartaddon.entities.projectiles.mosa.MosaVineEntity;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilities;

class BoltAbilitiesTest
{
    @Test
    void reworkedElThorDropsItsBoltOnTheTargetInFrontAfterItsCharge()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Thor");
        player.func_70012_b(-23800.5D, 64.0D, 23800.5D, 0.0F, 0.0F);
        ServerPlayerEntity target = TestServer.joinPlayer("ThorTarget");
        // The target is ten blocks further along +Z than the user (23810.5 against 23800.5) and
        // turned 180 degrees, so it stands straight ahead of a user looking along +Z.
        target.func_70012_b(-23800.5D, 64.0D, 23810.5D, 180.0F, 0.0F);
        ModAbilities.GORO_GORO_NO_MI.func_77654_b(new ItemStack(ModAbilities.GORO_GORO_NO_MI), TestServer.WORLD, player);
        IAbilityData data = AbilityDataCapability.get(player);
        // Voltage Up is used before El Thor; the second test shows that El Thor does not start
        // charging for a user whose own Voltage Up was never used.
        data.getEquippedAbility(VoltageUpAbility.INSTANCE).use(player);
        ReworkedElThorAbility elThor = data.getEquippedAbility(ReworkedElThorAbility.INSTANCE);

        elThor.use(player);
        // Still at full health after 39 ticks and hurt by tick 49, so the bolt must land in that
        // ten-tick window; a change to the charge length that moves the strike outside it fails
        // one of the two asserts.
        TestServer.tick(39);
        assertEquals(target.func_110138_aP(), target.func_110143_aJ());
        TestServer.tick(10);

        assertTrue(target.func_110143_aJ() < target.func_110138_aP());
        assertTrue(elThor.isOnCooldown());
    }

    @Test
    void voltageUpChargesOnlyTheVoltageOfItsOwnUser()
    {
        ServerPlayerEntity user = TestServer.joinPlayer("Charger");
        ServerPlayerEntity other = TestServer.joinPlayer("Uncharged");
        ModAbilities.GORO_GORO_NO_MI.func_77654_b(new ItemStack(ModAbilities.GORO_GORO_NO_MI), TestServer.WORLD, user);
        ModAbilities.GORO_GORO_NO_MI.func_77654_b(new ItemStack(ModAbilities.GORO_GORO_NO_MI), TestServer.WORLD, other);
        // Only the first player's Voltage Up is used, so the second player's El Thor must refuse
        // to begin charging right after use, with no tick needed.
        AbilityDataCapability.get(user).getEquippedAbility(VoltageUpAbility.INSTANCE).use(user);
        ReworkedElThorAbility elThor = AbilityDataCapability.get(other).getEquippedAbility(ReworkedElThorAbility.INSTANCE);

        elThor.use(other);

        assertFalse(elThor.isCharging());
    }

    @Test
    void mosaMosaWithNobodyInFrontStillChargesAndThrowsItsThreeVines()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Mosa");
        player.func_70012_b(-23900.5D, 64.0D, 23800.5D, 0.0F, 0.0F);
        // No other player is placed near this spot, so the charge and the throw must happen
        // without any target in front.
        MosaMosaAbility mosa = TestServer.equip(player, MosaMosaAbility.INSTANCE);

        mosa.use(player);
        TestServer.tick(20);

        // All three vines must be found within eight blocks of the user's box 20 ticks after the
        // use.
        assertEquals(3, TestServer.WORLD.func_217357_a(MosaVineEntity.class, player.func_174813_aQ().func_186662_g(8.0D)).size());
        assertTrue(mosa.isOnCooldown());
    }
}
