/*
 * Keeps a player's SIZE attribute and its dimensions matched between the server and clients, with
 * per-player state held in one compound inside the player's persistent data. Handlers for clone,
 * login, respawn, dimension change, start of tracking and the end phase of each player tick call
 * shared helpers. These helpers read the clamped SIZE value, write a persisted base into the
 * attribute instance, and send an SEntityPropertiesPacket plus a ForceDimensionsPacket. The
 * compound holds the state shared across calls: the persisted base, the last value pushed, an init
 * flag and the previous tick's below-1.0 flag. Several handlers also queue more applyMini calls
 * through func_184102_h().execute so the write repeats on later server tasks.
 */
package net.talsario.cartaddon.events;

import java.util.Collections;

import net.talsario.cartaddon.init.CartAttributes;
import net.talsario.cartaddon.mpi.CartAddonNetwork;
import net.talsario.cartaddon.mpi.Packets.ForceDimensionsPacket;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.play.server.SEntityPropertiesPacket;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "cartaddon")
public class ServerResyncMiniEvents {

    /**
     * Every key below is stored inside this one compound, so all of the mod's per-player state can
     * be found or replaced under a single entry.
     */
    private static final String TAG_ROOT = "cartaddon_data";
    private static final String TAG_PERSISTED_MINI = "persisted_mini_scale";
    private static final String TAG_LAST_DIM_MINI = "last_dim_mini";
    /**
     * Boolean flags read with func_74767_n; an absent key reads as false, so a new player counts
     * as uninitialised and as not mini on the previous tick.
     */
    private static final String TAG_INIT_MINI = "mini_initialized";
    private static final String TAG_WAS_MINI = "was_mini_last_tick";

    // ---------- helpers ----------

    private static double clampMini(double v) {
        // The range is [0.05, 1.0]: NaN or infinity becomes 1.0, for example 3.0 becomes 1.0 and
        // 0.01 becomes 0.05.
        if (Double.isNaN(v) || Double.isInfinite(v)) v = 1.0;
        if (v < 0.05D) v = 0.05D;
        if (v > 1.0D)  v = 1.0D; // mini ne dépasse pas x1
        return v;
    }

    /** Retourne le tag du mod, en le créant proprement s'il n'existe pas. */
    private static CompoundNBT getCartTag(PlayerEntity p) {
        // When the compound is missing, a new one is attached before it is returned, so later
        // writes to it are already held by the root.
        CompoundNBT root = p.getPersistentData();
        if (!root.func_74764_b(TAG_ROOT)) {
            CompoundNBT tag = new CompoundNBT();
            root.func_218657_a(TAG_ROOT, tag);   // remplace/pose la compound
            return tag;
        } else {
            return root.func_74775_l(TAG_ROOT);
        }
    }

    /**
     * A missing key gives def unchanged, without clamping; a stored value is clamped on every
     * read.
     */
    private static double getPersistedMini(PlayerEntity p, double def) {
        CompoundNBT cart = getCartTag(p);
        if (!cart.func_74764_b(TAG_PERSISTED_MINI)) return def;
        return clampMini(cart.func_74769_h(TAG_PERSISTED_MINI));
    }

    private static void setPersistedMini(PlayerEntity p, double v) {
        v = clampMini(v);
        CompoundNBT root = p.getPersistentData();
        CompoundNBT cart = getCartTag(p);
        cart.func_74780_a(TAG_PERSISTED_MINI, v);
        root.func_218657_a(TAG_ROOT, cart); // écrit en retour
    }

    /**
     * Any exception while reading SIZE gives 1.0, which handleMiniTransition treats as not mini.
     */
    private static double getEffectiveMini(PlayerEntity p) {
        try {
            double eff = p.func_233637_b_(CartAttributes.SIZE);
            return clampMini(eff);
        } catch (Throwable t) {
            return 1.0D;
        }
    }

    /** Applique la base persistée (force + sync + resize + paquet dimensions). */
    private static void applyMini(PlayerEntity p) {
        // Returns at once for a null player or world, or when the world's field_72995_K flag is
        // set, so the attribute write and the packets happen on the server path alone.
        if (p == null || p.field_70170_p == null || p.field_70170_p.field_72995_K) return;

        ModifiableAttributeInstance inst = p.func_110148_a(CartAttributes.SIZE);
        if (inst == null) return;

        double persisted = getPersistedMini(p, 1.0D);
        // Writes through func_111128_a only when the value differs from the persisted one; with no
        // stored key the target is 1.0.
        if (inst.func_111125_b() != persisted) {
            inst.func_111128_a(persisted);
        }

        p.func_213323_x_();

        // Sends both the attribute packet and the ForceDimensionsPacket to the player alone; other
        // players get theirs through syncMiniToWatcher when tracking starts.
        if (p instanceof ServerPlayerEntity) {
            ServerPlayerEntity sp = (ServerPlayerEntity) p;

            sp.field_71135_a.func_147359_a(
                    new SEntityPropertiesPacket(sp.func_145782_y(), Collections.singleton(inst)));

            CartAddonNetwork.CHANNEL.send(
                    PacketDistributor.PLAYER.with(() -> sp),
                    new ForceDimensionsPacket(sp.func_145782_y())
            );
        }
    }

    /** Synchronise Size + dimensions pour un 'watcher' ciblant 'target'. */
    private static void syncMiniToWatcher(PlayerEntity target, ServerPlayerEntity watcher) {
        // Sends the target's current instance without writing it; onStartTracking calls applyMini
        // first so the value sent is up to date.
        if (target == null || watcher == null || target.field_70170_p.field_72995_K) return;

        ModifiableAttributeInstance inst = target.func_110148_a(CartAttributes.SIZE);
        if (inst == null) return;

        watcher.field_71135_a.func_147359_a(
                new SEntityPropertiesPacket(target.func_145782_y(), Collections.singleton(inst)));

        CartAddonNetwork.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> watcher),
                new ForceDimensionsPacket(target.func_145782_y())
        );
    }

    /** Si le mini effectif a changé, repousser dimensions + Size au joueur. */
    private static void refreshIfMiniChanged(ServerPlayerEntity sp) {
        if (sp == null || sp.field_70170_p == null || sp.field_70170_p.field_72995_K) return;

        ModifiableAttributeInstance inst = sp.func_110148_a(CartAttributes.SIZE);
        if (inst == null) return;

        double effective = getEffectiveMini(sp);
        CompoundNBT root = sp.getPersistentData();
        CompoundNBT cart = getCartTag(sp);
        // A missing record gives -1, which differs from any clamped value by at least 1.05, so the
        // first call always pushes.
        double last = cart.func_74764_b(TAG_LAST_DIM_MINI) ? cart.func_74769_h(TAG_LAST_DIM_MINI) : -1D;

        // The 1e-4 tolerance ignores float noise: with last 0.5, an effective value of 0.50005
        // sends nothing, while 0.4 sends and stores 0.4.
        if (Math.abs(effective - last) > 1.0e-4) {
            sp.func_213323_x_();

            // À soi-même
            sp.field_71135_a.func_147359_a(
                    new SEntityPropertiesPacket(sp.func_145782_y(), Collections.singleton(inst)));
            CartAddonNetwork.CHANNEL.send(
                    PacketDistributor.PLAYER.with(() -> sp),
                    new ForceDimensionsPacket(sp.func_145782_y())
            );

            cart.func_74780_a(TAG_LAST_DIM_MINI, effective);
            root.func_218657_a(TAG_ROOT, cart);
        }
    }

    /** Détecte la transition MINI ON, applique la base persistée et la réapplique au tick suivant. */
    private static void handleMiniTransition(ServerPlayerEntity sp) {
        CompoundNBT root = sp.getPersistentData();
        CompoundNBT cart = getCartTag(sp);

        // Mini means the clamped SIZE value is below 1.0; values of 1.0 and above clamp to 1.0 and
        // count as not mini.
        boolean nowMini = getEffectiveMini(sp) < 1.0D;
        boolean wasMini = cart.func_74767_n(TAG_WAS_MINI);

        // Acts on the off-to-on edge alone: applies the base now and queues one more applyMini
        // through func_184102_h().execute.
        if (nowMini && !wasMini) {
            applyMini(sp);
            if (sp.func_184102_h() != null) {
                sp.func_184102_h().execute(() -> applyMini(sp));
            }
        }
        // The flag is rewritten only when it changes, so steady ticks leave the compound
        // untouched.
        if (wasMini != nowMini) {
            cart.func_74757_a(TAG_WAS_MINI, nowMini);
            root.func_218657_a(TAG_ROOT, cart);
        }
    }

    /** Force 'persisted_mini_scale' à 1.0 si non initialisé ou différent de 1.0. */
    private static void initMiniIfNeeded(ServerPlayerEntity sp) {
        CompoundNBT root = sp.getPersistentData();
        CompoundNBT cart = getCartTag(sp);

        boolean inited = cart.func_74767_n(TAG_INIT_MINI);
        double persisted = getPersistedMini(sp, 1.0D);

        // Any persisted value other than 1.0, which after clamping means one below it, is reset to
        // 1.0 and applied; because onPlayerTick calls this every tick, the persisted base returns
        // to 1.0 at the next tick.
        if (!inited || persisted != 1.0D) {
            setPersistedMini(sp, 1.0D);
            cart.func_74757_a(TAG_INIT_MINI, true);
            root.func_218657_a(TAG_ROOT, cart);
            applyMini(sp);
        }
    }

    // ---------- events ----------

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone e) {
        if (!(e.getPlayer() instanceof ServerPlayerEntity)) return;
        // Copies the old player's clamped persisted value, or 1.0 when it has none, onto the new
        // player object.
        double oldMini = getPersistedMini(e.getOriginal(), 1.0D);
        setPersistedMini(e.getPlayer(), oldMini);
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent e) {
        if (!(e.getPlayer() instanceof ServerPlayerEntity)) return;
        ServerPlayerEntity sp = (ServerPlayerEntity) e.getPlayer();

        // The last pushed value is recorded after applying, so refreshIfMiniChanged on the next
        // tick does not resend unless SIZE changes.
        applyMini(sp);

        CompoundNBT root = sp.getPersistentData();
        CompoundNBT cart = getCartTag(sp);
        cart.func_74780_a(TAG_LAST_DIM_MINI, getEffectiveMini(sp));
        root.func_218657_a(TAG_ROOT, cart);

        // Anti-hitbox-lag : reforce sur les tâches serveur suivantes
        if (sp.func_184102_h() != null) {
            // Queued twice, so the same base is written and sent again on two later server tasks
            // after login.
            sp.func_184102_h().execute(() -> applyMini(sp));
            sp.func_184102_h().execute(() -> applyMini(sp));
        }
    }

    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent e) {
        if (!(e.getPlayer() instanceof ServerPlayerEntity)) return;
        ServerPlayerEntity sp = (ServerPlayerEntity) e.getPlayer();

        // Initialising before applyMini means the base applied here is 1.0 whenever the persisted
        // value was missing or different.
        initMiniIfNeeded(sp);
        applyMini(sp);

        CompoundNBT root = sp.getPersistentData();
        CompoundNBT cart = getCartTag(sp);
        cart.func_74780_a(TAG_LAST_DIM_MINI, getEffectiveMini(sp));
        root.func_218657_a(TAG_ROOT, cart);

        if (sp.func_184102_h() != null) {
            sp.func_184102_h().execute(() -> applyMini(sp));
            sp.func_184102_h().execute(() -> applyMini(sp));
        }
    }

    @SubscribeEvent
    public static void onChangeDim(PlayerEvent.PlayerChangedDimensionEvent e) {
        if (!(e.getPlayer() instanceof ServerPlayerEntity)) return;
        ServerPlayerEntity sp = (ServerPlayerEntity) e.getPlayer();

        initMiniIfNeeded(sp);
        applyMini(sp);

        CompoundNBT root = sp.getPersistentData();
        CompoundNBT cart = getCartTag(sp);
        cart.func_74780_a(TAG_LAST_DIM_MINI, getEffectiveMini(sp));
        root.func_218657_a(TAG_ROOT, cart);

        if (sp.func_184102_h() != null) {
            sp.func_184102_h().execute(() -> applyMini(sp));
        }
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking e) {
        // Only player targets watched by a server player are handled; other entity types are
        // skipped.
        if (!(e.getTarget() instanceof PlayerEntity)) return;
        if (!(e.getPlayer() instanceof ServerPlayerEntity)) return;

        PlayerEntity target = (PlayerEntity) e.getTarget();
        ServerPlayerEntity watcher = (ServerPlayerEntity) e.getPlayer();
        if (target.field_70170_p.field_72995_K) return;

        applyMini(target);
        syncMiniToWatcher(target, watcher);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent e) {
        // Runs once per tick on the end phase; the start phase returns at once.
        if (e.phase != TickEvent.Phase.END) return;
        if (!(e.player instanceof ServerPlayerEntity)) return;
        ServerPlayerEntity sp = (ServerPlayerEntity) e.player;

        // 1) Détecte le passage en MINI puis applique la BASE persistée
        handleMiniTransition(sp);

        // Runs after the transition check, so a tick that turns mini applies the old persisted
        // base first and then the reset to 1.0.
        initMiniIfNeeded(sp);

        // 2) Si le mini effectif a changé, pousse dimensions + Size
        refreshIfMiniChanged(sp);
    }
}
