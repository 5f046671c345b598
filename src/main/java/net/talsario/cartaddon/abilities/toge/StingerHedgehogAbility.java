/*
 * Turns the user into a rolling spike ball that drives forward, catches targets and drags them
 * along. The use event clears earlier hits, resets the hit interval and starts a continuous phase
 * of 60. Its start callback applies three attribute modifiers and the SPIKE_BALL morph. Each tick
 * sets the user's horizontal speed along the flattened look direction. On the server it damages
 * newly touched targets, hits caught targets again when the interval allows, and places them just
 * ahead of the user. The end callback undoes the morph and modifiers, cuts speed to a fifth and
 * starts the cooldown. hasFallDamage is shared between the use, end and damage-taken callbacks so
 * fall damage is cancelled while rolling, and save and load keep it across reloads.
 */
package net.talsario.cartaddon.abilities.toge;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class StingerHedgehogAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "cartaddon",
            "stinger_hedgehog",
            ImmutablePair.of(
                    "Transforms the user into a spike ball that rolls forward at immense speed. Targets hit are dragged along and repeatedly damaged.",
                    null
            )
    );

    public static final AbilityCore<StingerHedgehogAbility> INSTANCE = new AbilityCore.Builder(
            "Stinger Hedgehog",
            AbilityCategory.DEVIL_FRUITS,
            StingerHedgehogAbility::new
    )
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
            		AbilityDescriptionLine.NEW_LINE,
            		CooldownComponent.getTooltip(StingerHedgehogAbility.COOLDOWN),
					ChangeStatsComponent.getTooltip()
            )
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();

    /**
     * Adds -0.9 to attack speed while rolling, and uses a morph attack-speed UUID from
     * AttributeHelper as its key.
     */
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ATTACK_SPEED_UUID, 
            INSTANCE,
            "Rolling Mochi Attack Speed Modifier",
            -0.9D,
            AttributeModifier.Operation.ADDITION
    );

    /**
     * Adds 15 to step height so the ball rolls up over blocks instead of stopping against them.
     */
    private static final AbilityAttributeModifier STEP_ASSIST_MODIFIER = new AbilityAttributeModifier(
    		AttributeHelper.MORPH_STEP_HEIGHT_UUID, 
            INSTANCE,
            "Rolling Mochi Step Assist Modifier",
            15.0D,
            AttributeModifier.Operation.ADDITION
    );
    
    /**
     * MULTIPLY_BASE with -1.0 adds minus the whole base value, cancelling base mining speed while
     * the modifier is applied.
     */
    private static final AbilityAttributeModifier MINING_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_MINING_SPEED_UUID,
            INSTANCE,
            "Rolling Mochi Mining Speed Modifier",
            -1.0D,
            AttributeModifier.Operation.MULTIPLY_BASE
    );

    private static final float HIT_DAMAGE = 15.0F;
    private static final int BLEED_ADD_TICKS = 100;
    private static final int MAX_BLEED_TICKS = 400;
    private static final int MAX_BLEED_AMPLIFIER = 4;
    /**
     * 20 * 20 gives 400 cooldown ticks, returned through getCooldownTicks when the roll ends.
     */
    private static final float COOLDOWN = 20 * 20F;
    /**
     * Horizontal speed set on every tick, so the roll moves at a constant 2.25 along the ground
     * plane whatever the user's pitch.
     */
    private static final double ROLL_SPEED = 2.25D;
    /**
     * Distance ahead of the user, along the roll direction, at which caught targets are held.
     */
    private static final double DRAG_OFFSET = 1.35D;

    protected final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, false)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::onContinuityTick)
            .addEndEvent(this::stopContinuityEvent);
    private final MorphComponent morphComponent = new MorphComponent(this);
    private final DamageTakenComponent damageTakenComponent;
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    private final PoolComponent poolComponent = new PoolComponent(this,
    		CartAbilityPools.MOCHI_ABILITY);

    /**
     * Gates the repeat hits on caught targets; restarted to zero on each use so every roll begins
     * with the same timing.
     */
    private final Interval hitInterval = new Interval(4);

    /**
     * False only between use and end of a roll; onDamageTaken reads it to decide whether fall
     * damage is cancelled.
     */
    private boolean hasFallDamage;

    public StingerHedgehogAbility(AbilityCore<StingerHedgehogAbility> core) {
        super(core);
        this.isNew = true;

        // Modifiers are only registered here; they take effect in startContinuityEvent and are
        // removed in stopContinuityEvent.
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_ASSIST_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.MINING_SPEED, MINING_MODIFIER);

        // Routes incoming damage through onDamageTaken, which is where fall damage is dropped
        // during a roll.
        this.damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
        
        this.addComponents(
        		poolComponent,
                rangeComponent,
                dealDamageComponent,
                hitTrackerComponent,
                damageTakenComponent,
                continuousComponent,
                statsComponent,
                morphComponent
                );
        
        this.hasFallDamage = true;
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Cleared before continuity starts so fall damage is already cancelled from the first
        // tick.
        this.hasFallDamage = false;
        // Clearing the tracker stops targets caught in an earlier roll from being dragged or hit
        // again by this one.
        this.hitTrackerComponent.clearHits();
        this.hitInterval.restartIntervalToZero();
        this.continuousComponent.triggerContinuity(entity, 60F);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.statsComponent.applyModifiers(entity);
        this.morphComponent.startMorph(entity, CartMorphs.SPIKE_BALL.get());
        // Clearing fall distance at the start, and again every tick, keeps a roll off a ledge from
        // building up fall height.
        entity.field_70143_R = 0.0F;
    }

    private void onContinuityTick(LivingEntity entity, IAbility ability) {
        // A dead user ends the phase at once, which also runs the end callback that removes the
        // morph and modifiers.
        if (!entity.func_70089_S()) {
            this.continuousComponent.stopContinuity(entity);
            return;
        }

        entity.field_70143_R = 0.0F;

        Vector3d look = entity.func_70040_Z();
        // The vertical part of the look vector is dropped so looking up or down steers but does
        // not slow the roll.
        Vector3d forward = new Vector3d(look.field_72450_a, 0.0D, look.field_72449_c);

        // Looking almost straight up or down leaves a near-zero horizontal vector, so +Z is used
        // instead of normalising it. Example: a look of (0.6, -0.8, 0) flattens to (0.6, 0, 0),
        // normalises to (1, 0, 0) and gives an x speed of 2.25.
        if (forward.func_189985_c() < 1.0E-6D) {
            forward = new Vector3d(0.0D, 0.0D, 1.0D);
        } else {
            forward = forward.func_72432_b();
        }

        double yMotion = entity.func_213322_ci().field_72448_b;
        // On the ground any downward motion is dropped so the user is not pushed into the floor;
        // in the air the current vertical motion is kept and gravity still applies.
        if (entity.func_233570_aj_()) {
            yMotion = Math.max(yMotion, 0.0D);
        }

        Vector3d velocity = new Vector3d(
                forward.field_72450_a * ROLL_SPEED,
                yMotion,
                forward.field_72449_c * ROLL_SPEED
        );

        entity.func_213317_d(velocity);
        // Flags the motion change and airborne state so the new velocity is sent to the client
        // each tick.
        entity.field_70133_I = true;
        entity.field_70160_al = true;

        // Only the server does the hit checks, damage and dragging; the velocity above is set on
        // both sides.
        if (!entity.field_70170_p.field_72995_K) {
            List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, 1.75F);

            for (LivingEntity target : targets) {
                // canHit filters out targets the tracker has already recorded, so a target takes
                // this first-contact hit once per roll and later damage comes from the interval
                // loop.
                if (target == null || target == entity || !target.func_70089_S() || !this.hitTrackerComponent.canHit(target)) {
                    continue;
                }

                this.dealDamageComponent.hurtTarget(entity, target, HIT_DAMAGE);
                entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.SHIGAN_SFX.get(), SoundCategory.PLAYERS, 5.0F, 1.0F);
                addBleedStack(target);
            }

            // Already caught targets are hit again on every interval tick
            if (this.hitInterval.canTick()) {
                // Walks every tracked entity, not just those in range, so a dragged target keeps
                // taking damage for the rest of the roll.
                for (net.minecraft.entity.Entity hit : this.hitTrackerComponent.getHits()) {
                    if (!(hit instanceof LivingEntity)) {
                        continue;
                    }

                    LivingEntity target = (LivingEntity) hit;
                    if (!target.func_70089_S()) {
                        continue;
                    }

                    this.dealDamageComponent.hurtTarget(entity, target, HIT_DAMAGE);
                    addBleedStack(target);
                }
            }

            // Drag caught targets along just in front of the user
            for (net.minecraft.entity.Entity hit : this.hitTrackerComponent.getHits()) {
                // Dead entities stay in the tracker but are skipped here so they are not moved.
                if (hit == null || !hit.func_70089_S()) {
                    continue;
                }

                // Each caught target is moved to a point DRAG_OFFSET ahead of the user at its own
                // height. Example: a user at x = 10, z = 0 rolling along +X holds targets at x =
                // 11.35, z = 0.
                double dragX = entity.func_226277_ct_() + forward.field_72450_a * DRAG_OFFSET;
                double dragY = hit.func_226278_cu_();
                double dragZ = entity.func_226281_cx_() + forward.field_72449_c * DRAG_OFFSET;

                hit.func_70634_a(dragX, dragY, dragZ);
                // Giving the target the same horizontal velocity as the user keeps it moving with
                // the ball between position updates; its own vertical motion is kept.
                hit.func_213293_j(velocity.field_72450_a, hit.func_213322_ci().field_72448_b, velocity.field_72449_c);
                hit.field_70133_I = true;
            }
        }
    }
    
    private void addBleedStack(LivingEntity target) {
        // Same stacking as the flail: no effect starts at duration 0 and amplifier -1, so the
        // first stack gives 100 ticks at level 0.
        EffectInstance cur = target.func_70660_b(ModEffects.BLEEDING.get());
        int currentDuration  = (cur != null) ? cur.func_76459_b() : 0;
        int currentAmplifier = (cur != null) ? cur.func_76458_c() : -1;

        // Clamped to between 100 and 400, so 350 + 100 = 450 becomes 400, and the amplifier stops
        // at 4 however many hits land.
        int newDuration  = MathHelper.func_76125_a(currentDuration  + BLEED_ADD_TICKS, BLEED_ADD_TICKS, MAX_BLEED_TICKS);
        int newAmplifier = MathHelper.func_76125_a(currentAmplifier + 1, 0, MAX_BLEED_AMPLIFIER);

        target.func_195064_c(new EffectInstance(
                ModEffects.BLEEDING.get(),
                newDuration,
                newAmplifier,
                false,
                false
        ));
    }

    private void stopContinuityEvent(LivingEntity entity, IAbility ability) {
        // Set before the morph and modifiers are removed, so fall damage counts again from the
        // moment the roll ends.
        this.hasFallDamage = true;
        this.morphComponent.stopMorph(entity);
        this.statsComponent.removeModifiers(entity);

        // Scaling by 0.2 leaves a fifth of the speed, so a 2.25 roll drops to 0.45 rather than
        // stopping dead.
        Vector3d slowed = entity.func_213322_ci().func_186678_a(0.2D);
        entity.func_213317_d(slowed);
        entity.field_70133_I = true;

        this.cooldownComponent.startCooldown(entity, this.getCooldownTicks());
    }

    public float getCooldownTicks() { return COOLDOWN; }

    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource dmgSource, float dmg) {
        // Only fall damage is matched, and only while a roll is active; every other source, and
        // any fall outside a roll, passes through unchanged.
        if (!this.hasFallDamage && dmgSource == DamageSource.field_76379_h) {
            return 0.0F;
        }

        return dmg;
    }

    @Override
    public net.minecraft.nbt.CompoundNBT save(net.minecraft.nbt.CompoundNBT nbt) {
        nbt = super.save(nbt);
        // The flag is written after the base data so a save taken mid-roll restores the cancelled
        // fall damage on load.
        nbt.func_74757_a("hasFallDamage", this.hasFallDamage);
        return nbt;
    }

    @Override
    public void load(net.minecraft.nbt.CompoundNBT nbt) {
        super.load(nbt);
        // A missing key reads as false, which would leave fall damage cancelled until the next
        // roll ends.
        this.hasFallDamage = nbt.func_74767_n("hasFallDamage");
    }
}
