/*
 * Resizes each player's hitbox, eye height, rendered model and camera zoom by one per-player scale
 * that getEffectiveScale works out. For non-giants the scale is the clamped SIZE attribute. For
 * giants it is lowered while a listed ability is active in a transformation, and held at a cached
 * size for a few ticks after the transformation ends. Per-player state lives in three maps for the
 * server side and three matching maps for the client, picked by the world's remote flag, so each
 * side tracks its own transitions. The pre-render handler pushes the matrix stack and the
 * post-render handler pops it, so the two must run as a pair.
 */
package net.talsario.cartaddon.events;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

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
import net.talsario.cartaddon.abilities.alloextra.ReworkedAllosaurusWalkPointAbility;
import net.talsario.cartaddon.abilities.bisu.BisuArmorAbility;
import net.talsario.cartaddon.abilities.deka.ReworkedDekaDekaAbility;
import net.talsario.cartaddon.abilities.dokuextra.NewVenomDemonAbility;
import net.talsario.cartaddon.abilities.doruextra.CandleChampion2Ability;
import net.talsario.cartaddon.abilities.gasuextra.ReworkedShinokuniAbility;
import net.talsario.cartaddon.abilities.gomu2.GearFourthAbility;
import net.talsario.cartaddon.abilities.goroextra.ReworkedVoltAmaruAbility;
import net.talsario.cartaddon.abilities.goru.GoldenTesoroAbility;
import net.talsario.cartaddon.abilities.hebianaconda.AnacondaSlitherPointAbility;
import net.talsario.cartaddon.abilities.hebikingcobra.KingCobraSlitherPointAbility;
import net.talsario.cartaddon.abilities.hebiyamatonoorochi.OrochiHeavyPointAbility;
import net.talsario.cartaddon.abilities.hebiyamatonoorochi.OrochiSlitherPointAbility;
import net.talsario.cartaddon.abilities.hitodaibutsuextra.ReworkedHitoDaibutsuPointAbility;
import net.talsario.cartaddon.abilities.hitoonyudo.OnyudoHeavyPointAbility;
import net.talsario.cartaddon.abilities.inucerberus.InuCerberusGuardPointAbility;
import net.talsario.cartaddon.abilities.inucerberus.InuCerberusHeavyPointAbility;
import net.talsario.cartaddon.abilities.ishi.IshiKatachiAbility;
import net.talsario.cartaddon.abilities.mori.KinnikuMoriMoriAbility;
import net.talsario.cartaddon.abilities.pamu.FashionPuncAbility;
import net.talsario.cartaddon.abilities.risuratatoskr.RatatoskrBrainPointAbility;
import net.talsario.cartaddon.abilities.risuratatoskr.RatatoskrHeavyPointAbility;
import net.talsario.cartaddon.abilities.ryunidhogg.NidhoggFlyPointAbility;
import net.talsario.cartaddon.abilities.ryupachycephalosaurus.PachycephalosaurusGuardPointAbility;
import net.talsario.cartaddon.abilities.ryuspinosaurus.SpinosaurusWalkPointAbility;
import net.talsario.cartaddon.abilities.ryutriceratops.TriceratopsGuardPointAbility;
import net.talsario.cartaddon.abilities.shiro.BigFatherAbility;
import net.talsario.cartaddon.abilities.torinue.NueAssaultPointAbility;
import net.talsario.cartaddon.abilities.torinue.NueFlyPointAbility;
import net.talsario.cartaddon.abilities.uoseriyu.KaenDaikoAbility;
import net.talsario.cartaddon.abilities.uoseriyu.SeiryuFlyPointAbility;
import net.talsario.cartaddon.abilities.uoseriyu.artificial.ArtificialSeiryuFlyPointAbility;
import net.talsario.cartaddon.abilities.yukiextra.MannenYukiAbility;
import net.talsario.cartaddon.init.CartAttributes;
import net.talsario.cartaddon.init.CartValues;

import xyz.pixelatedw.mineminenomi.abilities.ryubrachiosaurus.BrachiosaurusGuardPointAbility;
import xyz.pixelatedw.mineminenomi.abilities.sai.SaiWalkPointAbility;
import xyz.pixelatedw.mineminenomi.abilities.saraaxolotl.AxolotlHeavyPointAbility;
import xyz.pixelatedw.mineminenomi.abilities.zou.ZouGuardPointAbility;
import xyz.pixelatedw.mineminenomi.abilities.zou.ZouHeavyPointAbility;
import xyz.pixelatedw.mineminenomi.abilities.zoumammoth.MammothGuardPointAbility;
import xyz.pixelatedw.mineminenomi.abilities.zoumammoth.MammothHeavyPointAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.events.SetCameraZoomEvent;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

@Mod.EventBusSubscriber(modid = "cartaddon")
public class ScaledRaceEvents {

    /**
     * DEF is the fallback for unreadable scales and the "unchanged" value that onCameraZoom
     * compares against; every scale returned by getEffectiveScale is clamped to MIN..MAX through
     * safe.
     */
    private static final double DEF = 1.0;
    private static final double MIN = 0.05;
    private static final double MAX = 10.0;

    /**
     * Eye height is 85% of the scaled hitbox height. VIS_MIN floors only the render scale, above
     * the 0.05 hitbox floor.
     */
    private static final float EYE_RATIO = 0.85F;
    private static final float VIS_MIN = 0.10F;

    /**
     * A giant's baseline scale is DEF plus this bonus, 3.5, which also sets the lowest size a
     * penalty can leave.
     */
    private static final double GIANT_RACE_BONUS = 2.5;

    /**
     * Measured in world game-time ticks, compared against the world's game time in
     * getEffectiveScale.
     */
    private static final long POST_MORPH_GRACE_TICKS = 10L;

    /**
     * Holds each giant's transformed flag from the previous call, so that a change from true to
     * false can be seen and can start the grace window.
     */
    private static final ConcurrentHashMap<UUID, Boolean> LAST_TRANSFORMED = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<UUID, Long> POST_MORPH_GRACE_UNTIL = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<UUID, Double> LAST_KNOWN_GIANT_SCALE = new ConcurrentHashMap<>();
    /**
     * Client-side copies of the three maps above, kept apart so the client and the integrated
     * server don't overwrite each other's state for the same UUID.
     */
    private static final ConcurrentHashMap<UUID, Boolean> CLIENT_LAST_TRANSFORMED = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<UUID, Long> CLIENT_POST_MORPH_GRACE_UNTIL = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<UUID, Double> CLIENT_LAST_KNOWN_GIANT_SCALE = new ConcurrentHashMap<>();

    /**
     * Maps an ability core to its size penalty. It is a concurrent map because
     * registerAbilityPenalty is public and may add entries after class load.
     */
    private static final ConcurrentHashMap<AbilityCore<?>, PenaltyRule> ABILITY_PENALTIES = new ConcurrentHashMap<>();

    static {
        // Arguments are the penalties for a plain giant, a "wotan" sub-race and an "ancient_giant"
        // sub-race, in that order; for example GearFourthAbility takes 2.25, 2.0 or 9.0 scale
        // units off.
        registerAbilityPenalty(ArtificialSeiryuFlyPointAbility.INSTANCE, 2.4, 1.5, 4.0);
        registerAbilityPenalty(SeiryuFlyPointAbility.INSTANCE, 2.4, 1.5, 4.0);
        registerAbilityPenalty(KaenDaikoAbility.INSTANCE, 3.0, 3.0, 6.0);
        registerAbilityPenalty(NidhoggFlyPointAbility.INSTANCE, 2.7, 2.0, 4.5);
        registerAbilityPenalty(ReworkedVoltAmaruAbility.INSTANCE, 2.0, 2.0, 3.0);
        registerAbilityPenalty(RatatoskrBrainPointAbility.INSTANCE, 2.0, 2.0, 2.0);
        registerAbilityPenalty(RatatoskrHeavyPointAbility.INSTANCE, 2.0, 1.75, 3.0);
        registerAbilityPenalty(OnyudoHeavyPointAbility.INSTANCE, 2.0, 2.0, 3.75);
        registerAbilityPenalty(KinnikuMoriMoriAbility.INSTANCE, 3.65, 2.75, 5.5);
        registerAbilityPenalty(BigFatherAbility.INSTANCE, 3.45, 2.45, 5.35);
        registerAbilityPenalty(GoldenTesoroAbility.INSTANCE, 3.4, 2.45, 5.3);
        registerAbilityPenalty(ReworkedDekaDekaAbility.INSTANCE, 3.1, 2.35, 4.5);
        registerAbilityPenalty(BisuArmorAbility.INSTANCE, 2.5, 1.9, 4.25);
        registerAbilityPenalty(ReworkedHitoDaibutsuPointAbility.INSTANCE, 3.45, 2.5, 5.45);
        registerAbilityPenalty(NewVenomDemonAbility.INSTANCE, 2.0, 2.0, 3.0);
        registerAbilityPenalty(TriceratopsGuardPointAbility.INSTANCE, 1.0, 1.0, 1.0);
        registerAbilityPenalty(KingCobraSlitherPointAbility.INSTANCE, 1.0, 1.0, 1.0);
        registerAbilityPenalty(AnacondaSlitherPointAbility.INSTANCE, 1.0, 1.0, 1.0);
        registerAbilityPenalty(MannenYukiAbility.INSTANCE, 2.0, 2.0, 2.5);
        registerAbilityPenalty(InuCerberusGuardPointAbility.INSTANCE, 3.3, 2.4, 5.0);
        registerAbilityPenalty(InuCerberusHeavyPointAbility.INSTANCE, 1.75, 1.75, 3.0);
        registerAbilityPenalty(PachycephalosaurusGuardPointAbility.INSTANCE, 0.8, 0.5, 1.75);
        registerAbilityPenalty(SpinosaurusWalkPointAbility.INSTANCE, 1.8, 1.1, 3.5);
        registerAbilityPenalty(IshiKatachiAbility.INSTANCE, 3.55, 2.55, 5.5);
        registerAbilityPenalty(ReworkedAllosaurusWalkPointAbility.INSTANCE, 1.8, 1.1, 3.5);
        registerAbilityPenalty(NueAssaultPointAbility.INSTANCE, 2.0, 2.0, 3.0);
        registerAbilityPenalty(NueFlyPointAbility.INSTANCE, 2.0, 2.0, 3.0);
        registerAbilityPenalty(OrochiHeavyPointAbility.INSTANCE, 2.0, 2.0, 3.0);
        registerAbilityPenalty(OrochiSlitherPointAbility.INSTANCE, 2.0, 2.0, 3.0);
        registerAbilityPenalty(CandleChampion2Ability.INSTANCE, 2.0, 1.85, 3.0);
        registerAbilityPenalty(FashionPuncAbility.INSTANCE, 3.0, 3.0, 4.0);
        registerAbilityPenalty(AxolotlHeavyPointAbility.INSTANCE, 2.0, 2.0, 3.2);
        registerAbilityPenalty(BrachiosaurusGuardPointAbility.INSTANCE, 3.25, 2.35, 5.0);
        registerAbilityPenalty(MammothGuardPointAbility.INSTANCE, 2.75, 2.0, 4.5);
        registerAbilityPenalty(MammothHeavyPointAbility.INSTANCE, 1.75, 1.0, 3.5);
        registerAbilityPenalty(ZouGuardPointAbility.INSTANCE, 1.5, 1.5, 2.0);
        registerAbilityPenalty(ZouHeavyPointAbility.INSTANCE, 1.0, 1.0, 1.75);
        registerAbilityPenalty(SaiWalkPointAbility.INSTANCE, 1.0, 1.0, 1.75);
        registerAbilityPenalty(ReworkedShinokuniAbility.INSTANCE, 2.0, 2.0, 3.5);
        registerAbilityPenalty(GearFourthAbility.INSTANCE, 2.25, 2.0, 9.0);
    }

    /**
     * Holds the three penalty amounts for one ability, chosen per player by sub-race.
     */
    private static final class PenaltyRule {
        private final double giantPenalty;
        private final double wotanPenalty;
        private final double ancientPenalty;

        private PenaltyRule(double giantPenalty, double wotanPenalty, double ancientPenalty) {
            this.giantPenalty = giantPenalty;
            this.wotanPenalty = wotanPenalty;
            this.ancientPenalty = ancientPenalty;
        }

        /**
         * An ancient giant is checked first, so a player who somehow matched both sub-races would
         * get the ancient value; anyone else falls back to the plain giant penalty.
         */
        private double penaltyFor(PlayerEntity player) {
            if (isAncientGiant(player)) return this.ancientPenalty;
            if (isWontonGiant(player)) return this.wotanPenalty;
            return this.giantPenalty;
        }
    }

    /**
     * A null core is ignored. Registering the same core again replaces its earlier rule.
     */
    public static void registerAbilityPenalty(AbilityCore<?> core, double giantPenalty, double wotanPenalty, double ancientPenalty) {
        if (core == null) return;
        ABILITY_PENALTIES.put(core, new PenaltyRule(giantPenalty, wotanPenalty, ancientPenalty));
    }

    /**
     * NaN or infinite input becomes def before clamping. For example safe(12.0, 1.0, 0.05, 10.0)
     * returns 10.0 and safe(NaN, …) returns 1.0.
     */
    private static double safe(double v, double def, double min, double max) {
        if (Double.isNaN(v) || Double.isInfinite(v)) v = def;
        if (v < min) v = min;
        if (v > max) v = max;
        return v;
    }

    /**
     * Any failure while reading the capability gives null, which the race checks below treat as
     * "not that race".
     */
    private static IEntityStats getStats(PlayerEntity player) {
        try { return EntityStatsCapability.get(player); }
        catch (Throwable ignored) { return null; }
    }

    private static boolean isGiant(PlayerEntity player) {
        IEntityStats stats = getStats(player);
        return stats != null && CartValues.GIANT.equals(stats.getRace());
    }

    private static boolean isAncientGiant(PlayerEntity player) {
        IEntityStats stats = getStats(player);
        return stats != null && "ancient_giant".equals(stats.getSubRace());
    }

    private static boolean isWontonGiant(PlayerEntity player) {
        IEntityStats stats = getStats(player);
        return stats != null && "wotan".equals(stats.getSubRace());
    }

    /**
     * A present current morph means transformed. Otherwise the Zoan point string decides: null,
     * blank or one of the listed neutral names (case-insensitive, plus "0") means not transformed.
     * A failure in the morph check falls through to the point check, and a failure there gives
     * false.
     */
    private static boolean isTransformed(PlayerEntity player) {
        IDevilFruit df = DevilFruitCapability.get(player);
        if (df == null) return false;

        try {
            Optional<?> m = df.getCurrentMorph();
            if (m != null && m.isPresent()) return true;
        } catch (Throwable ignored) { }

        try {
            String p = df.getZoanPoint();
            if (p == null) return false;
            p = p.trim();
            if (p.isEmpty()) return false;
            return !("NONE".equalsIgnoreCase(p)
                    || "HUMAN".equalsIgnoreCase(p)
                    || "BASE".equalsIgnoreCase(p)
                    || "NORMAL".equalsIgnoreCase(p)
                    || "DEFAULT".equalsIgnoreCase(p)
                    || "NULL".equalsIgnoreCase(p)
                    || "0".equals(p));
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Returns DEF when the SIZE attribute isn't registered, the player has no attribute container,
     * or reading the value throws.
     */
    private static double getRawScale(PlayerEntity player) {
        double scale = DEF;
        try {
            if (CartAttributes.SIZE != null && player.func_233645_dx_() != null) {
                scale = player.func_233637_b_(CartAttributes.SIZE);
            }
        } catch (Throwable ignored) { }
        return scale;
    }

    /**
     * getMethod finds only public no-argument methods, inherited ones included. Any failure
     * returns null, which callers can't tell apart from a method that returned null.
     */
    private static Object reflectCall0(Object obj, String method) {
        try {
            Method m = obj.getClass().getMethod(method);
            m.setAccessible(true);
            return m.invoke(obj);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * getDeclaredField searches only the object's own runtime class, so a field declared in a
     * superclass gives null here.
     */
    private static Object reflectField(Object obj, String field) {
        try {
            Field f = obj.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(obj);
        } catch (Throwable ignored) {
            return null;
        }
    }

    private static MorphInfo tryGetTransformation(IAbility ability) {
        Object v = reflectCall0(ability, "getTransformation");
        return v instanceof MorphInfo ? (MorphInfo) v : null;
    }

    /**
     * Checks run in order, and the first one that yields an answer decides. A MorphInfo from
     * getTransformation settles it through isActive, even when that returns false. Next come a
     * Boolean from isContinuous, then continuousComponent.isContinuous, then
     * morphComponent.isMorphed. With none of these the ability counts as inactive.
     */
    private static boolean isAbilityActive(PlayerEntity player, IAbility ability) {
        if (ability == null) return false;

        MorphInfo info = tryGetTransformation(ability);
        if (info != null) {
            try { return info.isActive(player); }
            catch (Throwable ignored) { return false; }
        }

        Object direct = reflectCall0(ability, "isContinuous");
        if (direct instanceof Boolean) return (Boolean) direct;

        Object cc = reflectField(ability, "continuousComponent");
        if (cc != null) {
            Object b = reflectCall0(cc, "isContinuous");
            if (b instanceof Boolean) return (Boolean) b;
        }

        Object mc = reflectField(ability, "morphComponent");
        if (mc != null) {
            Object b = reflectCall0(mc, "isMorphed");
            if (b instanceof Boolean) return (Boolean) b;
        }

        return false;
    }

    /**
     * Returns the largest penalty among listed abilities that are both equipped and active, or 0.0
     * if there are none or the capability can't be read. For a plain giant with Seiryu flight
     * (2.4) and Kaen Daiko (3.0) both active, the result is 3.0.
     */
    private static double getActivePenalty(PlayerEntity player) {
        IAbilityData props;
        try { props = AbilityDataCapability.get(player); }
        catch (Throwable ignored) { return 0.0; }
        if (props == null) return 0.0;

        double best = 0.0;
        for (Map.Entry<AbilityCore<?>, PenaltyRule> e : ABILITY_PENALTIES.entrySet()) {
            AbilityCore<?> core = e.getKey();
            PenaltyRule rule = e.getValue();
            if (core == null || rule == null) continue;

            IAbility ability;
            try { ability = props.getEquippedAbility(core); }
            catch (Throwable ignored) { ability = null; }

            if (ability == null) continue;

            if (!isAbilityActive(player, ability)) continue;

            double p = rule.penaltyFor(player);
            if (p > best) best = p;
        }
        return best;
    }

    /**
     * Both the hitbox handler and the render and camera handlers call this, so each call also
     * updates the transition and grace state for the player's side.
     */
    private static double getEffectiveScale(PlayerEntity player) {
        UUID id = player.func_110124_au();
        boolean remote = player.field_70170_p.field_72995_K;
        ConcurrentHashMap<UUID, Boolean> lastTransformed = remote ? CLIENT_LAST_TRANSFORMED : LAST_TRANSFORMED;
        ConcurrentHashMap<UUID, Long> graceUntil = remote ? CLIENT_POST_MORPH_GRACE_UNTIL : POST_MORPH_GRACE_UNTIL;
        ConcurrentHashMap<UUID, Double> lastKnownScale = remote ? CLIENT_LAST_KNOWN_GIANT_SCALE : LAST_KNOWN_GIANT_SCALE;

        boolean giant = isGiant(player);
        boolean transformed = isTransformed(player);

        // Non-giants have their state cleared, so a player who later becomes a giant starts with
        // no stale transition or cached size.
        if (!giant) {
            lastTransformed.remove(id);
            graceUntil.remove(id);
            lastKnownScale.remove(id);
            return safe(getRawScale(player), DEF, MIN, MAX);
        }

        // Leaving a transformation starts a short grace window that keeps the giant size
        Boolean prev = lastTransformed.put(id, transformed);
        // put returns the previous flag. Only a stored true followed by a current false opens the
        // window; a first call (prev null) never does.
        if (prev != null && prev && !transformed) {
            long now = player.field_70170_p.func_82737_E();
            graceUntil.put(id, now + POST_MORPH_GRACE_TICKS);
        }

        double scale = getRawScale(player);

        double baseGiant = DEF + GIANT_RACE_BONUS;
        // The raw attribute value is cached before any penalty, and only when it is above 1.2. The
        // grace window therefore restores the untransformed-penalty size.
        if (scale > DEF + 0.20) lastKnownScale.put(id, scale);

        // The penalty is subtracted but floored at DEF plus the bonus minus the penalty. For
        // example scale 2.0 with penalty 2.0 gives adjusted 0.0 and minGiant 1.5, so 1.5; scale
        // 5.0 with penalty 2.4 gives 2.6, above minGiant 1.1, so 2.6.
        if (transformed) {
            double penalty = getActivePenalty(player);
            if (penalty > 0.0) {
                double adjusted = scale - penalty;
                double minGiant = DEF + (GIANT_RACE_BONUS - penalty);
                scale = (adjusted < minGiant) ? minGiant : adjusted;
            }
        } else {
            // Within the window, a scale below 75% of the target is raised to it. With cached 4.0
            // the target is max(3.5, 4.0) = 4.0, so a raw 2.8 (below 3.0) becomes 4.0 and a raw
            // 3.2 is kept. An expired window is removed on the first call after it ends.
            Long until = graceUntil.get(id);
            if (until != null) {
                long now = player.field_70170_p.func_82737_E();
                if (now <= until) {
                    double cached = lastKnownScale.getOrDefault(id, baseGiant);
                    double target = Math.max(baseGiant, cached);
                    if (scale < target * 0.75) scale = target;
                } else {
                    graceUntil.remove(id);
                }
            }
        }

        return safe(scale, DEF, MIN, MAX);
    }

    /**
     * Lowest priority runs this after higher-priority size handlers, so the size and eye height
     * set here come last among them.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onHitboxRescalePlayer(EntityEvent.Size event) {
        if (!(event.getEntity() instanceof PlayerEntity)) return;

        PlayerEntity player = (PlayerEntity) event.getEntity();

        double scale = getEffectiveScale(player);
        float s = (float) scale;

        // The player's size for its current pose, multiplied uniformly by the effective scale.
        EntitySize base = player.func_213305_a(player.func_213283_Z());

        event.setNewSize(base.func_220313_a(s), true);

        // The eye height is set explicitly after the size, so it follows EYE_RATIO rather than any
        // eye height derived from setNewSize. For height 1.8 at scale 3.5 this is 1.8 × 3.5 × 0.85
        // = 5.355, floored at 0.05.
        float eye = Math.max(0.05F, base.field_220316_b * s * EYE_RATIO);
        event.setNewEyeHeight(eye);
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onPreRenderPlayer(RenderPlayerEvent.Pre event) {
        MatrixStack stack = event.getMatrixStack();
        // The push sits outside the try so it happens even if scaling fails, which keeps it
        // matched with the pop in onPostRenderPlayer.
        stack.func_227860_a_();

        try {
            double scale = getEffectiveScale(event.getPlayer());
            // The model is scaled uniformly about the current origin. A hitbox scale of 0.05 still
            // renders at 0.10.
            float vis = (float) Math.max((double) VIS_MIN, scale);
            stack.func_227862_a_(vis, vis, vis);
        } catch (Throwable ignored) { }
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onPostRenderPlayer(RenderPlayerEvent.Post event) {
        // Pops the entry pushed in onPreRenderPlayer. Any exception is ignored so the render call
        // isn't interrupted.
        try { event.getMatrixStack().func_227865_b_(); }
        catch (Throwable ignored) { }
    }

    /**
     * Runs at highest priority and sets the zoom only when the scale differs exactly from 1.0;
     * otherwise the event is left untouched.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onCameraZoom(SetCameraZoomEvent event) {
        ClientPlayerEntity player = event.getPlayer();
        if (player == null) return;

        double scale = getEffectiveScale(player);
        if (scale != DEF) {
            // The zoom is multiplied by 1.15 times the scale, so a giant at 3.5 with zoom 1.0 gets
            // 4.025. The ALLOW result marks the event as changed.
            event.setZoom(event.getZoom() * (scale * 1.15));
            event.setResult(Event.Result.ALLOW);
        }
    }
}
