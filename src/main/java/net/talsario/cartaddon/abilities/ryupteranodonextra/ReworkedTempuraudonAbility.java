/*
 * Spins the user for HOLD_TIME. Use triggers the continuous component, whose start event plays the
 * yaw spin animation. Its tick event hurts every target within RANGE on the server on every fifth
 * value of the continue time, and its end event stops the animation and starts the cooldown. The
 * continuous component's counter is the only timing state and there is no per-target tracking, so
 * a target that stays in range is hit on each pulse. Both pteranodon forms satisfy the morph
 * requirement.
 */
package net.talsario.cartaddon.abilities.ryupteranodonextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModMorphs;

/**
 * Spins with the wings spread while it lasts, slashing every target around the user every few
 * ticks. Needs a pteranodon form.
 */
public class ReworkedTempuraudonAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_tempuraudon",
            ImmutablePair.of("The user spins with their wings spread, cutting everyone around them.", null));

    /**
     * The full cooldown applies every time, however many targets were hit.
     */
    private static final float COOLDOWN = 200;
    /**
     * With damage on every fifth counter value, a hold of 40 gives pulses at continue times 0, 5,
     * 10 and so on until continuity ends.
     */
    private static final float HOLD_TIME = 40;
    private static final float RANGE = 4;
    private static final float DAMAGE = 8;

    public static final AbilityCore<ReworkedTempuraudonAbility> INSTANCE = new AbilityCore.Builder<ReworkedTempuraudonAbility>("Tempuraudon", AbilityCategory.DEVIL_FRUITS, ReworkedTempuraudonAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip(HOLD_TIME), DealDamageComponent.getTooltip(DAMAGE), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.SLASH)
            .build();

    /**
     * The three events are chained onto the component built here, so none of them runs until
     * useEvent triggers continuity.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, ModMorphs.PTERANODON_ASSAULT.get(), ModMorphs.PTERANODON_FLY.get());
    private final RangeComponent rangeComponent = new RangeComponent(this);
    private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
    /**
     * Owns the spin animation, which is started by the start event and stopped by the end event.
     */
    private final AnimationComponent animationComponent = new AnimationComponent(this);

    public ReworkedTempuraudonAbility(AbilityCore<ReworkedTempuraudonAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.requireMorphComponent, this.rangeComponent, this.dealDamageComponent, this.animationComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // triggerContinuity uses HOLD_TIME as the length of the spin.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.YAW_SPIN);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Skips the client and every tick whose continue time is not a multiple of 5; for example,
        // times 5 and 10 hit, while 6 through 9 do not.
        if (entity.field_70170_p.field_72995_K || this.continuousComponent.getContinueTime() % 5 != 0)
            return;
        // Searches the area around the user with RANGE 4 and passes each target found to
        // hurtTarget with DAMAGE 8.
        for (LivingEntity target : this.rangeComponent.getTargetsInArea(entity, RANGE))
            this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Stopping the animation here matches the start event, so the spin ends together with the
        // ability.
        this.animationComponent.stop(entity);
        this.cooldownComponent.startCooldown(entity, COOLDOWN);
    }
}
