/*
 * Registers a racial guard ability. While it is held, the user is frozen in a crossed-arms pose
 * and incoming attack damage is cut. Using it starts the continuous component for up to HOLD_TIME
 * ticks. The start event begins the animation, the tick event keeps renewing a movement block, and
 * the end event stops the animation and sets a cooldown that grows with how long the guard lasted.
 * The damage-taken component scales damage only while the continuous component reports it is
 * active.
 */
package net.talsario.cartaddon.abilities.fishmankarateextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Shark skin palm guard: while held, the user stands still with crossed arms and takes only a
 * quarter of the damage of every attack.
 */
public class ReworkedSamehadaShoteiAbility extends Ability
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "samehada_shotei",
            Pair.of("The user guards with their hard shark skin palms, taking far less damage from attacks.", null));

    /**
     * The guard lasts at most 100 ticks. Together with MIN_COOLDOWN this sets the tooltip's
     * cooldown range of 60 to 160 ticks.
     */
    private static final float HOLD_TIME = 100;
    private static final float MIN_COOLDOWN = 60;
    private static final float DAMAGE_TAKEN_MUL = 0.25F;

    public static final AbilityCore<ReworkedSamehadaShoteiAbility> INSTANCE = new AbilityCore.Builder<ReworkedSamehadaShoteiAbility>(
            "Samehada Shotei", AbilityCategory.RACIAL, ReworkedSamehadaShoteiAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(MIN_COOLDOWN, MIN_COOLDOWN + HOLD_TIME),
                    ContinuousComponent.getTooltip(HOLD_TIME))
            .setUnlockCheck(ReworkedSamehadaShoteiAbility::canUnlock)
            .build();

    /**
     * Passing true to the constructor and chaining start, tick and end events ties the animation,
     * the movement block and the cooldown to the same continuity.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent).addTickEvent(this::tickContinuityEvent).addEndEvent(this::endContinuityEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    /**
     * Routes incoming damage through onDamageTaken. The ATTACK state given here selects which
     * damage the component hands over.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

    public ReworkedSamehadaShoteiAbility(AbilityCore<ReworkedSamehadaShoteiAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addComponents(this.continuousComponent, this.animationComponent, this.damageTakenComponent);

        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability)
    {
        // Only starts continuity. Every effect of the guard comes from the continuous component's
        // events.
        this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // Started once at the beginning. endContinuityEvent must stop it, or the pose would
        // outlast the guard.
        this.animationComponent.start(entity, ModAnimations.CROSSED_ARMS);
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // Renewed every tick, so the user cannot move while guarding.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 0, false, false));
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability)
    {
        // Stopped before the cooldown starts, so the pose ends in the same event that begins the
        // cooldown.
        this.animationComponent.stop(entity);
        // Each tick held adds one tick of cooldown on top of the minimum.
        this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + this.continuousComponent.getContinueTime());
    }

    /**
     * Returns the damage the user should take, so it must return the unchanged value when the
     * guard is off.
     */
    private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
    {
        // Checking isContinuous keeps the reduction off between uses: with the guard up, an attack
        // of 20 becomes 5, and otherwise 20 stays 20.
        if (this.continuousComponent.isContinuous())
            return damage * DAMAGE_TAKEN_MUL;
        return damage;
    }

    /**
     * Needs the Fishman race and at least 500 doriki.
     */
    private static boolean canUnlock(LivingEntity entity)
    {
        IEntityStats props = EntityStatsCapability.get(entity);
        // Both conditions must hold: a Fishman with 499 doriki fails.
        return props.isFishman() && props.getDoriki() >= 500;
    }
}
