/*
 * Implements a charged sword strike that damages every entity in a short line in front of the user
 * and then pins and bleeds each one it hurts. Using the ability starts a charge, and the charge's
 * start blocks the user's movement. When the charge ends, the code plays an animation, holds a
 * timed continuous pose, hits the targets and starts the cooldown. The end of the continuous pose
 * stops the animation. The charge and continuous components together form the state that stops a
 * new use from restarting the sequence midway.
 */
package net.talsario.cartaddon.abilities.oshi;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.particles.effects.oshi.GroundSwirlParticleEffect;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class OshiJabAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
            "cartaddon", "oshi_jab",
            new Pair[]{ImmutablePair.of("The user winds up and drives a concentrated push through their blade, rupturing the ground beneath their target and leaving them stuck and bleeding", null)}
    );

    /**
     * These constants drive both the tooltip lines built in INSTANCE and the actual behaviour, so
     * changing one keeps them consistent; LINE_WIDTH is the only one not shown in the tooltip.
     */
    private static final float COOLDOWN    = 300.0F;
    private static final float CHARGE_TIME = 20.0F;
    private static final float POSE_TIME   = 12.0F;
    private static final float RANGE       = 5.0F;
    private static final float LINE_WIDTH  = 1.5F;
    private static final float DAMAGE      = 30.0F;
    /**
     * Effect durations are in game ticks, so 20 ticks pins a target for one second and 80 ticks
     * makes it bleed for four.
     */
    private static final int STUCK_DURATION  = 20;
    private static final int BLEED_DURATION  = 80;

    public static final AbilityCore<OshiJabAbility> INSTANCE = new AbilityCore.Builder<>(
            "Oshi Jab", AbilityCategory.DEVIL_FRUITS, OshiJabAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(COOLDOWN),
                    ChargeComponent.getTooltip(CHARGE_TIME),
                    DealDamageComponent.getTooltip(DAMAGE),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
            .setSourceHakiNature(SourceHakiNature.IMBUING)
            .setSourceElement(SourceElement.SHOCKWAVE)
            .setSourceType(SourceType.SLASH)
            .build();

    /**
     * The charge end event is what fires the strike, and the continuous end event is what cleans
     * up its animation.
     */
    private final ChargeComponent      chargeComponent      = new ChargeComponent(this)
            .addStartEvent(this::onChargeStart)
            .addEndEvent(this::onChargeEnd);
    private final ContinuousComponent  continuousComponent  = new ContinuousComponent(this)
            .addEndEvent(this::onContinuityEnd);
    private final AnimationComponent   animationComponent   = new AnimationComponent(this);
    private final DealDamageComponent  dealDamageComponent  = new DealDamageComponent(this);
    private final RangeComponent       rangeComponent       = new RangeComponent(this);

    public OshiJabAbility(AbilityCore<OshiJabAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(chargeComponent, continuousComponent, animationComponent, dealDamageComponent, rangeComponent);
        // The use event only runs once this swordsman check allows the ability to be used.
        this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // This ignores presses while charging or while holding the pose, so a second press cannot
        // restart the charge or stack another strike.
        if (!chargeComponent.isCharging() && !continuousComponent.isContinuous()) {
            chargeComponent.startCharging(entity, CHARGE_TIME);
        }
    }

    private void onChargeStart(LivingEntity entity, IAbility ability) {
        // The duration here is a literal 20, equal to CHARGE_TIME, so changing CHARGE_TIME alone
        // will not lengthen this lock.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 20, 1, false, false));
    }

    private void onChargeEnd(LivingEntity entity, IAbility ability) {
        animationComponent.start(entity, ModAnimations.CHARGE_CLEAVE);
        continuousComponent.startContinuity(entity, POSE_TIME);
        List<LivingEntity> targets = rangeComponent.getTargetsInLine(entity, RANGE, LINE_WIDTH);
        // The line query can include the user, and removing them here stops the user from hitting
        // themselves; the returned list must therefore be mutable.
        targets.remove(entity);
        for (LivingEntity target : targets) {
            // The effects are applied only when hurtTarget reports a successful hit, so a target
            // that avoids the damage is neither pinned nor bleeding.
            if (dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
                target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), STUCK_DURATION, 0, false, false));
                target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), BLEED_DURATION, 0, false, true));
                // The swirl is spawned at the target's own world and position with zero velocity,
                // and only when the user's world has field_72995_K false.
                if (!entity.field_70170_p.field_72995_K) {
                    new GroundSwirlParticleEffect(2.0F, 40).spawn(
                            target.field_70170_p, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(), 0.0, 0.0, 0.0);
                }
            }
        }
        // The cooldown starts after the loop whether or not any target was hit, so a missed strike
        // still costs the full cooldown.
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }

    /**
     * This fires when the POSE_TIME continuity runs out and ends the pose animation started in
     * onChargeEnd.
     */
    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        animationComponent.stop(entity);
    }
}
