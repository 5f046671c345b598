/*
 * Runs a leap, charge and slam ability that carves a growing ellipsoid crater and hurts the
 * creatures inside it. onUse starts a 40-tick charge. The charge events lift the user, pin them at
 * a fixed height and re-aim every tick at ground along their look. onChargeEnd turns the last aim
 * into impactCenter and triggers a 180-tick continuous phase. Each active tick widens the crater
 * by carving only the shell between the previous and the current radii. onActiveEnd carves out to
 * full size, releases the user, starts the cooldown and resets the shared fields that carry aim,
 * hover height and radii between these callbacks.
 */
package net.talsario.cartaddon.abilities.guraextra;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartSounds;
import net.talsario.cartaddon.particles.effects.guraextra.GiantAirCrackParticleEffect;
import net.talsario.cartaddon.particles.effects.guraextra.NewAirCrackParticleEffect;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GurashAbility extends Ability {

    /**
     * Registered under the cartaddon namespace with the key gurash; the resulting lines feed the
     * core's basic description.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "gurash",
            Pair.of("The user leaps into the air, charges a tremor fist, then slams from above to create a massive cracking crater shockwave.", null));

    /**
     * Charge length in ticks; it also feeds the charge tooltip, so the tooltip and the real
     * duration stay in step.
     */
    private static final int CHARGE_TICKS = 40;
    /**
     * Length of the crater-growth phase; onActiveTick divides elapsed time by this to get growth
     * progress from 0 to 1.
     */
    private static final int ACTIVE_TICKS = 180;
    /**
     * Full cooldown in ticks; a failed aim in onChargeEnd uses half of it, 400 ticks.
     */
    private static final int COOLDOWN = 800;

    /**
     * Upward velocity set at charge start; the forward push is the look vector's x and z scaled by
     * LEAP_FORWARD.
     */
    private static final double LEAP_Y = 3.65D;
    private static final double LEAP_FORWARD = 0.45D;
    /**
     * Reach of the aiming ray trace in updateTargetFromLook.
     */
    private static final double AIM_RANGE = 96.0D;

    /**
     * Final horizontal radius of the crater ellipsoid, also shown as the AOE range in the tooltip.
     */
    private static final double CRATER_RADIUS_XZ = 30.0D;
    private static final double CRATER_RADIUS_Y = 12.0D;
    /**
     * Shifts the crater centre 5 blocks below the aimed ground. With a 12-block vertical radius,
     * ground at y=64 gives a centre at y=59 and a crater from y=47 to y=71.
     */
    private static final double CRATER_CENTER_Y_OFFSET = -5.0D;
    /**
     * Caps how many blocks one active tick may change, so the growing shell is spread over many
     * ticks.
     */
    private static final int BLOCK_BUDGET_PER_TICK = 3500;
    /**
     * Larger cap for the final carve in onActiveEnd, which covers everything left between the last
     * tick's radii and the full size.
     */
    private static final int FINAL_CLEANUP_BUDGET = 80000;

    /**
     * Applied on every active tick to each creature inside the current ellipsoid, not once per
     * use.
     */
    private static final float DAMAGE_PER_TICK = 10.0F;
    /**
     * Duration of the short DIZZY and MOVEMENT_BLOCKED effects; they are reapplied each tick, so
     * they last while the target stays inside.
     */
    private static final int DIZZY_TICKS = 5;

    /**
     * Ticks between particle waves during the active phase, used to build blastParticleInterval.
     */
    private static final int BLAST_PARTICLE_INTERVAL_TICKS = 8;
    private static final int BLAST_PARTICLES_PER_WAVE = 10;

    /**
     * Shared across all instances; spawn receives the user and world on each call.
     */
    private static final GiantAirCrackParticleEffect BIG_AIR_CRACK_PARTICLES = new GiantAirCrackParticleEffect();
    private static final NewAirCrackParticleEffect NORMAL_AIR_CRACK_PARTICLES = new NewAirCrackParticleEffect();

    public static final AbilityCore<GurashAbility> INSTANCE =
        new AbilityCore.Builder<GurashAbility>("Gurash", AbilityCategory.DEVIL_FRUITS, GurashAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                AbilityDescriptionLine.NEW_LINE,
                DealDamageComponent.getTooltip(DAMAGE_PER_TICK),
                ChargeComponent.getTooltip((float) CHARGE_TICKS),
                ContinuousComponent.getTooltip((float) ACTIVE_TICKS),
                CooldownComponent.getTooltip((float) COOLDOWN),
                RangeComponent.getTooltip((float) CRATER_RADIUS_XZ, RangeComponent.RangeType.AOE))
            .setSourceElement(SourceElement.SHOCKWAVE)
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();

    /**
     * Charge events drive the leap, the hover and the aiming; its end event hands over to the
     * continuous phase.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addTickEvent(this::onChargeTick)
            .addEndEvent(this::onChargeEnd);

    /**
     * Continuous phase that grows the crater; its tick event reads getContinueTime to set the
     * radii.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onActiveStart)
            .addTickEvent(this::onActiveTick)
            .addEndEvent(this::onActiveEnd);

    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final RangeComponent rangeComponent = new RangeComponent(this);

    /**
     * Waves spawn only on ticks where canTick reports true; onActiveStart restarts it at zero.
     */
    private final Interval blastParticleInterval = new Interval(BLAST_PARTICLE_INTERVAL_TICKS);

    /**
     * Counts charge ticks; hovering starts once it reaches 8.
     */
    private int chargeTicks = 0;
    /**
     * Index of the next particle wave, so each wave continues the spiral where the last one
     * stopped.
     */
    private int blastParticleWave = 0;
    private boolean hovering = false;
    /**
     * Height the user is held at; it is captured when hovering begins, not at leap start.
     */
    private double hoverY = 0.0D;
    /**
     * Refreshed on every charge tick, so the slam lands where the user looks on the last tick.
     */
    private BlockPos aimedGround = null;
    /**
     * Crater centre, aimedGround shifted to the block middle and CRATER_CENTER_Y_OFFSET down; null
     * means there is no crater to grow.
     */
    private Vector3d impactCenter = null;
    /**
     * Radii from the previous active tick; carveCraterBand skips blocks inside them because they
     * were already handled.
     */
    private double previousRadiusXZ = 0.0D;
    private double previousRadiusY = 0.0D;

    public GurashAbility(AbilityCore<GurashAbility> core) {
        super(core);
        this.isNew = true;

        this.addComponents(this.chargeComponent, this.continuousComponent, this.animationComponent, this.dealDamageComponent, this.rangeComponent);

        // Use is allowed only from the ground and only when momentum abilities are allowed; the
        // leap comes from this ability itself.
        this.addCanUseCheck(AbilityHelper::requiresOnGround);
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::onUse);
    }

    /**
     * Ignores repeated use while a charge or crater phase is running, so a second press cannot
     * restart the leap mid-slam.
     */
    private void onUse(LivingEntity user, IAbility ability) {
        if (this.chargeComponent.isCharging() || this.continuousComponent.isContinuous()) {
            return;
        }

        this.chargeComponent.startCharging(user, (float) CHARGE_TICKS);
    }

    /**
     * Clears every per-use field before the leap, so stale aim or radii from an interrupted use
     * cannot leak into this one.
     */
    private void onChargeStart(LivingEntity user, IAbility ability) {
        this.chargeTicks = 0;
        this.blastParticleWave = 0;
        this.hovering = false;
        this.hoverY = user.func_226278_cu_();
        this.aimedGround = null;
        this.impactCenter = null;
        this.previousRadiusXZ = 0.0D;
        this.previousRadiusY = 0.0D;

        Vector3d look = user.func_70040_Z();
        // Example: looking along +x gives a velocity of (0.45, 3.65, 0), a steep jump with a small
        // forward drift.
        AbilityHelper.setDeltaMovement(user, look.field_72450_a * LEAP_FORWARD, LEAP_Y, look.field_72449_c * LEAP_FORWARD);
        user.func_189654_d(false);
        // field_70143_R is zeroed here and on later ticks, so the height gained never builds up in
        // it.
        user.field_70143_R = 0.0F;

        this.animationComponent.start(user, ModAnimations.POINT_RIGHT_ARM);

        // The sound is played only when field_72995_K is false, and the null player argument
        // includes the user among the listeners.
        if (!user.field_70170_p.field_72995_K) {
            user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), ModSounds.GURA_SFX.get(), SoundCategory.PLAYERS, 5.0F, 0.85F);
        }
    }

    /**
     * Lets the leap rise freely for 7 ticks, then holds the user at the reached height and updates
     * the aim each tick.
     */
    private void onChargeTick(LivingEntity user, IAbility ability) {
        this.chargeTicks++;
        user.field_70143_R = 0.0F;

        // After the initial leap, freeze the user in the air for the rest of the charge
        if (this.chargeTicks >= 8 && !this.hovering) {
            this.hovering = true;
            this.hoverY = user.func_226278_cu_();
            user.func_189654_d(true);
            // Zeroing velocity when hovering starts stops the remaining upward momentum from the
            // leap.
            AbilityHelper.setDeltaMovement(user, 0.0D, 0.0D, 0.0D);
        }

        if (this.hovering) {
            this.keepUserHovering(user);
        }

        this.updateTargetFromLook(user);
    }

    /**
     * If no aim was found during the charge, the ground straight below the user is tried.
     */
    private void onChargeEnd(LivingEntity user, IAbility ability) {
        if (this.aimedGround == null) {
            this.aimedGround = this.findGroundBelow(user);
        }

        // With still no ground: when field_72995_K is true, the crater is centred on the user's
        // own block and the phase starts anyway; otherwise the user is released and a 400-tick
        // cooldown starts with no crater.
        if (this.aimedGround == null) {
            if (user.field_70170_p.field_72995_K) {
                BlockPos fallback = user.func_233580_cy_();
                this.impactCenter = new Vector3d(fallback.func_177958_n() + 0.5D, fallback.func_177956_o() + CRATER_CENTER_Y_OFFSET, fallback.func_177952_p() + 0.5D);
                this.continuousComponent.triggerContinuity(user, (float) ACTIVE_TICKS);
                return;
            }
            this.cleanupMovement(user);
            this.cooldownComponent.startCooldown(user, (float) (COOLDOWN / 2));
            return;
        }

        // Example: aimedGround (10, 64, 20) gives impactCenter (10.5, 59.0, 20.5).
        this.impactCenter = new Vector3d(this.aimedGround.func_177958_n() + 0.5D, this.aimedGround.func_177956_o() + CRATER_CENTER_Y_OFFSET, this.aimedGround.func_177952_p() + 0.5D);
        this.animationComponent.start(user, ModAnimations.POINT_RIGHT_ARM);

        if (!user.field_70170_p.field_72995_K) {
            this.spawnSingleFistCrack(user);
            this.spawnBlastSphereParticles(user, this.impactCenter, 0.15D);
            user.field_70170_p.func_184133_a(null, this.aimedGround, CartSounds.TREMOR_CRACK.get(), SoundCategory.PLAYERS, 6.0F, 0.60F);
        }

        // Starts the crater phase; onActiveStart then resets the radii and particle state.
        this.continuousComponent.triggerContinuity(user, (float) ACTIVE_TICKS);
    }

    /**
     * Resets radii so the first tick carves from the centre outward, and keeps the user still in
     * the air.
     */
    private void onActiveStart(LivingEntity user, IAbility ability) {
        this.previousRadiusXZ = 0.0D;
        this.previousRadiusY = 0.0D;
        this.blastParticleWave = 0;
        this.blastParticleInterval.restartIntervalToZero();
        user.func_189654_d(true);
        AbilityHelper.setDeltaMovement(user, 0.0D, 0.0D, 0.0D);
        user.field_70143_R = 0.0F;
    }

    /**
     * Stops the phase at once when there is no centre; otherwise it holds the user and grows the
     * crater by one step.
     */
    private void onActiveTick(LivingEntity user, IAbility ability) {
        if (this.impactCenter == null) {
            if (!user.field_70170_p.field_72995_K) {
                this.continuousComponent.stopContinuity(user);
            }
            return;
        }

        this.keepUserHovering(user);

        // The crater grows linearly over the active duration
        int time = (int) this.continuousComponent.getContinueTime();
        // Example: after 90 of 180 ticks progress is 0.5, giving radii 15 and 6. At tick 3, 30 ×
        // 0.0167 is 0.5, so the minimums raise the radii to 1.5 and 1.0.
        double progress = Math.min(1.0D, time / (double) ACTIVE_TICKS);
        double radiusXZ = Math.max(1.5D, CRATER_RADIUS_XZ * progress);
        double radiusY = Math.max(1.0D, CRATER_RADIUS_Y * progress);

        if (!user.field_70170_p.field_72995_K) {
            // Only the shell between the previous and the current ellipsoid is passed in, so
            // blocks cleared on earlier ticks are not scanned again.
            this.carveCraterBand(user, this.impactCenter, this.previousRadiusXZ, this.previousRadiusY, radiusXZ, radiusY, BLOCK_BUDGET_PER_TICK);
            this.damageEntitiesInsideCrater(user, this.impactCenter, radiusXZ, radiusY);

            if (this.blastParticleInterval.canTick()) {
                this.spawnBlastSphereParticles(user, this.impactCenter, progress);
                this.blastParticleWave++;
            }
        }

        // Stored after carving so the next tick's shell starts where this one ended.
        this.previousRadiusXZ = radiusXZ;
        this.previousRadiusY = radiusY;
    }

    private void onActiveEnd(LivingEntity user, IAbility ability) {
        if (!user.field_70170_p.field_72995_K && this.impactCenter != null) {
            // Carves from the last tick's radii out to the full 30 by 12 ellipsoid with the large
            // budget, then shows one full-size particle wave.
            this.carveCraterBand(user, this.impactCenter, this.previousRadiusXZ, this.previousRadiusY, CRATER_RADIUS_XZ, CRATER_RADIUS_Y, FINAL_CLEANUP_BUDGET);
            this.spawnBlastSphereParticles(user, this.impactCenter, 1.0D);
        }

        this.cleanupMovement(user);
        this.animationComponent.stop(user);

        if (!user.field_70170_p.field_72995_K) {
            this.cooldownComponent.startCooldown(user, (float) COOLDOWN);
        }

        // Resets fields so a later onActiveTick or a new use starts with no centre and zero radii.
        this.chargeTicks = 0;
        this.blastParticleWave = 0;
        this.hovering = false;
        this.aimedGround = null;
        this.impactCenter = null;
        this.previousRadiusXZ = 0.0D;
        this.previousRadiusY = 0.0D;
    }

    /**
     * Drift of more than 0.08 blocks from hoverY teleports the user back; smaller drift is left
     * alone, which avoids a teleport every tick.
     */
    private void keepUserHovering(LivingEntity user) {
        user.func_189654_d(true);
        user.field_70143_R = 0.0F;

        if (Math.abs(user.func_226278_cu_() - this.hoverY) > 0.08D) {
            user.func_70634_a(user.func_226277_ct_(), this.hoverY, user.func_226281_cx_());
        }

        AbilityHelper.setDeltaMovement(user, 0.0D, 0.0D, 0.0D);
    }

    /**
     * Releases the hold: velocity becomes a gentle 0.15 downward and an 80-tick effect is applied,
     * ending the hover with a slow descent.
     */
    private void cleanupMovement(LivingEntity user) {
        user.func_189654_d(false);
        user.field_70143_R = 0.0F;
        user.func_195064_c(new EffectInstance(Effects.field_204839_B, 80, 0, false, false));
        AbilityHelper.setDeltaMovement(user, 0.0D, -0.15D, 0.0D);
    }

    /**
     * Aims by ray trace first; if that finds nothing or throws, it probes 24 blocks along the look
     * direction, then falls back to the ground under the user.
     */
    private void updateTargetFromLook(LivingEntity user) {
        try {
            RayTraceResult result = WyHelper.rayTraceBlocksAndEntities(user, AIM_RANGE);
            if (result != null) {
                Vector3d hit = result.func_216347_e();
                // The hit point is floored to a block, and findGroundNear looks for the surface in
                // that column, so hitting a wall or creature still gives a floor point.
                BlockPos ground = this.findGroundNear(user, new BlockPos(
                        (int) Math.floor(hit.field_72450_a),
                        (int) Math.floor(hit.field_72448_b),
                        (int) Math.floor(hit.field_72449_c)));
                if (ground != null) {
                    this.aimedGround = ground;
                    return;
                }
            }
        } catch (Throwable ignored) {
        }

        // Ray trace found nothing usable; probe a fixed distance along the look direction instead
        Vector3d look = user.func_70040_Z();
        // A near-zero look vector cannot be normalised, so straight down is used instead.
        if (look.func_189985_c() < 0.001D) {
            look = new Vector3d(0.0D, -1.0D, 0.0D);
        } else {
            look = look.func_72432_b();
        }

        // Example: the user at y 100 looking 45° downward probes about 17 blocks ahead and 17
        // blocks lower.
        Vector3d fallback = user.func_213303_ch().func_72441_c(look.field_72450_a * 24.0D, look.field_72448_b * 24.0D, look.field_72449_c * 24.0D);
        this.aimedGround = this.findGroundNear(user, new BlockPos(
                (int) Math.floor(fallback.field_72450_a),
                (int) Math.floor(fallback.field_72448_b),
                (int) Math.floor(fallback.field_72449_c)));

        if (this.aimedGround == null) {
            this.aimedGround = this.findGroundBelow(user);
        }
    }

    /**
     * Scans the column down from 12 blocks above start, at most 180 blocks and never to y 2 or
     * below, and returns the position just above the first state whose func_196958_f check is
     * false; null when none is found.
     */
    private BlockPos findGroundNear(LivingEntity user, BlockPos start) {
        if (user.field_70170_p == null) return null;

        // Clamps the start height: start y 250 becomes 255, start y -20 becomes 3.
        int startY = Math.min(255, Math.max(3, start.func_177956_o() + 12));
        BlockPos.Mutable pos = new BlockPos.Mutable(start.func_177958_n(), startY, start.func_177952_p());

        for (int i = 0; i < 180 && pos.func_177956_o() > 2; i++) {
            BlockState state = user.field_70170_p.func_180495_p(pos);
            if (!state.func_196958_f()) {
                return pos.func_177984_a();
            }
            pos.func_196234_d(0, -1, 0);
        }

        return null;
    }

    /**
     * Same downward scan as findGroundNear but from the user's own block, capped at y 255 and 200
     * steps, with no lift above start.
     */
    private BlockPos findGroundBelow(LivingEntity user) {
        BlockPos.Mutable pos = new BlockPos.Mutable(
                (int) Math.floor(user.func_226277_ct_()),
                Math.min(255, (int) Math.floor(user.func_226278_cu_())),
                (int) Math.floor(user.func_226281_cx_()));

        for (int i = 0; i < 200 && pos.func_177956_o() > 2; i++) {
            BlockState state = user.field_70170_p.func_180495_p(pos);
            if (!state.func_196958_f()) {
                return pos.func_177984_a();
            }
            pos.func_196234_d(0, -1, 0);
        }

        return null;
    }

    // Clears the blocks inside the current ellipsoid that were not already inside the previous one
    private void carveCraterBand(LivingEntity user, Vector3d center, double previousRadiusXZ, double previousRadiusY,
                                 double radiusXZ, double radiusY, int budget) {
        // A zero budget does nothing; otherwise the budget is counted down only by block changes
        // that succeed.
        if (budget <= 0) return;

        double invRx2 = 1.0D / (radiusXZ * radiusXZ);
        double invRy2 = 1.0D / (radiusY * radiusY);
        double invRz2 = 1.0D / (radiusXZ * radiusXZ);
        double prevInvRx2 = previousRadiusXZ > 0.0D ? 1.0D / (previousRadiusXZ * previousRadiusXZ) : Double.POSITIVE_INFINITY;
        double prevInvRy2 = previousRadiusY > 0.0D ? 1.0D / (previousRadiusY * previousRadiusY) : Double.POSITIVE_INFINITY;
        double prevInvRz2 = previousRadiusXZ > 0.0D ? 1.0D / (previousRadiusXZ * previousRadiusXZ) : Double.POSITIVE_INFINITY;

        // Only layers within radiusY of the centre are visited; each layer's x and z range is then
        // cut down to its own slice.
        int yMin = (int) Math.floor(center.field_72448_b - radiusY);
        int yMax = (int) Math.ceil(center.field_72448_b + radiusY);

        BlockPos.Mutable pos = new BlockPos.Mutable();
        BlockState air = Blocks.field_150350_a.func_176223_P();

        for (int y = yMin; y <= yMax; y++) {
            // Block centres are tested, hence the 0.5 offset; layers whose centre lies outside the
            // vertical radius are skipped.
            double dy = (y + 0.5D) - center.field_72448_b;
            double dyNorm = dy * dy * invRy2;
            if (dyNorm > 1.0D) continue;

            double remain = 1.0D - dyNorm;
            // Slice radius at this height. Example: radii 30 and 12 with dy 6 give dyNorm 0.25 and
            // a slice radius of 30 × √0.75 ≈ 25.98.
            double xRadius = Math.sqrt(remain) * radiusXZ;
            double zRadius = Math.sqrt(remain) * radiusXZ;

            int xMin = (int) Math.floor(center.field_72450_a - xRadius);
            int xMax = (int) Math.ceil(center.field_72450_a + xRadius);
            int zMin = (int) Math.floor(center.field_72449_c - zRadius);
            int zMax = (int) Math.ceil(center.field_72449_c + zRadius);

            for (int x = xMin; x <= xMax; x++) {
                double dx = (x + 0.5D) - center.field_72450_a;
                double dxNorm = dx * dx * invRx2;
                for (int z = zMin; z <= zMax; z++) {
                    double dz = (z + 0.5D) - center.field_72449_c;
                    double dzNorm = dz * dz * invRz2;
                    // A value of 1.0 or less means the block centre lies inside the current
                    // ellipsoid.
                    double currentValue = dxNorm + dyNorm + dzNorm;
                    if (currentValue > 1.0D) continue;

                    if (previousRadiusXZ > 0.0D && previousRadiusY > 0.0D) {
                        // Blocks that were already inside the previous ellipsoid were handled on
                        // an earlier call and are skipped.
                        double previousValue = dx * dx * prevInvRx2 + dy * dy * prevInvRy2 + dz * dz * prevInvRz2;
                        if (previousValue <= 1.0D) {
                            continue;
                        }
                    }

                    pos.func_181079_c(x, y, z);
                    BlockState state = user.field_70170_p.func_180495_p(pos);
                    // Skips states whose func_196958_f check is true and any block whose
                    // func_185887_b reports -1.0F.
                    if (state.func_196958_f() || state.func_185887_b(user.field_70170_p, pos) == -1.0F) {
                        continue;
                    }
                    // Positions that hold a func_175625_s result are left untouched.
                    if (user.field_70170_p.func_175625_s(pos) != null) {
                        continue;
                    }

                    // Only a change that returns true uses up budget; once it reaches zero the
                    // whole scan stops, even in the middle of a layer.
                    if (user.field_70170_p.func_180501_a(pos, air, 18)) {
                        budget--;
                        if (budget <= 0) return;
                    }
                }
            }
        }
    }

    /**
     * Picks creatures in the box around the current ellipsoid, then keeps only those whose
     * position lies inside the ellipsoid itself.
     */
    private void damageEntitiesInsideCrater(LivingEntity user, Vector3d center, double radiusXZ, double radiusY) {
        AxisAlignedBB box = new AxisAlignedBB(
                center.field_72450_a - radiusXZ, center.field_72448_b - radiusY, center.field_72449_c - radiusXZ,
                center.field_72450_a + radiusXZ, center.field_72448_b + radiusY, center.field_72449_c + radiusXZ);

        // The user is excluded, and the filter also requires func_70089_S to be true.
        List<LivingEntity> targets = user.field_70170_p.func_175647_a(LivingEntity.class, box, entity -> entity != user && entity.func_70089_S());
        AbilityDamageSource source = (AbilityDamageSource) ModDamageSource.causeAbilityDamage(user, this.getCore()).setFistDamage();
        double invRx2 = 1.0D / (radiusXZ * radiusXZ);
        double invRy2 = 1.0D / (radiusY * radiusY);
        double invRz2 = 1.0D / (radiusXZ * radiusXZ);

        for (LivingEntity target : targets) {
            double dx = target.func_226277_ct_() - center.field_72450_a;
            double dy = target.func_226278_cu_() - center.field_72448_b;
            double dz = target.func_226281_cx_() - center.field_72449_c;
            // Example: radii 15 and 6 with an offset of (10, 3, 0) give 0.444 + 0.25 = 0.694,
            // which is inside, so the target is hit.
            double inside = dx * dx * invRx2 + dy * dy * invRy2 + dz * dz * invRz2;
            if (inside > 1.0D) continue;

            target.func_70097_a(source, DAMAGE_PER_TICK);
            target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), DIZZY_TICKS, 0, false, false));
            target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), DIZZY_TICKS, 0, false, false));

            // Pushes the target outward horizontally by 0.35 and down by 0.25, drawing it into the
            // crater; a target at the exact centre gets no push.
            Vector3d push = target.func_213303_ch().func_178788_d(center);
            if (push.func_189985_c() > 0.001D) {
                push = push.func_72432_b();
                AbilityHelper.setDeltaMovement(target, push.field_72450_a * 0.35D, -0.25D, push.field_72449_c * 0.35D);
            }
            target.field_70143_R = 0.0F;
        }
    }

    /**
     * Spawns one large crack particle at the user's right fist, drifting along the look direction.
     */
    private void spawnSingleFistCrack(LivingEntity user) {
        Vector3d look = user.func_70040_Z();
        if (look.func_189985_c() < 0.001D) {
            look = new Vector3d(0.0D, 0.0D, 1.0D);
        } else {
            look = look.func_72432_b();
        }

        // Rotating the look 90° in the horizontal plane gives a right-hand vector; looking
        // straight up or down makes it zero, so the x axis is used then.
        Vector3d right = new Vector3d(look.field_72449_c, 0.0D, -look.field_72450_a);
        if (right.func_189985_c() < 0.001D) {
            right = new Vector3d(1.0D, 0.0D, 0.0D);
        } else {
            right = right.func_72432_b();
        }

        // The fist sits at 72% of eye height, 0.95 blocks forward, 0.42 to the right and 0.2
        // lower.
        Vector3d fistPos = user.func_213303_ch()
                .func_72441_c(0.0D, user.func_70047_e() * 0.72D, 0.0D)
                .func_178787_e(look.func_186678_a(0.95D))
                .func_178787_e(right.func_186678_a(0.42D))
                .func_72441_c(0.0D, -0.20D, 0.0D);

        BIG_AIR_CRACK_PARTICLES.spawn(
                user,
                user.field_70170_p,
                fistPos.field_72450_a,
                fistPos.field_72448_b,
                fistPos.field_72449_c,
                look.field_72450_a * 0.16D,
                look.field_72448_b * 0.16D,
                look.field_72449_c * 0.16D);
    }

    /**
     * Places one wave of particles on a flattened sphere that grows with progress, each moving
     * outward from its centre.
     */
    private void spawnBlastSphereParticles(LivingEntity user, Vector3d center, double progress) {
        // Progress is clamped to 0.10–1.0, so even the first wave has a radius of at least 3 by
        // 0.9 blocks.
        double clampedProgress = Math.max(0.10D, Math.min(1.0D, progress));
        // Cancels the centre's −5 offset and adds 1, so the sphere sits one block above the aimed
        // ground, e.g. y 65 for ground at 64.
        double surfaceY = center.field_72448_b - CRATER_CENTER_Y_OFFSET + 1.0D;
        Vector3d visualCenter = new Vector3d(center.field_72450_a, surfaceY, center.field_72449_c);
        double radiusXZ = CRATER_RADIUS_XZ * clampedProgress;
        // Vertical radius is 75% of the crater's, at most 9 blocks, which flattens the visual
        // sphere.
        double radiusY = CRATER_RADIUS_Y * 0.75D * clampedProgress;
        // Golden angle ≈ 2.39996 radians; stepping by it spreads points evenly around each ring.
        double goldenAngle = Math.PI * (3.0D - Math.sqrt(5.0D));

        // Each wave continues a 64-point golden-angle spiral so successive waves cover the sphere evenly
        for (int i = 0; i < BLAST_PARTICLES_PER_WAVE; i++) {
            int index = (this.blastParticleWave * BLAST_PARTICLES_PER_WAVE) + i;
            // Maps index mod 64 to heights from about 0.984 down to −0.984; wave 6 covers indices
            // 60–69, so 64–69 wrap back to the top while theta keeps increasing.
            double yNormal = 1.0D - (2.0D * (((index % 64) + 0.5D) / 64.0D));
            double ringRadius = Math.sqrt(Math.max(0.0D, 1.0D - yNormal * yNormal));
            double theta = goldenAngle * index;
            double xNormal = Math.cos(theta) * ringRadius;
            double zNormal = Math.sin(theta) * ringRadius;

            double x = visualCenter.field_72450_a + xNormal * radiusXZ;
            double y = visualCenter.field_72448_b + yNormal * radiusY;
            double z = visualCenter.field_72449_c + zNormal * radiusXZ;

            Vector3d motion = new Vector3d(x - visualCenter.field_72450_a, y - visualCenter.field_72448_b, z - visualCenter.field_72449_c);
            if (motion.func_189985_c() < 0.001D) {
                motion = new Vector3d(0.0D, 1.0D, 0.0D);
            }
            // All particles get the same speed of 0.18 away from the visual centre; a point at the
            // centre is sent straight up.
            motion = motion.func_72432_b().func_186678_a(0.18D);

            NORMAL_AIR_CRACK_PARTICLES.spawn(
                    user,
                    user.field_70170_p,
                    x,
                    y,
                    z,
                    motion.field_72450_a,
                    motion.field_72448_b,
                    motion.field_72449_c);
        }
    }
}
