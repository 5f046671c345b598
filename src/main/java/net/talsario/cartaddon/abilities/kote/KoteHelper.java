package net.talsario.cartaddon.abilities.kote;

import java.awt.Color;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.talsario.cartaddon.entities.projectiles.kote.KoteGauntletSide;

import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;

/**
 * Static helpers for the Kote abilities. They find the user's Kote Meter ability and spend, refund
 * or count its gauntlets, pick a gauntlet side, and run look-based and range-based target
 * searches, plus a pull toward the look point. The meter is looked up again from the entity's
 * ability data on every call, so callers keep no meter reference. The only shared state is the
 * alternation flag used by nextAlternatingSide.
 */
public class KoteHelper {

    public static final int MAX_GAUNTLETS = 2;

    /**
     * Both are RGBA turquoise; the shield's alpha of 75 makes it more transparent than the
     * electric tint's 115.
     */
    public static final Color ELECTRIC_COLOR = new Color(90, 255, 220, 115);
    public static final Color SHIELD_COLOR = new Color(90, 255, 220, 75);

    /**
     * Shared by every caller and entity rather than kept per user.
     */
    private static boolean nextLeft = false;

    /**
     * Prefers the meter in the equipped slots and falls back to the passive list. Returns null for
     * a null entity, missing ability data, or no meter in either place.
     */
    public static KoteMeterAbility getMeter(LivingEntity entity) {
        if (entity == null) {
            return null;
        }

        IAbilityData data = AbilityDataCapability.get(entity);

        if (data == null) {
            return null;
        }

        KoteMeterAbility meter = data.getEquippedAbility(KoteMeterAbility.INSTANCE);

        if (meter != null) {
            return meter;
        }

        meter = data.getPassiveAbility(KoteMeterAbility.INSTANCE);

        return meter;
    }

    /**
     * Reports zero when no meter is found.
     */
    public static int getAvailableGauntlets(LivingEntity entity) {
        KoteMeterAbility meter = getMeter(entity);

        if (meter == null) {
            return 0;
        }

        return meter.getGauntlets();
    }

    public static boolean hasGauntlets(LivingEntity entity, int amount) {
        KoteMeterAbility meter = getMeter(entity);

        if (meter == null) {
            return false;
        }

        return meter.getGauntlets() >= amount;
    }

    /**
     * Returns false when the meter is missing or its own consume refuses the amount, and tells a
     * player which case applied. Non-player entities fail silently.
     */
    public static boolean consumeGauntlets(LivingEntity entity, int amount) {
        KoteMeterAbility meter = getMeter(entity);

        if (meter == null) {
            if (entity instanceof PlayerEntity) {
                ((PlayerEntity) entity).func_145747_a(
                        new StringTextComponent("Kote Meter is missing! Add Kote Meter as a passive ability for this fruit."),
                        entity.func_110124_au());
            }

            return false;
        }

        if (!meter.consumeGauntlets(amount)) {
            if (entity instanceof PlayerEntity) {
                ((PlayerEntity) entity).func_145747_a(
                        new StringTextComponent("Not enough gauntlets available!"),
                        entity.func_110124_au());
            }

            return false;
        }

        return true;
    }

    /**
     * Does nothing when no meter is found, so a refund to a user without a meter is dropped.
     */
    public static void returnGauntlets(LivingEntity entity, int amount) {
        KoteMeterAbility meter = getMeter(entity);

        if (meter == null) {
            return;
        }

        meter.returnGauntlets(amount);
    }

    /**
     * Even odds, using the entity's random source, or Math.random when the entity is null.
     */
    public static KoteGauntletSide randomSingleSide(LivingEntity entity) {
        if (entity == null) {
            return Math.random() < 0.5D ? KoteGauntletSide.LEFT : KoteGauntletSide.RIGHT;
        }

        return entity.func_70681_au().nextBoolean() ? KoteGauntletSide.LEFT : KoteGauntletSide.RIGHT;
    }

    /**
     * Flips the shared flag on every call, so sides come out RIGHT, LEFT, RIGHT and so on across
     * all callers combined.
     */
    public static KoteGauntletSide nextAlternatingSide(LivingEntity entity) {
        KoteGauntletSide side = nextLeft ? KoteGauntletSide.LEFT : KoteGauntletSide.RIGHT;
        nextLeft = !nextLeft;
        return side;
    }

    public static KoteGauntletSide opposite(KoteGauntletSide side) {
        return side == KoteGauntletSide.LEFT ? KoteGauntletSide.RIGHT : KoteGauntletSide.LEFT;
    }

    /**
     * Returns the point distance blocks along the normalized look vector from the eye; for
     * example, looking along +X with distance 3 gives eye + (3, 0, 0).
     */
    public static Vector3d getLookPoint(LivingEntity entity, double distance) {
        Vector3d eye = entity.func_174824_e(1.0F);
        Vector3d look = entity.func_70040_Z().func_72432_b();

        return eye.func_72441_c(
                look.field_72450_a * distance,
                look.field_72448_b * distance,
                look.field_72449_c * distance);
    }

    /**
     * Searches the user's box stretched along the look ray by range and grown by grabRadius, then
     * keeps only candidates whose own box, grown by grabRadius, is crossed by the eye-to-end
     * segment. Among those the nearest wins, comparing squared distance from the user against
     * range squared; with range 10, a hit 10 or more away (squared 100 or more) is rejected.
     * Returns null when nothing qualifies.
     */
    public static LivingEntity findLookTarget(LivingEntity user, double range, double grabRadius) {
        Vector3d eye = user.func_174824_e(1.0F);
        Vector3d look = user.func_70040_Z().func_72432_b();
        Vector3d end = eye.func_72441_c(
                look.field_72450_a * range,
                look.field_72448_b * range,
                look.field_72449_c * range);

        AxisAlignedBB box = user.func_174813_aQ()
                .func_72321_a(
                        look.field_72450_a * range,
                        look.field_72448_b * range,
                        look.field_72449_c * range)
                .func_186662_g(grabRadius);

        // Excludes the user, dead entities and spectators.
        List<LivingEntity> entities = user.field_70170_p.func_175647_a(LivingEntity.class, box,
                candidate -> candidate != user
                        && candidate.func_70089_S()
                        && !candidate.func_175149_v());

        LivingEntity closest = null;
        double closestDist = range * range;

        // Pick the closest entity whose inflated box is hit by the look ray
        for (LivingEntity target : entities) {
            AxisAlignedBB targetBox = target.func_174813_aQ().func_186662_g(grabRadius);

            if (!targetBox.func_216365_b(eye, end).isPresent()) {
                continue;
            }

            double dist = user.func_70068_e(target);

            if (dist < closestDist) {
                closestDist = dist;
                closest = target;
            }
        }

        return closest;
    }

    /**
     * Aims at the target's mid-height and sets its motion straight toward the look point, capped
     * at speed. A gap of 5 with speed 1.5 gives a motion of length 1.5, while a gap of 0.8 is used
     * as is. Fall distance is cleared so the pull adds no fall damage, and null or dead targets
     * are skipped.
     */
    public static void pullTargetToLookPoint(LivingEntity user, LivingEntity target, double distance, double speed) {
        if (target == null || !target.func_70089_S()) {
            return;
        }

        Vector3d point = getLookPoint(user, distance);
        Vector3d targetPos = target.func_213303_ch().func_72441_c(0.0D, target.func_213302_cg() * 0.5D, 0.0D);
        Vector3d motion = point.func_178788_d(targetPos);

        if (motion.func_72433_c() > speed) {
            motion = motion.func_72432_b().func_186678_a(speed);
        }

        target.func_213317_d(motion);
        target.field_70133_I = true;
        target.field_70143_R = 0.0F;
    }

    /**
     * Finds the nearest living, non-spectator entity other than the mob and its owner, using
     * squared distance below range squared. Because the search box is a cube around the mob, hits
     * in its corners beyond range are removed by the distance test. Returns null when none
     * qualifies.
     */
    public static LivingEntity findNearestEnemyForMob(MobEntity mob, LivingEntity owner, double range) {
        AxisAlignedBB box = mob.func_174813_aQ().func_186662_g(range);

        List<LivingEntity> entities = mob.field_70170_p.func_175647_a(LivingEntity.class, box,
                candidate -> candidate != owner
                        && candidate != mob
                        && candidate.func_70089_S()
                        && !candidate.func_175149_v());

        LivingEntity closest = null;
        double closestDist = range * range;

        for (LivingEntity target : entities) {
            double dist = mob.func_70068_e(target);

            if (dist < closestDist) {
                closestDist = dist;
                closest = target;
            }
        }

        return closest;
    }
}
