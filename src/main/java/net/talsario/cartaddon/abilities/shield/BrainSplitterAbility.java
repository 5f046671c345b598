/*
 * Runs a shield-style dash-and-grab as one continuity window. Use starts a 20-tick charge that
 * keeps the user movement-blocked. Charge end opens 75 ticks of continuity, which launches the
 * user forward. Each continuity tick dispatches on mode: in DASH it scans the area for the first
 * live target the hit tracker allows, and in GRAB it holds that target in front of the user and
 * hits it every HIT_INTERVAL_TICKS. The mode, counters and grabbedTarget are per-instance state,
 * reset at both continuity start and end. The cooldown is set from how long continuity actually
 * lasted.
 */
package net.talsario.cartaddon.abilities.shield;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/*
 * Brain Splitter
 *
 * On Use:
 *  - Charge a second, then dash forward with some upward boost.
 *  - On collision with an entity, immediately "grab" them (no grab-ability pool usage).
 *
 * While Grabbed:
 *  - Pummel for 3 seconds (hit every 4 ticks).
 *  - Apply Bleeding (strong) + Dizzy while grabbed.
 *  - When continuity stops, the cooldown scales with time spent in continuity (continueTime).
 *
 * Continuous:
 *  - Primary mode: DASH (scan for first collision every tick).
 *  - Secondary mode: GRAB (timed pummel loop), continuous stays true the whole time.
 */
public class BrainSplitterAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "brain_splitter",
            new Pair[]{ ImmutablePair.of("A burst dash forward. If you collide with a target, you grab them for 3s and pummel them, applying bleeding and dizziness.", null) });

    // Feel / pacing
    private static final int CHARGE_TICKS = 20;             // 1s
    /**
     * Counted down only on ticks with no target found, so a hit on the last dash tick still starts
     * the grab.
     */
    private static final int DASH_TICKS = 15;               // travel cap (collision ends early)
    /**
     * With hits every 4 ticks, a full 60-tick grab lands 15 hits, at grab ticks 4, 8 and so on up
     * to 60.
     */
    private static final int GRAB_TICKS = 60;               // 3s pummel
    private static final int HIT_INTERVAL_TICKS = 4;        // hit cadence while grabbed

    // Costs
    private static final int COOLDOWN_BASE = 700;           // base cooldown

    // Collision/range
    private static final float RANGE = 2.0F;

    // Movement tuning
    private static final float DASH_HORIZONTAL = 3.6F;
    private static final float DASH_UP = 0.20F;

    // Damage/effects
    private static final float GRAB_HIT_DAMAGE = 10.0F;     // per hit
    private static final int BLEED_TICKS = 200;             // 10s
    private static final int DIZZY_TICKS = 40;              // 2s

    /**
     * The tooltip ranges from 700 to 700 + 75 × 2 = 850, matching the end-of-continuity formula
     * with the 75-tick limit passed to startContinuity.
     */
    public static final AbilityCore<BrainSplitterAbility> INSTANCE = new AbilityCore.Builder<>(
            "Brain Splitter",
            AbilityCategory.STYLE,
            BrainSplitterAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    DealDamageComponent.getTooltip(GRAB_HIT_DAMAGE),
                    ChargeComponent.getTooltip(CHARGE_TICKS),
                    ContinuousComponent.getTooltip(75),
                    CooldownComponent.getTooltip((float) COOLDOWN_BASE, COOLDOWN_BASE + (75 * 2.0F)),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE)
            )
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::duringContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    private final ChangeStatsComponent changeStatsComponent = new ChangeStatsComponent(this);

    /**
     * Adds 1 to step height between continuity start and end, so the dash can climb one-block
     * rises.
     */
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(
            UUID.fromString("ecff1ac2-77c2-445e-b42d-be8428a775b0"),
            INSTANCE,
            "Skull Basher Step Height Modifier",
            1D,
            AttributeModifier.Operation.ADDITION);

    private final Interval particleInterval = new Interval(2);

    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addTickEvent(this::tickChargeEvent)
            .addEndEvent(this::endChargeEvent);

    // Runtime state
    private enum Mode
    {
        DASH,
        GRAB
    }

    /**
     * Mode and the three counters are shared by the tick handlers and must agree with each other:
     * GRAB mode implies grabbedTarget was set by beginGrab.
     */
    private Mode mode = Mode.DASH;
    private int dashTicksLeft = 0;
    private int grabTicksLeft = 0;
    private int grabHitTimer = 0;
    private LivingEntity grabbedTarget = null;

    public BrainSplitterAbility(AbilityCore<BrainSplitterAbility> core)
    {
        super(core);
        this.isNew = true;

        // Components
        this.addComponents(
                this.chargeComponent,
                this.changeStatsComponent,
                this.continuousComponent,
                this.rangeComponent,
                this.dealDamageComponent,
                this.hitTrackerComponent
        );

        // Requirements
        this.addCanUseCheck(AbilityLimits::requiresShield);
        // Use requires all three checks: AbilityLimits::requiresShield,
        // AbilityHelper::canUseMomentumAbilities and AbilityLimits::fruitless.
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addCanUseCheck(AbilityLimits::fruitless);

        changeStatsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);

        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity user, IAbility ia)
    {
        // Presses while charging are ignored. Presses during continuity only end it, so a new
        // charge never overlaps an active dash or grab.
        if (chargeComponent.isCharging() || continuousComponent.isContinuous())
        {
            if (continuousComponent.isContinuous())
            {
                // Allow manual cut to stop continuity.
                continuousComponent.stopContinuity(user);
            }
            return;
        }

        chargeComponent.startCharging(user, CHARGE_TICKS);
    }

    private void startChargeEvent(LivingEntity user, IAbility ia)
    {
        // no-op (charge just gates continuity)
    }

    private void tickChargeEvent(LivingEntity user, IAbility ia)
    {
        // The 2-tick effect is reapplied every charge tick, so the user stays rooted until the
        // charge ends.
        user.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 0, false, false));
    }

    private void endChargeEvent(LivingEntity user, IAbility ia)
    {
        // The 75 passed here must match the tooltip value, since it bounds the dash plus the grab:
        // 15 dash ticks at most, plus 60 grab ticks.
        continuousComponent.startContinuity(user, 75);
    }

    private void startContinuityEvent(LivingEntity user, IAbility ia)
    {
        // Clearing hits lets targets from the previous use be grabbed again.
        hitTrackerComponent.clearHits();
        changeStatsComponent.applyModifiers(user);

        mode = Mode.DASH;
        dashTicksLeft = DASH_TICKS;
        grabbedTarget = null;
        grabTicksLeft = 0;
        grabHitTimer = 0;

        // Launch forward (no movement block required)
        Vector3d look = user.func_70040_Z();
        // Scales only the horizontal look components by 3.6 and replaces vertical speed with a
        // flat 0.20. Looking due north (0, 0, -1) launches at (0, 0.2, -3.6); looking steeply down
        // shrinks the horizontal push.
        Vector3d horiz = look.func_216372_d(DASH_HORIZONTAL, 0.0D, DASH_HORIZONTAL);

        AbilityHelper.setDeltaMovement(user, horiz.field_72450_a, DASH_UP, horiz.field_72449_c);
    }

    private void duringContinuityEvent(LivingEntity user, IAbility ia)
    {
        // Ends at once if the user dies, so no further dash or grab ticks run.
        if (!user.func_70089_S())
        {
            continuousComponent.stopContinuity(user);
            return;
        }

        if (mode == Mode.DASH)
        {
            dashTick(user);
        }
        else if (mode == Mode.GRAB)
        {
            grabTick(user);
        }
    }

    private void dashTick(LivingEntity user)
    {
        // Scan for a hit while dashing
        List<LivingEntity> targets = rangeComponent.getTargetsInArea(user, RANGE);
        // Removed so the user is never picked as its own grab target.
        targets.remove(user);

        // Only the first target that is alive and allowed by the tracker is grabbed. The method
        // returns before decrementing, so that tick does not count against the dash.
        for (LivingEntity t : targets)
        {
            if (t == null || !t.func_70089_S())
                continue;
            if (!hitTrackerComponent.canHit(t))
                continue;

            beginGrab(user, t);
            return;
        }

        dashTicksLeft--;
        if (dashTicksLeft <= 0)
        {
            // No target: end the dash
            continuousComponent.stopContinuity(user);
        }
    }

    /**
     * Switches to GRAB and resets both grab counters. Bleeding at amplifier 4 and dizzy are
     * applied once on contact, and both bodies have their motion zeroed so the dash momentum does
     * not carry them apart.
     */
    private void beginGrab(LivingEntity user, LivingEntity target)
    {
        mode = Mode.GRAB;
        grabbedTarget = target;
        grabTicksLeft = GRAB_TICKS;
        grabHitTimer = 0;

        // Both get immobilized
        user.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0, false, false));
        target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0, false, false));

        // Status effects
        target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), BLEED_TICKS, 4, false, false));
        target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), DIZZY_TICKS, 0, false, false));

        // Stabilize
        AbilityHelper.setDeltaMovement(user, 0.0D, 0.0D, 0.0D);
        AbilityHelper.setDeltaMovement(target, 0.0D, 0.0D, 0.0D);
    }

    private void grabTick(LivingEntity user)
    {
        // A dead or cleared target ends continuity early. The cooldown then reflects only the
        // ticks actually spent.
        if (grabbedTarget == null || !grabbedTarget.func_70089_S())
        {
            // Target died / despawned: end immediately. Cooldown already scales by time.
            continuousComponent.stopContinuity(user);
            return;
        }

        LivingEntity t = grabbedTarget;

        // Keep target roughly in front
        Vector3d front = user.func_213303_ch().func_178787_e(user.func_70040_Z().func_72432_b().func_186678_a(1.0D));
        t.func_70107_b(front.field_72450_a, user.func_226278_cu_(), front.field_72449_c);
        t.func_213317_d(Vector3d.field_186680_a);
        user.func_213317_d(Vector3d.field_186680_a);

        // Keep both planted
        user.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 0, false, false));
        t.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 0, false, false));

        // Incremented before the check, so the first hit comes on the fourth grab tick, not the
        // first.
        grabHitTimer++;
        if (grabHitTimer >= HIT_INTERVAL_TICKS)
        {
            grabHitTimer = 0;

            // Damage tick
            dealDamageComponent.hurtTarget(user, t, GRAB_HIT_DAMAGE);

            // Bleeding + Dizzy
            t.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), BLEED_TICKS, 0, false, false));
            t.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), DIZZY_TICKS, 0, false, false));

            // Keep them stuck while pummeling
            t.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), DIZZY_TICKS, 0, false, false));
        }

        // Decremented after any hit, so the 60th tick still deals its hit before continuity stops.
        grabTicksLeft--;
        if (grabTicksLeft <= 0)
        {
            // End grab: stop continuity entirely, cooldown handled in endContinuityEvent
            continuousComponent.stopContinuity(user);
        }
    }

    private void endContinuityEvent(LivingEntity user, IAbility ia)
    {
        // Removes the step-height modifier on every exit path: dash timeout, target loss, death,
        // grab completion or a manual press.
        changeStatsComponent.removeModifiers(user);

        grabbedTarget = null;
        mode = Mode.DASH;
        dashTicksLeft = 0;
        grabTicksLeft = 0;
        grabHitTimer = 0;

        // Cooldown grows with the time spent in continuity
        cooldownComponent.startCooldown(user, COOLDOWN_BASE + (continuousComponent.getContinueTime() * 2.0F));
    }
}
