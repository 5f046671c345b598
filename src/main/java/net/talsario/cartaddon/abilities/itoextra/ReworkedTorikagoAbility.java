/*
 * Runs a server-side cage ability in three stages: a charge, then a timed continuous phase that
 * drives a spawned BirdcageEntity, then a cooldown. Using the ability starts the charge, and using
 * it again while the continuous phase runs ends it early. When the charge ends, the continuous
 * phase begins: onStart fixes a centre, a top height and a radius and spawns the cage, and onTick
 * moves it through grow, close and shrink stages. onEnd sets a cooldown from the elapsed ticks
 * before cleanup resets the shared fields. Other code can query the live cage's radius, centre and
 * whether a block lies inside.
 */
package net.talsario.cartaddon.abilities.itoextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.BirdcageEntity;
import net.talsario.cartaddon.init.CartEntities;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

public class ReworkedTorikagoAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "mineminenomi", "torikago", new Pair[]{ImmutablePair.of(
                    "Creates a Birdcage dome that opens downward, then builds the bottom half into a full sphere, then shrinks closed at the midpoint.",
                    null
            )}
    );

    /**
     * Starting radius of the cage dome; MAX_CAGE_SIZE is the radius it grows to in the first
     * stage.
     */
    public static final int MIN_CAGE_SIZE = 28;
    public static final int MAX_CAGE_SIZE = 82;


    private static final int MIN_CD = 300;

    private static final int CHARGE_TICKS = 100;

    // phase durations
    private static final int BUILD_TOP_TICKS = 120;     // radius grows with the top fixed
    /**
     * The three stage lengths add up to HOLD_TICKS, so the continuous limit (3840) is one tick
     * past the last shrink frame (tick 3839).
     */
    private static final int BUILD_BOTTOM_TICKS = 120;  // extend downward to full sphere
    private static final int SHRINK_TICKS = 3600;        // radius -> 10 while sealed
    private static final int HOLD_TICKS = BUILD_TOP_TICKS + BUILD_BOTTOM_TICKS + SHRINK_TICKS;

    private static final float FINAL_CLOSE_RADIUS = 10.0F;

    /**
     * The cooldown tooltip range 300..7980 matches onEnd's ticks * 2 + MIN_CD, taken at 0 and at
     * HOLD_TICKS ticks.
     */
    public static final AbilityCore<ReworkedTorikagoAbility> INSTANCE =
            new AbilityCore.Builder<>("Torikago", AbilityCategory.DEVIL_FRUITS, ReworkedTorikagoAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(
                            AbilityDescriptionLine.NEW_LINE,
                            ChargeComponent.getTooltip((float) CHARGE_TICKS),
                            ContinuousComponent.getTooltip((float) HOLD_TICKS),
                            CooldownComponent.getTooltip(MIN_CD, HOLD_TICKS * 2 + MIN_CD)
                    )
                    .build();

    private final AnimationComponent animationComponent = new AnimationComponent(this);

    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(CHARGE_TICKS, this::startChargeEvent)
            .addEndEvent(CHARGE_TICKS, this::endChargeEvent);

    private final ContinuousComponent continuous = new ContinuousComponent(this, true)
            .addStartEvent(this::onStart)
            .addTickEvent(this::onTick)
            .addEndEvent(this::onEnd);

    private BirdcageEntity visual;

    private Vector3d lockedCenter;
    /**
     * Equal to the centre Y plus MAX_CAGE_SIZE. The first stage keeps the dome's top at this
     * height while the radius grows.
     */
    private double lockedTopY; // cage "seat" point that never moves

    private int lockedRadius;
    /**
     * Counts onTick calls since onStart. It picks the stage and sets the cooldown length.
     */
    private int ticks;

    public ReworkedTorikagoAbility(AbilityCore<ReworkedTorikagoAbility> core) {
        super(core);
        super.isNew = true;

        super.addComponents(chargeComponent, animationComponent, continuous);
        super.addUseEvent(this::onUse);
    }

    private void onUse(LivingEntity caster, IAbility ability) {
        // Returns early on the client, so the charge and continuous state start only on the
        // server.
        if (caster.field_70170_p.field_72995_K) return;

        // A second use during the continuous phase stops it, and onEnd then gives the shorter
        // cooldown.
        if (continuous.isContinuous()) {
            continuous.stopContinuity(caster);
            return;
        }

        chargeComponent.startCharging(caster, (float) CHARGE_TICKS);
    }

    private void startChargeEvent(LivingEntity caster, IAbility ability) {
        this.animationComponent.start(caster, ModAnimations.RAISE_RIGHT_ARM, CHARGE_TICKS);
    }

    private void endChargeEvent(LivingEntity caster, IAbility ability) {
        this.continuous.startContinuity(caster, (float) HOLD_TICKS);
    }

    private void onStart(LivingEntity caster, IAbility ability) {
        // Removes any cage left from an earlier cast before new state is set, so two cages never
        // stay linked to one instance.
        cleanup();

        this.ticks = 0;

        this.lockedRadius = MAX_CAGE_SIZE;

        // The centre is fixed at the caster's mid-height when the phase starts, and later stages
        // never follow the caster.
        this.lockedCenter = new Vector3d(
                caster.func_226277_ct_(),
                caster.func_226278_cu_() + (caster.func_213302_cg() * 0.5F),
                caster.func_226281_cx_()
        );

        // Top stays fixed for BUILD_TOP
        this.lockedTopY = this.lockedCenter.field_72448_b + this.lockedRadius;

        this.visual = new BirdcageEntity(CartEntities.BIRDCAGE.get(), caster.field_70170_p);
        this.visual.setSpawner(caster);

        // start as an open top dome at MIN size
        this.visual.setCloseProgress(0.0F);
        this.visual.setRadius(MIN_CAGE_SIZE);

        // Places the 28-radius dome's centre 28 below lockedTopY, so its top already sits at the
        // fixed height. That lines up with the first stage's start.
        double startCenterY = this.lockedTopY - MIN_CAGE_SIZE;
        this.visual.func_70107_b(this.lockedCenter.field_72450_a, startCenterY, this.lockedCenter.field_72449_c);

        caster.field_70170_p.func_217376_c(this.visual);
    }

    private void onTick(LivingEntity caster, IAbility ability) {
        if (caster.field_70170_p.field_72995_K) return;

        // If the cage was removed by some other means, the continuous phase ends, and onEnd still
        // runs the cooldown.
        if (this.visual == null || !this.visual.func_70089_S()) {
            continuous.stopContinuity(caster);
            return;
        }

        this.ticks++;

        final int t1End = BUILD_TOP_TICKS;
        final int t2End = BUILD_TOP_TICKS + BUILD_BOTTOM_TICKS;

        // 1) Build top half (radius grows with top fixed)
        if (this.ticks <= t1End) {
            // Tick 60 gives x=0.5 and easeOutCubic returns 0.875, so the radius is
            // 28+0.875*54=75.25 and the centre sits 75.25 below lockedTopY. At tick 120 the radius
            // reaches 82 and the centre meets lockedCenter, so the second stage starts without a
            // jump.
            float t = easeOutCubic(this.ticks / (float) t1End);

            float radius = MathHelper.func_219799_g(t, MIN_CAGE_SIZE, this.lockedRadius);

            // Center moves so top stays at lockedTopY
            double centerY = this.lockedTopY - radius;

            this.visual.setCloseProgress(0.0F);
            this.visual.setRadius(radius);
            this.visual.func_70107_b(this.lockedCenter.field_72450_a, centerY, this.lockedCenter.field_72449_c);
            return;
        }

        // 2) Build bottom half (extend downward to full sphere)
        if (this.ticks <= t2End) {
            // Runs over ticks 121..240, so localTick goes 1..120 and the close progress reaches
            // exactly 1 at tick 240.
            int localTick = this.ticks - t1End;
            float raw = localTick / (float) BUILD_BOTTOM_TICKS;

            float t = easeInOutCubic(raw);

            // Full spherical intent
            this.visual.setRadius(this.lockedRadius);

            // Close progress goes 0 -> 1 as the bottom half is built
            this.visual.setCloseProgress(t);

            // Center sits at the full sphere center
            this.visual.func_70107_b(
                    this.lockedCenter.field_72450_a,
                    this.lockedCenter.field_72448_b,
                    this.lockedCenter.field_72449_c
            );
            return;
        }

        // 3) Closed shrink to min
        int shrinkTick = this.ticks - (t1End + BUILD_BOTTOM_TICKS);

        // One last frame at exact min, then end
        boolean finishedThisTick = shrinkTick >= (SHRINK_TICKS - 1);

        // shrinkTick counts from 1 at tick 241, so this branch fires at shrinkTick 3599 (tick
        // 3839). It forces radius 10 and ends the phase before the continuous limit.
        if (finishedThisTick) {
            this.visual.setCloseProgress(1.0F);
            this.visual.setRadius(FINAL_CLOSE_RADIUS);
            this.visual.func_70107_b(this.lockedCenter.field_72450_a, this.lockedCenter.field_72448_b, this.lockedCenter.field_72449_c);

            continuous.stopContinuity(caster);
            return;
        }

        // Halfway, shrinkTick 1800 gives raw 0.5 and t 0.5, so the radius is 82+0.5*(10-82)=46.
        float raw = shrinkTick / (float) SHRINK_TICKS;
        float t = easeInOutCubic(raw);

        float radius = MathHelper.func_219799_g(t, this.lockedRadius, FINAL_CLOSE_RADIUS);

        this.visual.setCloseProgress(1.0F);
        this.visual.setRadius(radius);
        this.visual.func_70107_b(this.lockedCenter.field_72450_a, this.lockedCenter.field_72448_b, this.lockedCenter.field_72449_c);
    }

    private void onEnd(LivingEntity caster, IAbility ability) {
        if (caster.field_70170_p.field_72995_K) return;

        // Must be read before cleanup, which sets ticks back to 0. Since ticks is never negative
        // the result is ticks*2+300; stopping at tick 50 gives 400.
        int cooldownTicks = Math.max(MIN_CD, (this.ticks * 2) + MIN_CD);

        cleanup();
        super.cooldownComponent.startCooldown(caster, cooldownTicks);
    }

    /**
     * Shared by onStart and onEnd. It removes the cage entity and zeroes the locked values, so the
     * getters below fall back to their defaults.
     */
    private void cleanup() {
        if (this.visual != null) {
            this.visual.func_70106_y();
            this.visual = null;
        }

        this.lockedCenter = null;
        this.lockedTopY = 0D;
        this.lockedRadius = 0;
        this.ticks = 0;
    }

    /**
     * Clamps x to 0..1 and returns 1-(1-x)^3: fast at the start and slow near the end.
     */
    private static float easeOutCubic(float x) {
        x = MathHelper.func_76131_a(x, 0F, 1F);
        float inv = 1F - x;
        return 1F - (inv * inv * inv);
    }

    /**
     * Clamps to 0..1. Below 0.5 it returns 4x^3 (0.25 gives 0.0625). Above that it mirrors the
     * curve (0.75 gives 1-0.5^3/2=0.9375), so both ends ease.
     */
    private static float easeInOutCubic(float x) {
        x = MathHelper.func_76131_a(x, 0F, 1F);
        return (x < 0.5F)
                ? (4F * x * x * x)
                : (1F - (float) Math.pow(-2F * x + 2F, 3D) / 2F);
    }

    public boolean isTorikagoActive() {
        return this.visual != null && this.visual.func_70089_S();
    }

    /**
     * Gives the live cage's radius. With no cage it returns lockedRadius, which is 0 after
     * cleanup.
     */
    public float getCurrentRadius() {
        if (this.visual != null) {
            return this.visual.getRadius();
        }
        return this.lockedRadius;
    }

    /**
     * Prefers the cage entity's position, which differs from lockedCenter during the first stage.
     * With neither it falls back to a BlockPos constant.
     */
    public BlockPos getCenter() {
        if (this.visual != null) {
            return new BlockPos(this.visual.func_226277_ct_(), this.visual.func_226278_cu_(), this.visual.func_226281_cx_());
        }
        if (this.lockedCenter != null) {
            return new BlockPos(this.lockedCenter.field_72450_a, this.lockedCenter.field_72448_b, this.lockedCenter.field_72449_c);
        }
        return BlockPos.field_177992_a;
    }

    public boolean isPositionInTorikago(net.minecraft.util.math.BlockPos pos) {
        if (this.visual == null || !this.visual.func_70089_S()) return false;

        double cx = this.visual.func_226277_ct_();
        double cy = this.visual.func_226278_cu_();
        double cz = this.visual.func_226281_cx_();

        // Tests the block's centre point, not its corner.
        double px = pos.func_177958_n() + 0.5D;
        double py = pos.func_177956_o() + 0.5D;
        double pz = pos.func_177952_p() + 0.5D;

        double dx = px - cx;
        double dy = py - cy;
        double dz = pz - cz;

        double r = this.visual.getRadius();
        if (r <= 0.01D) return false;

        // thetaMax = PI/2 + (PI/2)*close
        // close=1 -> theta <= PI (full sphere)
        // close=0 -> theta <= PI/2 (top half)
        float close = MathHelper.func_76131_a(this.visual.getCloseProgress(), 0F, 1F);
        // With close 0.5, thetaMax is 3π/4 and cos gives about -0.707, so at r=82 a block counts
        // only if it is no more than about 58 below the centre.
        double thetaMax = (Math.PI / 2D) + (Math.PI / 2D) * close;

        // If a point is lower than the "open" plane, it is excluded (outside the rendered cage).
        double yMin = Math.cos(thetaMax) * r;
        if (dy < yMin) return false;

        // Compares squared distances so no square root is needed.
        double distSq = (dx * dx) + (dy * dy) + (dz * dz);
        return distSq <= (r * r);
    }


}
