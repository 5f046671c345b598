/*
 * Keeps each server player's SIZE attribute in step with that player's client and with the clients
 * tracking the player. syncSize sends an entity-properties packet for the attribute and a
 * ForceDimensionsPacket over the mod channel. Login, respawn and dimension change each sync at
 * once, store the clamped size as last_size in the player's persistent data, and hand a second
 * sync to an executor. The end-of-tick check compares against that stored value, so it resends
 * only when the size moves. New watchers receive the target's size directly, and a clone copies
 * the stored value across.
 */
package net.talsario.cartaddon.events;

import java.util.Collections;

import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SEntityPropertiesPacket;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.PacketDistributor;
import net.talsario.cartaddon.init.CartAttributes;
import net.talsario.cartaddon.mpi.CartAddonNetwork;
import net.talsario.cartaddon.mpi.Packets.ForceDimensionsPacket;

@Mod.EventBusSubscriber(modid = "cartaddon")
public class ServerResyncSizeEvents {

    /**
     * Compound inside the player's persistent data that holds this class's cache; last_size in it
     * is the size most recently pushed to clients.
     */
    private static final String TAG_ROOT = "cartaddon_data";
    private static final String TAG_LAST_SIZE = "last_size";

    /**
     * Bounds a size to the range 0.05 to 10.0 and maps NaN or infinity to 1.0; for example 0.01
     * becomes 0.05, 12.5 becomes 10.0 and 3.0 stays 3.0.
     */
    private static double clampSize(double v) {
        if (Double.isNaN(v) || Double.isInfinite(v)) return 1.0D;
        if (v < 0.05D) v = 0.05D;
        if (v > 10.0D) v = 10.0D;
        return v;
    }

    /**
     * Returns the compound stored under TAG_ROOT, creating and attaching an empty one the first
     * time, so callers always get a compound to write into.
     */
    private static CompoundNBT getCartTag(PlayerEntity p) {
        CompoundNBT root = p.getPersistentData();
        if (!root.func_74764_b(TAG_ROOT)) {
            CompoundNBT tag = new CompoundNBT();
            root.func_218657_a(TAG_ROOT, tag);
            return tag;
        }
        return root.func_74775_l(TAG_ROOT);
    }

    /**
     * Any throwable raised while reading the attribute is swallowed and treated as the default
     * size 1.0, so callers always get a value in clampSize's range.
     */
    private static double getEffectiveSize(PlayerEntity p) {
        try {
            return clampSize(p.func_233637_b_(CartAttributes.SIZE));
        } catch (Throwable ignored) {
            return 1.0D;
        }
    }

    /**
     * Returns without sending anything when the player has no SIZE attribute instance; otherwise
     * it refreshes first and then sends both packets.
     */
    private static void syncSize(ServerPlayerEntity sp) {
        ModifiableAttributeInstance inst = sp.func_110148_a(CartAttributes.SIZE);
        if (inst == null) return;

        sp.func_213323_x_(); // pose / bounding box refresh

        // send the size attribute to self (and trackers when in a server world)
        if (sp.field_70170_p instanceof ServerWorld) {
            ServerWorld sw = (ServerWorld) sp.field_70170_p;
            sw.func_72863_F().func_217216_a(sp, (IPacket<?>) new SEntityPropertiesPacket(sp.func_145782_y(), Collections.singleton(inst)));
        } else {
            sp.field_71135_a.func_147359_a((IPacket<?>) new SEntityPropertiesPacket(sp.func_145782_y(), Collections.singleton(inst)));
        }

        // force visuals (broadcast + self)
        CartAddonNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> sp), new ForceDimensionsPacket(sp.func_145782_y()));
        // TRACKING_ENTITY reaches only the watchers, not sp itself, which is why the PLAYER send
        // above is also needed.
        CartAddonNetwork.CHANNEL.send(PacketDistributor.TRACKING_ENTITY.with(() -> sp), new ForceDimensionsPacket(sp.func_145782_y()));
    }

    /**
     * Runs on every player tick and syncs only when the clamped size differs from the cached one
     * by more than 1.0E-4, then caches it. A missing cache reads as -1.0, which no clamped size
     * (at least 0.05) matches, so the first check always syncs; a move from 1.0 to 1.00005 does
     * not.
     */
    private static void refreshIfSizeChanged(ServerPlayerEntity sp) {
        double size = getEffectiveSize(sp);
        CompoundNBT root = sp.getPersistentData();
        CompoundNBT cart = getCartTag(sp);

        double lastSize = cart.func_74764_b(TAG_LAST_SIZE) ? cart.func_74769_h(TAG_LAST_SIZE) : -1.0D;
        if (Math.abs(size - lastSize) > 1.0E-4D) {
            syncSize(sp);
            cart.func_74780_a(TAG_LAST_SIZE, size);
            root.func_218657_a(TAG_ROOT, cart);
        }
    }

    // carry the cached size over to the new player entity
    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone e) {
        // Only server-side clones are handled; the old entity's last_size goes into the new
        // entity's compound, so the tick check compares against the size already sent.
        if (!(e.getPlayer() instanceof ServerPlayerEntity)) return;
        CompoundNBT oldTag = getCartTag(e.getOriginal());
        CompoundNBT newTag = getCartTag(e.getPlayer());
        newTag.func_74780_a(TAG_LAST_SIZE, oldTag.func_74769_h(TAG_LAST_SIZE));
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent e) {
        if (!(e.getPlayer() instanceof ServerPlayerEntity)) return;
        ServerPlayerEntity sp = (ServerPlayerEntity) e.getPlayer();
        // Syncing before caching means the next tick sees an unchanged size and does not send the
        // same data again.
        syncSize(sp);
        // cache current size so that changes are detected again
        CompoundNBT root = sp.getPersistentData();
        CompoundNBT cart = getCartTag(sp);
        cart.func_74780_a(TAG_LAST_SIZE, getEffectiveSize(sp));
        root.func_218657_a(TAG_ROOT, cart);
        // send again through the server's task executor
        sp.func_184102_h().execute(() -> syncSize(sp));
    }

    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent e) {
        if (!(e.getPlayer() instanceof ServerPlayerEntity)) return;
        ServerPlayerEntity sp = (ServerPlayerEntity) e.getPlayer();
        syncSize(sp);
        // cache current size
        CompoundNBT root = sp.getPersistentData();
        CompoundNBT cart = getCartTag(sp);
        cart.func_74780_a(TAG_LAST_SIZE, getEffectiveSize(sp));
        root.func_218657_a(TAG_ROOT, cart);

        // Same deferred second sync as on login.
        sp.func_184102_h().execute(() -> syncSize(sp));
    }

    @SubscribeEvent
    public static void onChangeDim(PlayerEvent.PlayerChangedDimensionEvent e) {
        if (!(e.getPlayer() instanceof ServerPlayerEntity)) return;
        ServerPlayerEntity sp = (ServerPlayerEntity) e.getPlayer();
        syncSize(sp);
        // cache current size
        CompoundNBT root = sp.getPersistentData();
        CompoundNBT cart = getCartTag(sp);
        cart.func_74780_a(TAG_LAST_SIZE, getEffectiveSize(sp));
        root.func_218657_a(TAG_ROOT, cart);

        sp.func_184102_h().execute(() -> syncSize(sp));
    }

    // when a watcher starts tracking a player, send that player's size to the watcher
    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking e) {
        // Only player targets are handled, and only when the watcher is a server player and the
        // target's world is not client-side.
        if (!(e.getTarget() instanceof PlayerEntity)) return;
        if (!(e.getPlayer() instanceof ServerPlayerEntity)) return;

        PlayerEntity target = (PlayerEntity) e.getTarget();
        ServerPlayerEntity watcher = (ServerPlayerEntity) e.getPlayer();
        if (target.field_70170_p.field_72995_K) return;

        ModifiableAttributeInstance inst = target.func_110148_a(CartAttributes.SIZE);
        if (inst != null) {
            // Unlike syncSize, this reaches only the new watcher and carries the target's entity
            // id, since other clients already have the data.
            watcher.field_71135_a.func_147359_a((IPacket<?>) new SEntityPropertiesPacket(target.func_145782_y(), Collections.singleton(inst)));
            CartAddonNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> watcher), new ForceDimensionsPacket(target.func_145782_y()));
        }
    }

    // dynamic case: size attribute changes without relog/respawn
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent e) {
        // PlayerTickEvent fires in both START and END phases; filtering to END runs the size check
        // once per tick, after the player's update.
        if (e.phase != TickEvent.Phase.END) return;
        if (!(e.player instanceof ServerPlayerEntity)) return;
        ServerPlayerEntity sp = (ServerPlayerEntity) e.player;
        refreshIfSizeChanged(sp);
    }

}
