package net.talsario.cartaddon.mpi;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * Send helpers over the addon's channel, CartAddonNetwork.CHANNEL; this class opens no channel of
 * its own. A message sent here must be registered on that channel.
 */
public final class MagicalNetwork
{
    /**
     * Sends the message to the player and to every client tracking that player.
     */
    public static <MSG> void sendToAllTrackingAndSelf(MSG message, ServerPlayerEntity player)
    {
        CartAddonNetwork.CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player), message);
    }

    private MagicalNetwork()
    {
    }
}
