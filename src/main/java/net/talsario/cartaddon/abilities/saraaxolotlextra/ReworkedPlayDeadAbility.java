/*
 * Ability that holds the user in a play-dead pose for up to HOLD_TIME ticks. A use triggers the
 * continuous component. Its start event plays the pose animation, its tick event renews the
 * effects that pin the user in place, and its end event stops the animation and sets a cooldown
 * that grows with how long the pose lasted. A damage-taken hook halves incoming hits only while
 * the continuous component is running. The ability is also placed in the PLAY_DEAD pool.
 */
package net.talsario.cartaddon.abilities.saraaxolotlextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartAbilityPools;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * The axolotl plays dead: while the pose is held the user cannot move or use their hands, takes
 * less damage and regenerates.
 */
public class ReworkedPlayDeadAbility extends Ability {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_play_dead",
            ImmutablePair.of("The user pretends to be dead, taking less damage and regenerating while lying still.", null));

    /**
     * 200 ticks is 10 seconds at 20 ticks per second; the same value sets the animation length.
     */
    private static final int HOLD_TIME = 200;
    private static final int MIN_COOLDOWN = 200;
    /**
     * 400 ticks: the longest cooldown, reached only when the pose is held for the full HOLD_TIME.
     * It is the upper bound shown in the tooltip.
     */
    private static final int MAX_COOLDOWN = HOLD_TIME + MIN_COOLDOWN;

    public static final AbilityCore<ReworkedPlayDeadAbility> INSTANCE = new AbilityCore.Builder<ReworkedPlayDeadAbility>("Play Dead", AbilityCategory.DEVIL_FRUITS, ReworkedPlayDeadAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN), ContinuousComponent.getTooltip(HOLD_TIME))
            .build();

    /**
     * Field initializers run after super(core) returns and before the constructor body, so these
     * components already exist when addComponents is called.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::duringContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this)
            .addOnDamageEvent(this::onDamageTaken);
    private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.PLAY_DEAD);

    public ReworkedPlayDeadAbility(AbilityCore<ReworkedPlayDeadAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.animationComponent, this.damageTakenComponent, this.poolComponent);
        this.addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // HOLD_TIME is passed as the limit for this run of the continuous component.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.PLAY_DEAD, HOLD_TIME);
    }

    /**
     * Each effect lasts 2 ticks and is renewed every tick, so all of them lapse right after the
     * pose ends.
     */
    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 2, false, false));
        // The two false arguments turn off the ambient flag and the particles; the amplifiers 2, 0
        // and 1 are one below the effect levels.
        entity.func_195064_c(new EffectInstance(ModEffects.NO_HANDS.get(), 2, 0, false, false));
        entity.func_195064_c(new EffectInstance(Effects.field_76428_l, 2, 1, false, false));
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        // cooldownComponent is inherited from Ability. The cooldown is MIN_COOLDOWN plus the ticks
        // the pose lasted: a full 200-tick hold gives 400, equal to MAX_COOLDOWN, while stopping
        // after 50 ticks gives 250.
        this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + this.continuousComponent.getContinueTime());
    }

    /**
     * While the pose is held, damage that is not dodged is cut by half.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource source, float damage) {
        // The dodge check comes first, so a dodged hit passes through unchanged even while the
        // pose is held.
        if (AbilityHelper.isDodging(entity))
            return damage;
        if (this.continuousComponent.isContinuous())
            return damage * 0.5F;
        // Outside the pose this ability leaves the damage as it is.
        return damage;
    }
}
