/*
 * Runs two phases in a row. First a charge of CHARGE_TICKS (20) that holds the user in place,
 * plays the bazooka animation and starts the SPIRAL_HOLLOW morph. Then a rush of HOLD_TICKS (30)
 * that pushes the user along its look direction and hurts targets within RANGE. A use starts the
 * charge, and a use during the rush stops it. A use made while charging does nothing. The charge's
 * end event starts the rush, and the rush's start event clears the hit tracker. The rush's end
 * event stops the animation and the morph and starts the 300-tick cooldown.
 * canUseMomentumAbilities gates every use.
 */
package net.talsario.cartaddon.abilities.supaextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Charges in place while the head turns into a spinning blade (SpiralHollowMorphInfo), then rushes
 * forward; every target the user runs into is hit once and left bleeding.
 */
public class NewSpiralHollowAbility extends Ability
{

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "spiral_hollow",
            ImmutablePair.of("The user collides their skull with any target within range, applying bleeding.", null));

    private static final int CHARGE_TICKS = 20;
    private static final int HOLD_TICKS = 30;
    private static final float COOLDOWN = 300;
    private static final float RANGE = 1.8F;
    private static final float DAMAGE = 55.0F;

    public static final AbilityCore<NewSpiralHollowAbility> INSTANCE = new AbilityCore.Builder<NewSpiralHollowAbility>("Spiral Hollow", AbilityCategory.DEVIL_FRUITS, NewSpiralHollowAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    DealDamageComponent.getTooltip(DAMAGE),
                    ChargeComponent.getTooltip(CHARGE_TICKS),
                    ContinuousComponent.getTooltip(HOLD_TICKS),
                    CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();

    private final ChargeComponent chargeComponent = new ChargeComponent(this)
            .addStartEvent(this::startChargeEvent)
            .addTickEvent(this::tickChargeEvent)
            .addEndEvent(this::endChargeEvent);
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::duringContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    /**
     * The tracker keeps its state across the rush's ticks and is cleared at the start of each
     * rush. That is what limits each target to one hit per rush.
     */
    private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
    private final MorphComponent morphComponent = new MorphComponent(this);
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public NewSpiralHollowAbility(AbilityCore<NewSpiralHollowAbility> core)
    {
        super(core);
        this.isNew = true;
        this.addComponents(this.chargeComponent, this.continuousComponent, this.rangeComponent, this.dealDamageComponent, this.hitTrackerComponent, this.morphComponent, this.animationComponent);
        // Uses are checked with canUseMomentumAbilities before useEvent runs.
        this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability)
    {
        // The rush is checked before the charge, so a use during the rush ends it. During the
        // charge neither branch applies, and the use is ignored.
        if (this.continuousComponent.isContinuous())
            this.continuousComponent.stopContinuity(entity);
        else if (!this.chargeComponent.isCharging())
            this.chargeComponent.startCharging(entity, CHARGE_TICKS);
    }

    private void startChargeEvent(LivingEntity entity, IAbility ability)
    {
        // The animation is started on both sides for CHARGE_TICKS. The morph starts only when
        // field_72995_K is false.
        this.animationComponent.start(entity, ModAnimations.GOMU_BAZOOKA, CHARGE_TICKS);
        if (!entity.field_70170_p.field_72995_K)
            this.morphComponent.startMorph(entity, CartMorphs.SPIRAL_HOLLOW.get());
    }

    private void tickChargeEvent(LivingEntity entity, IAbility ability)
    {
        // A 2-tick MOVEMENT_BLOCKED effect renewed every charge tick keeps the user pinned only
        // for as long as the charge lasts.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 0, false, false));
    }

    private void endChargeEvent(LivingEntity entity, IAbility ability)
    {
        // Chaining the rush from the charge's end is the only way the rush starts, since useEvent
        // never starts it directly.
        this.continuousComponent.startContinuity(entity, HOLD_TICKS);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // Hits from an earlier rush are cleared first, so they don't keep those targets from being
        // hit again in this one.
        this.hitTrackerComponent.clearHits();
        // The animation switches to POINT_ARMS for the 30 ticks of the rush.
        this.animationComponent.start(entity, ModAnimations.POINT_ARMS, HOLD_TICKS);
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability)
    {
        Vector3d look = entity.func_70040_Z();
        // Horizontal speed is the look vector's x and z scaled by 1.2, while vertical speed is
        // kept. For example, looking level along +x gives 1.2 per tick in x.
        AbilityHelper.setDeltaMovement(entity, look.field_72450_a * 1.2D, entity.func_213322_ci().field_72448_b, look.field_72449_c * 1.2D);
        // The movement is set above this return, so it runs on both sides. Targeting and damage
        // run only when field_72995_K is false.
        if (entity.field_70170_p.field_72995_K)
            return;
        for (LivingEntity target : this.rangeComponent.getTargetsInArea(entity, RANGE))
        {
            // canHit is tested before hurtTarget, so only targets the tracker allows are hurt.
            // Bleeding (100 ticks, amplifier 0) is applied only when hurtTarget reports a hit.
            if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
                target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 0));
        }
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // The animation stops on both sides. The morph stops only when field_72995_K is false.
        this.animationComponent.stop(entity);
        if (!entity.field_70170_p.field_72995_K)
            this.morphComponent.stopMorph(entity);
        // The cooldown starts when the rush ends, whether it timed out or was stopped by a use.
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
