/*
 * Sets up the mod's network channel and registers the vine-entity update packet with its encode,
 * decode and handle methods, guarding against registering it twice.
 */
package net.talsario.cartaddon.init;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.talsario.cartaddon.entities.projectiles.mosa.SUpdateMosaVineEntity;

public class CartNetwork {

    /**
     * The channel reports version "1.0", and both acceptance predicates return true, so a peer is
     * accepted whatever version it reports.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("cartaddon", "combat_sync"), () -> "1.0", s -> true, s -> true);

    /**
     * Hands out message discriminators in order, so SUpdateMosaVineEntity receives 0.
     */
    private static int id = 0;
    private static boolean registered = false;

    /**
     * Without the flag, a second call would register the same packet class again under
     * discriminator 1.
     */
    public static void register() {
        if (registered) return;
        registered = true;

        INSTANCE.registerMessage(id++, SUpdateMosaVineEntity.class, SUpdateMosaVineEntity::encode, SUpdateMosaVineEntity::decode, SUpdateMosaVineEntity::handle);
    }

    public static void init() {
        register();
    }
}
