package net.talsario.cartaddon.abilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.abilities.mosa.MosaMosaAbility;
import net.talsario.cartaddon.entities.projectiles.mosa.MosaVineEntity;

class BoltAbilitiesTest
{
    @Test
    void mosaMosaWithNobodyInFrontStillChargesAndThrowsItsThreeVines()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Mosa");
        player.func_70012_b(-23900.5D, 64.0D, 23800.5D, 0.0F, 0.0F);
        MosaMosaAbility mosa = TestServer.equip(player, MosaMosaAbility.INSTANCE);

        mosa.use(player);
        TestServer.tick(20);

        assertEquals(3, TestServer.WORLD.func_217357_a(MosaVineEntity.class, player.func_174813_aQ().func_186662_g(8.0D)).size());
        assertTrue(mosa.isOnCooldown());
    }
}
