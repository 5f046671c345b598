/*
 * Adds an island arm to the test world and checks that one of its values starts at 3. It then
 * sends a ForceDimensionsPacket carrying the arm's id to the joined player over
 * CartAddonNetwork.CHANNEL. Straight after the send, with no tick in between, the test expects two
 * of the arm's values to read 1.5 and 4.
 */
package net.talsario.cartaddon.mpi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.network.PacketDistributor;
import net.talsario.cartaddon.TestServer;
import net.talsario.cartaddon.entities.mobs.ability.IslandArmEntity;
import net.talsario.cartaddon.init.CartEntities;
import net.talsario.cartaddon.mpi.Packets.ForceDimensionsPacket;

/**
 * The client tag lets a run select or exclude this test, which expects the packet's effect on the
 * client, as its name says.
 */
@Tag("client")
class CartAddonNetworkTest
{
    @Test
    void aSentForceDimensionsPacketRefreshesTheEntityOnTheClient()
    {
        ServerPlayerEntity player = TestServer.joinPlayer("Receiver");
        IslandArmEntity arm = new IslandArmEntity(CartEntities.ISLAND_ARM.get(), TestServer.WORLD);
        TestServer.WORLD.func_217376_c(arm);
        assertEquals(3.0F, arm.func_213311_cf());

        CartAddonNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ForceDimensionsPacket(arm.func_145782_y()));

        assertEquals(1.5F, arm.func_213311_cf());
        assertEquals(4.0F, arm.func_213302_cg());
    }
}
