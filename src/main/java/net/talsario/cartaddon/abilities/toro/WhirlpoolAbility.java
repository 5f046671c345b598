/*
 * A held whirlpool ability that drags nearby enemies around the user and throws them out when it
 * ends. Using it starts a continuous run of HOLD_TIME ticks or, if a run is active, stops it.
 * onStart saves the user's func_189652_ae flag, starts the spin animation and, on the server,
 * applies LIQUID_BODY. Each server tick, onTick refreshes that state, spawns particles, moves each
 * enemy in RANGE through spinAndPullTarget and passes them to applyDamage. onEnd throws every
 * target gathered during the run outward, applies DIZZY, restores the saved flag and starts the
 * cooldown.
 */
package net.talsario.cartaddon.abilities.toro;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.particles.effects.toro.ToroWhirlpoolParticleEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.api.util.TargetsPredicate;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class WhirlpoolAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "cartaddon",
            "whirlpool",
            ImmutablePair.of("The user transforms into a violent whirlpool of liquid that drags nearby enemies into its center before blasting them away.", null));

    private static final float HOLD_TIME = 140.0f;
    private static final float COOLDOWN  = 700.0f;
    private static final float RANGE     = 10.0f;
    private static final float DAMAGE    = 20.0f;

    /**
     * Each ring is picked by horizontal distance in spinAndPullTarget. Farther targets get more
     * inward pull and less sideways spin, and the inner ring gets the reverse, so close targets
     * circle the user instead of collapsing onto it.
     */
    private static final double OUTER_PULL  = 0.13;
    private static final double MIDDLE_PULL = 0.10;
    private static final double INNER_PULL  = 0.055;

    private static final double OUTER_SPIN  = 0.30;
    private static final double MIDDLE_SPIN = 0.38;
    private static final double INNER_SPIN  = 0.48;

    /**
     * Inward and tangent are perpendicular unit vectors, so the combined speed is sqrt(pull*pull +
     * spin*spin): outer about 0.33, middle about 0.39, inner about 0.48. None of these reaches the
     * cap, which only takes effect if the constants are raised.
     */
    private static final double MAX_PULL_SPEED = 0.62;
    private static final double THROW_STRENGTH  = 2.15;
    private static final double THROW_HEIGHT    = 0.70;

    private static final int USER_DIZZY_TIME   = 100;
    private static final int TARGET_DIZZY_TIME = 60;

    /**
     * Only targets passing the enemy-faction test are pulled, damaged or thrown.
     */
    public static final TargetsPredicate TARGETS_PREDICATE =
            new TargetsPredicate()
                    .testEnemyFaction();

    public static final AbilityCore<WhirlpoolAbility> INSTANCE =
            new AbilityCore.Builder<>("Whirlpool", AbilityCategory.DEVIL_FRUITS, WhirlpoolAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(
                            AbilityDescriptionLine.NEW_LINE,
                            ContinuousComponent.getTooltip(HOLD_TIME),
                            CooldownComponent.getTooltip(COOLDOWN),
                            RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
                            DealDamageComponent.getTooltip(DAMAGE))
                    .setSourceType(SourceType.PHYSICAL)
                    .build();

    private final ContinuousComponent continuousComponent =
            new ContinuousComponent(this, true)
                    .addStartEvent(this::onStart)
                    .addTickEvent(this::onTick)
                    .addEndEvent(this::onEnd);

    private final RangeComponent rangeComponent         = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final AnimationComponent animationComponent   = new AnimationComponent(this);
    /**
     * Gates applyDamage, and is restarted to zero in onStart and onEnd so each run counts from its
     * beginning.
     */
    private final Interval damageInterval                 = new Interval(20);

    /**
     * Holds every target seen at any tick of the current run, kept even after it leaves range so
     * onEnd still throws it. Cleared at both start and end.
     */
    private final Set<LivingEntity> suckedTargets = new HashSet<>();

    private int whirlpoolTicks;
    /**
     * Holds the value of func_189652_ae captured in onStart, written back in onEnd after the run
     * has forced func_189654_d(true) every tick.
     */
    private boolean previousNoGravity;

    public WhirlpoolAbility(AbilityCore<WhirlpoolAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(
                continuousComponent,
                rangeComponent,
                dealDamageComponent,
                animationComponent
        );

        this.addUseEvent(this::onUse);
    }

    /**
     * Using the ability while it runs ends it, and the cooldown check only applies to starting a
     * new run.
     */
    private void onUse(LivingEntity entity, IAbility ability)
    {
        if (continuousComponent.isContinuous())
        {
            continuousComponent.stopContinuity(entity);
            return;
        }

        if (cooldownComponent.isOnCooldown())
            return;

        continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void onStart(LivingEntity entity, IAbility ability)
    {
        whirlpoolTicks = 0;
        suckedTargets.clear();

        // Read before func_189654_d(true) below overwrites it.
        previousNoGravity = entity.func_189652_ae();

        damageInterval.restartIntervalToZero();

        animationComponent.start(entity, ModAnimations.YAW_SPIN);

        // The animation starts on both sides, but everything after this point runs on the server
        // only.
        if (entity.field_70170_p.field_72995_K) return;

        entity.func_189654_d(true);

        entity.func_213317_d(Vector3d.field_186680_a);
        entity.field_70143_R = 0.0f;

        // HOLD_TIME + 10 gives 150 ticks, outlasting the hold. onTick also re-adds the effect and
        // onEnd removes it.
        entity.func_195064_c(new EffectInstance(CartEffects.LIQUID_BODY.get(), (int) HOLD_TIME + 10, 0, false, false));
    }

    private void onTick(LivingEntity entity, IAbility ability)
    {

        // When func_70089_S is false, the server ends the run, and both sides skip the rest of
        // this tick.
        if (!entity.func_70089_S())
        {
            if (!entity.field_70170_p.field_72995_K)
                continuousComponent.stopContinuity(entity);

            return;
        }

        // These two writes run on both sides, before the server-only guard.
        entity.func_213317_d(Vector3d.field_186680_a);
        entity.field_70143_R = 0.0f;

        // Server Only from here on.
        if (entity.field_70170_p.field_72995_K) return;

        whirlpoolTicks++;

        entity.func_189654_d(true);

        // A 10-tick effect re-added every tick keeps LIQUID_BODY present throughout, independent
        // of the duration set in onStart.
        entity.func_195064_c(new EffectInstance(CartEffects.LIQUID_BODY.get(), 10, 0, false, false));

        ToroWhirlpoolParticleEffect.spawn(entity, whirlpoolTicks);

        // currentTargets holds only this tick's targets for damage, while suckedTargets keeps them
        // all for the final throw.
        Set<LivingEntity> currentTargets = new HashSet<>();

        for (LivingEntity target : rangeComponent.getTargetsInArea(entity, RANGE, TARGETS_PREDICATE))
        {
            if (target == entity || !target.func_70089_S())
                continue;

            currentTargets.add(target);
            suckedTargets.add(target);

            spinAndPullTarget(entity, target);
        }

        applyDamage(entity, currentTargets);
    }

    private void spinAndPullTarget(LivingEntity entity, LivingEntity target)
    {
        // This is the horizontal offset from target to user; height differences are handled
        // separately below. Example: a target at +4 on X gives dx -4, dz 0, distance 4, inward
        // (-1, 0) and tangent (0, -1), so the middle ring yields motion (-0.10, -0.38).
        double dx = entity.func_226277_ct_() - target.func_226277_ct_();
        double dz = entity.func_226281_cx_() - target.func_226281_cx_();

        double distance = Math.sqrt(dx * dx + dz * dz);

        // Below 0.05 the division would be by a near-zero value, so a target at the very center
        // gets no push this tick.
        if (distance < 0.05)
            return;

        double inwardX = dx / distance;
        double inwardZ = dz / distance;

        // The inward vector turned a quarter turn in the XZ plane, so the spin always runs the
        // same rotational way around the user.
        double tangentX = -inwardZ;
        double tangentZ = inwardX;

        double pull;
        double spin;

        // Distance bands: beyond 6 is outer, above 2.5 up to 6 is middle, and 2.5 or closer is
        // inner.
        if (distance > 6.0)
        {
            pull = OUTER_PULL;
            spin = OUTER_SPIN;
        }
        else if (distance > 2.5)
        {
            pull = MIDDLE_PULL;
            spin = MIDDLE_SPIN;
        }
        else
        {
            pull = INNER_PULL;
            spin = INNER_SPIN;
        }

        double motionX = inwardX * pull + tangentX * spin;
        double motionZ = inwardZ * pull + tangentZ * spin;

        double speed = Math.sqrt(motionX * motionX + motionZ * motionZ);

        if (speed > MAX_PULL_SPEED)
        {
            motionX = (motionX / speed) * MAX_PULL_SPEED;
            motionZ = (motionZ / speed) * MAX_PULL_SPEED;
        }

        // Vertical motion eases the target toward 0.15 above the user at 0.12 per block of gap,
        // clamped to ±0.18. A target 3 blocks below gets 3.15 * 0.12 = 0.378, clamped to 0.18.
        double targetY = entity.func_226278_cu_() + 0.15;
        double dy = targetY - target.func_226278_cu_();

        double motionY = Math.max(-0.18, Math.min(0.18, dy * 0.12));

        target.func_213293_j(motionX, motionY, motionZ);
        target.field_70133_I = true;
        target.field_70143_R = 0.0f;
    }

    private void applyDamage(LivingEntity entity, Set<LivingEntity> targets)
    {
        // Damage lands only on ticks the interval allows, and only on targets found in range this
        // tick.
        if (!damageInterval.canTick())
            return;

        for (LivingEntity target : targets)
        {
            if (target == null || !target.func_70089_S())
                continue;

            dealDamageComponent.hurtTarget(entity, target, DAMAGE);
        }
    }

    private void onEnd(LivingEntity entity, IAbility ability)
    {
        animationComponent.stop(entity);

        if (!entity.field_70170_p.field_72995_K)
        {
            // Iterates a copy of the set, which is cleared at the end of this method.
            for (LivingEntity target : new HashSet<>(suckedTargets))
            {
                // Skips targets that are no longer alive or whose field_70170_p differs from the
                // user's.
                if (target == null || !target.func_70089_S() || target.field_70170_p != entity.field_70170_p)
                    continue;

                Vector3d outward = target.func_213303_ch().func_178788_d(entity.func_213303_ch());

                // Y is dropped so the push direction is flat, leaving THROW_HEIGHT alone to set
                // the upward part.
                outward = new Vector3d(outward.field_72450_a, 0.0, outward.field_72449_c);

                // A flattened offset with func_189985_c under 0.01 gives no usable direction, so
                // one is derived from func_145782_y instead. A value of 10 gives 570 % 360 = 210,
                // so the direction is (cos 210°, sin 210°), about (-0.87, -0.5).
                if (outward.func_189985_c() < 0.01)
                {
                    double angle = Math.toRadians((target.func_145782_y() * 57) % 360);
                    outward = new Vector3d(Math.cos(angle), 0.0, Math.sin(angle));
                }
                else
                {
                    outward = outward.func_72432_b();
                }

                // Each throw has horizontal size 2.15 and vertical 0.70, whatever the target's
                // distance from the user.
                target.func_213293_j(
                        outward.field_72450_a * THROW_STRENGTH,
                        THROW_HEIGHT,
                        outward.field_72449_c * THROW_STRENGTH
                );

                target.field_70133_I = true;
                target.field_70143_R = 0.0f;

                target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), TARGET_DIZZY_TIME, 0, false, false));
            }

            entity.func_189654_d(previousNoGravity);

            entity.func_195063_d(CartEffects.LIQUID_BODY.get());

            // The user gets 100 ticks of DIZZY, against 60 for each thrown target.
            entity.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), USER_DIZZY_TIME, 0, false, false));

            // The cooldown starts only on the server, after all throws.
            cooldownComponent.startCooldown(entity, COOLDOWN);
        }

        // Reset on both sides so the next run starts from a clean state.
        whirlpoolTicks = 0;
        suckedTargets.clear();
        damageInterval.restartIntervalToZero();
    }
}
