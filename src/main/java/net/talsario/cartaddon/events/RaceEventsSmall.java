package net.talsario.cartaddon.events;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.talsario.cartaddon.init.CartAttributes;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import xyz.pixelatedw.mineminenomi.api.events.SetCameraZoomEvent;

/**
 * Scales players by the SIZE attribute: hitbox and eye height, plus model rendering and camera
 * zoom on the client.
 */
@Mod.EventBusSubscriber(modid = "cartaddon")
public class RaceEventsSmall {

    // ---------------------------------------------------------------------
    // CONFIG "safe" (safety clamp)
    // ---------------------------------------------------------------------
    private static final double DEF = 1.0;
    private static final double MIN = 0.05;
    private static final double MAX = 10.0;

    /**
     * EyeHeight receveur = hauteur * ratio * scale.
     * 0.85 approxime "yeux ~85% de la taille".
     */
    private static final float EYE_RATIO = 0.85f;

    /**
     * Minimum visuel de l'échelle appliquée au rendu du modèle.
     */
    private static final float VIS_MIN = 0.10f;

    /**
     * NaN or infinite input falls back to def before clamping. For example, safe(20.0, 1.0, 0.05,
     * 10.0) returns 10.0.
     */
    private static double safe(double v, double def, double min, double max) {
        if (Double.isNaN(v) || Double.isInfinite(v)) v = def;
        if (v < min) v = min;
        if (v > max) v = max;
        return v;
    }

    // ---------------------------------------------------------------------
    // HITBOX + EYE HEIGHT
    // - LOWEST = on passe en dernier, donc si un autre mod écrase Size/EyeHeight,
    //   notre ajustement final gagne.
    // ---------------------------------------------------------------------
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onHitboxRescalePlayer(EntityEvent.Size event) {
        if (!(event.getEntity() instanceof PlayerEntity)) return;
        PlayerEntity player = (PlayerEntity) event.getEntity();

        // On lit l’échelle SIZE
        double scale = 1.0;
        // Any failure while reading the attribute leaves the scale at 1.0, so the size event still
        // gets a size.
        try {
            if (CartAttributes.SIZE != null && player.func_233645_dx_() != null) {
                scale = player.func_233637_b_(CartAttributes.SIZE);
            }
        } catch (Throwable ignored) {}
        scale = safe(scale, DEF, MIN, MAX);

        final float s = (float) scale;

        // Hitbox: size de pose courante (standing/spectator/etc.) via player.getSize(pose)
        EntitySize base = player.func_213305_a(player.func_213283_Z());
        // The size of the current pose is scaled by s, so crouching and other poses keep their own
        // proportions.
        event.setNewSize(base.func_220313_a(s), /* changeEyes */ true);

        // Eye height: recalculée. On protège du 0.
        float eye = Math.max(0.05f, base.field_220316_b * s * EYE_RATIO);
        // Example: height 1.8 at scale 0.5 gives 1.8 * 0.5 * 0.85 = 0.765. The 0.05 floor only
        // matters for very small heights.
        event.setNewEyeHeight(eye);
    }

    // ---------------------------------------------------------------------
    // VISUEL : mise à l’échelle du modèle (purement cosmétique)
    // - On push + scale la matrice au Pre, puis pop au Post
    // ---------------------------------------------------------------------
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onPreRenderPlayer(RenderPlayerEvent.Pre event) {
        MatrixStack stack = event.getMatrixStack();
        // This push must be matched by the pop in onPostRenderPlayer. It sits outside the try, so
        // a failure while scaling still leaves one entry for Post to pop.
        stack.func_227860_a_();
        try {
            double scale = 1.0;
            if (CartAttributes.SIZE != null && event.getPlayer().func_233645_dx_() != null) {
                scale = event.getPlayer().func_233637_b_(CartAttributes.SIZE);
            }
            scale = safe(scale, DEF, MIN, MAX);
            // Clamp VISUEL séparé
            float vis = (float) Math.max(VIS_MIN, scale);
            // Only the model gets the 0.10 floor. At scale 0.05 the model draws at 0.10 while the
            // hitbox uses 0.05.
            stack.func_227862_a_(vis, vis, vis);
        } catch (Throwable ignored) {}
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onPostRenderPlayer(RenderPlayerEvent.Post event) {
        try {
            // Pops the entry pushed in onPreRenderPlayer.
            event.getMatrixStack().func_227865_b_();
        } catch (Throwable ignored) {}
    }

    // ---------------------------------------------------------------------
    // CAMÉRA / ZOOM : multiplie le zoom par l'échelle du joueur
    // ---------------------------------------------------------------------
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onCameraZoom(SetCameraZoomEvent event) {
        ClientPlayerEntity player = event.getPlayer();
        if (player == null) return;

        double scale = 1.0;
        try {
            if (CartAttributes.SIZE != null && player.func_233645_dx_() != null) {
                scale = player.func_233637_b_(CartAttributes.SIZE);
            }
        } catch (Throwable ignored) {}

        scale = safe(scale, DEF, MIN, MAX);

        // At exactly 1.0 the event is left alone. Otherwise scale 0.5 halves the zoom and the
        // result is set to ALLOW. HIGHEST priority means later listeners see the scaled zoom.
        if (scale != DEF) {
            event.setZoom(event.getZoom() * scale);
            event.setResult(Event.Result.ALLOW);
        }
    }

}
