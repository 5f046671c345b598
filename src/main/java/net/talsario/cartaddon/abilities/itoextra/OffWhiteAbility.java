package net.talsario.cartaddon.abilities.itoextra;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.itoextra.OffWhitePillarEntity;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class OffWhiteAbility extends Ability {

    // ---- ability identity ----
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "mineminenomi", "off_white",
            Pair.of("The user summons two massive pillars of strings in front of them, ", null)
    );

    public static final AbilityCore<OffWhiteAbility> INSTANCE = new AbilityCore.Builder(
            "Off White",
            AbilityCategory.DEVIL_FRUITS,
            OffWhiteAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE)
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();

    // ---- constants ----
    private static final float DURATION_TICKS    = 100;   // 5 seconds channel time
    private static final float BASE_COOLDOWN      = 320;   // 16 seconds
    private static final int   FREEZE_DELAY_TICKS = 5;    // ticks before the freeze check starts

    // Pillar placement relative to the user
    private static final float FORWARD_OFFSET = 4.0f;
    private static final float SIDE_OFFSET     = 8.0f;    // per-pillar lateral offset
    private static final double START_Y_OFFSET = 4.0;     // how far below the base the pillar starts

    // Trajectory: how high above center the two pillars are aimed
    private static final double CROSS_HEIGHT = 12.0;

    // How high above center the pillars freeze
    private static final double FREEZE_HEIGHT = 3.0;

    // Launch tuning
    private static final double PILLAR_UP_SPEED   = 0.7;  // scale applied to the vertical launch component
    private static final float  PILLAR_LAUNCH_SPEED = 1.4f;

    // Near-zero speed used on freeze
    private static final double FROZEN_SPEED = 0.0005;

    // ---- components ----
    private final AnimationComponent   animationComponent   = new AnimationComponent(this);
    private final ContinuousComponent  continuousComponent  = new ContinuousComponent(this, true)
            .addStartEvent(100, this::onContinuityStart)
            .addTickEvent(this::onContinuityTick)
            .addEndEvent(this::onContinuityEnd);

    // ---- runtime state ----
    private final List<PillarData> activePillars = new ArrayList<>();

    // =========================================================================

    public OffWhiteAbility(AbilityCore<OffWhiteAbility> core) {
        super(core);
        this.isNew = true;
        addComponents(continuousComponent, animationComponent);
        addUseEvent(this::onUseEvent);
    }

    // ---- use / toggle ----

    private void onUseEvent(LivingEntity user, IAbility ability) {
        if (user.field_70170_p.field_72995_K) return;

        if (this.continuousComponent.isContinuous()) {
            this.continuousComponent.stopContinuity(user);
            return;
        }

        if (this.cooldownComponent.isOnCooldown()) return;

        this.continuousComponent.triggerContinuity(user, DURATION_TICKS);

        // Build horizontal orientation from look direction
        Vector3d look = user.func_70040_Z();
        // Only the horizontal part of the look is used, so looking up or down doesn't tilt where
        // the pillars are placed.
        Vector3d forward = new Vector3d(look.field_72450_a, 0, look.field_72449_c).func_72432_b();
        // A straight vertical look leaves a zero-length horizontal vector, which can't give a
        // direction, so facing +Z is used instead.
        if (forward.func_189985_c() == 0) forward = new Vector3d(0, 0, 1);
        // (-z, 0, x) is the forward vector turned a quarter turn in the horizontal plane, so the
        // pillars sit beside the line of sight.
        Vector3d right = new Vector3d(-forward.field_72449_c, 0, forward.field_72450_a).func_72432_b();

        // Base height is the block the user stands on
        double groundY = user.func_233580_cy_().func_177956_o();
        // Center point in front of the user
        Vector3d center = new Vector3d(
                user.func_226277_ct_() + forward.field_72450_a * FORWARD_OFFSET,
                groundY,
                user.func_226281_cx_() + forward.field_72449_c * FORWARD_OFFSET
        );
        // Each base is 8 blocks to one side of the center, so the two pillars start 16 blocks
        // apart and both 4 blocks ahead.
        Vector3d leftBase  = center.func_178788_d(right.func_186678_a(SIDE_OFFSET));
        Vector3d rightBase = center.func_178787_e(right.func_186678_a(SIDE_OFFSET));

        // Each cast tracks only its own two pillars. The end event has normally emptied the list
        // already.
        activePillars.clear();
        spawnDiagonalPillar(user, leftBase, center);
        spawnDiagonalPillar(user, rightBase, center);
    }

    /**
     * Spawn one OffWhitePillarEntity from basePos.
     * The pillar is launched toward crossPoint (CROSS_HEIGHT blocks above center, same XZ as center).
     * It freezes once it rises FREEZE_HEIGHT (3 blocks) above center.
     * The two pillars start at opposite horizontal positions so they converge toward the cross point.
     */
    private void spawnDiagonalPillar(LivingEntity user, Vector3d basePos, Vector3d center) {
        OffWhitePillarEntity pillar = new OffWhitePillarEntity(user.field_70170_p, user);

        // Start the pillar below the base so it rises out of the ground
        pillar.func_70012_b(basePos.field_72450_a, basePos.field_72448_b - START_Y_OFFSET, basePos.field_72449_c, 0f, 0f);

        // Target: CROSS_HEIGHT blocks above center using the same horizontal XZ as center
        Vector3d crossPoint = center.func_72441_c(0, CROSS_HEIGHT, 0);

        // The aim runs from the ground-level base, not from the lowered spawn point. With 8 blocks
        // sideways and 12 up, the unit vector is about (0.555 sideways, 0.832 up).
        Vector3d dir = new Vector3d(
                crossPoint.field_72450_a - basePos.field_72450_a,
                crossPoint.field_72448_b - basePos.field_72448_b,
                crossPoint.field_72449_c - basePos.field_72449_c
        ).func_72432_b();

        // Scale down the vertical component of the launch direction
        double vx = dir.field_72450_a;
        // With the 0.7 scale, 0.832 becomes about 0.582, so the launch climbs less steeply than a
        // straight line to the cross point.
        double vy = dir.field_72448_b * PILLAR_UP_SPEED; // scale down from full normalize
        double vz = dir.field_72449_c;

        pillar.func_70186_c(vx, vy, vz, PILLAR_LAUNCH_SPEED, 0.0f);
        pillar.setEntityCollisionSize(1.75);
        // 160 ticks outlasts the 100-tick channel. The end event cuts what is left down to 20
        // ticks.
        pillar.setMaxLife(160); // 8 second safety cap

        user.field_70170_p.func_217376_c(pillar);

        // The freeze height is measured from ground level, but the pillar spawns 4 below it, so it
        // climbs about 7 blocks before freezing.
        double freezeY = center.field_72448_b + FREEZE_HEIGHT;
        activePillars.add(new PillarData(pillar, crossPoint, freezeY));
    }

    // ---- continuity ----

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.RYU_NO_IBUKI);
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability) {
        // Apply Guarding effect
        entity.func_195064_c(new EffectInstance(ModEffects.GUARDING.get(), 2, 4, false, false));

        if (entity.field_70170_p.field_72995_K) return;

        Iterator<PillarData> it = activePillars.iterator();
        while (it.hasNext()) {
            PillarData data = it.next();
            OffWhitePillarEntity pillar = data.pillar;

            // Dead pillars leave the list so nothing acts on them again.
            if (pillar == null || !pillar.func_70089_S()) {
                it.remove();
                continue;
            }

            // Age counts only ticks the pillar was alive and tracked.
            data.ageTicks++;

            if (data.frozen) {
                // Keep gravity off while frozen
                pillar.func_189654_d(true);
                continue;
            }

            // The counter goes up before this test, so the first height check happens when the age
            // reaches 5.
            if (data.ageTicks < FREEZE_DELAY_TICKS) continue;

            // Freeze the moment the pillar rises to the freeze height
            double currentY = pillar.func_226278_cu_();
            // Using >= means a pillar that passes the freeze height within a single tick still
            // freezes.
            if (currentY >= data.freezeY) {
                // Keep the current direction at near-zero speed
                Vector3d motion = pillar.func_213322_ci();
                // Zero motion has no direction, so straight up is used instead.
                Vector3d dir = motion.func_189985_c() > 0 ? motion.func_72432_b() : new Vector3d(0, 1, 0);
                pillar.func_213293_j(dir.field_72450_a * FROZEN_SPEED, dir.field_72448_b * FROZEN_SPEED, dir.field_72449_c * FROZEN_SPEED);
                pillar.func_189654_d(true);
                data.frozen = true;
            }
        }
    }

    /**
     * Any pillars still alive get gravity back, a downward push and 20 more ticks of life.
     */
    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);

        // Drop any remaining pillars and let them expire shortly after
        for (PillarData data : activePillars) {
            OffWhitePillarEntity pillar = data.pillar;
            if (pillar == null || !pillar.func_70089_S()) continue;

            pillar.func_189654_d(false);
            pillar.func_213293_j(0, -1, 0);
            pillar.setMaxLife(20);
        }
        activePillars.clear();

        // The cooldown grows with the time spent channelling. A full 100-tick channel gives 100 +
        // 320 = 420 ticks.
        this.cooldownComponent.startCooldown(entity,
                this.continuousComponent.getContinueTime() + BASE_COOLDOWN);
    }

    // ---- inner data class ----

    private static class PillarData {
        /**
         * The state of one launched pillar. It is owned by activePillars and dropped when the
         * channel ends.
         */
        final OffWhitePillarEntity pillar;
        final Vector3d crossPoint;
        final double freezeY;
        boolean frozen = false;
        int ageTicks = 0;

        PillarData(OffWhitePillarEntity pillar, Vector3d crossPoint, double freezeY) {
            this.pillar = pillar;
            this.crossPoint = crossPoint;
            this.freezeY = freezeY;
        }
    }
}
