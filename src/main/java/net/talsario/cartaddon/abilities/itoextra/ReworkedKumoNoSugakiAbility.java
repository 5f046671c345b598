/*
 * Cuts incoming damage for as long as a toggled continuity runs. A use starts the continuity for
 * up to HOLD_TIME ticks, or stops it early if it is already running. While it runs, each tick
 * reapplies short guarding and movement-blocked effects, and the damage-taken hook scales every
 * hurt event down. The end event starts a cooldown of MIN_COOLDOWN plus the time the continuity
 * actually lasted. The tooltip range, MIN_COOLDOWN to MIN_COOLDOWN + HOLD_TIME, therefore matches
 * the shortest and the longest hold.
 */
package net.talsario.cartaddon.abilities.itoextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * A spider-web shield of strings in front of the user. While continuous the user stands still
 * behind it and incoming hits are cut by a DAMAGE_REDUCTION fraction.
 */
public class ReworkedKumoNoSugakiAbility extends Ability {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_kumo_no_sugaki",
            ImmutablePair.of("The user weaves a web of strings in front of them, blocking incoming attacks.", null));

    /**
     * Upper bound on the shield; it can end sooner through a second use.
     */
    private static final float HOLD_TIME = 100.0F;
    private static final float MIN_COOLDOWN = 100.0F;
    /**
     * Fraction of the damage that is blocked, so a 10 damage hit becomes 3.
     */
    private static final float DAMAGE_REDUCTION = 0.7F;

    /**
     * Both cooldown bounds are derived from the same constants the end event uses, so changing
     * HOLD_TIME or MIN_COOLDOWN keeps the tooltip in step.
     */
    public static final AbilityCore<ReworkedKumoNoSugakiAbility> INSTANCE = new AbilityCore.Builder<ReworkedKumoNoSugakiAbility>("Kumo no Sugaki", AbilityCategory.DEVIL_FRUITS, ReworkedKumoNoSugakiAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(MIN_COOLDOWN, MIN_COOLDOWN + HOLD_TIME))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .build();

    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::startContinuityEvent)
            .addTickEvent(this::tickContinuityEvent)
            .addEndEvent(this::endContinuityEvent);
    private final AnimationComponent animationComponent = new AnimationComponent(this);
    /**
     * Hooks the user's hurt events. The returned float is the damage that is applied, which lets
     * damageTakenEvent shrink it.
     */
    private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::damageTakenEvent, DamageTakenComponent.DamageState.HURT);

    public ReworkedKumoNoSugakiAbility(AbilityCore<ReworkedKumoNoSugakiAbility> core) {
        super(core);
        this.isNew = true;
        // The damage-taken component has to be registered here, or its hook never runs.
        this.addComponents(this.continuousComponent, this.animationComponent, this.damageTakenComponent);
        this.addUseEvent(this::useEvent);
    }

    /**
     * The same key both raises and drops the shield.
     */
    private void useEvent(LivingEntity entity, IAbility ability) {
        if (!this.continuousComponent.isContinuous())
            this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
        else
            this.continuousComponent.stopContinuity(entity);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.start(entity, ModAnimations.CROSSED_ARMS);
        // The web particles are spawned once at the user's position when the shield goes up, not
        // on every tick.
        WyHelper.spawnParticleEffect((ParticleEffect) ModParticleEffects.KUMO_NO_SUGAKI.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
    }

    private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
        // Lasts 2 ticks and is renewed every tick, so the guard ends with the ability.
        entity.func_195064_c(new EffectInstance(ModEffects.GUARDING.get(), 2, 1, false, false));
        // Amplifier 0 with the same 2-tick renewal keeps the user rooted behind the web exactly
        // while the shield holds.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 0, false, false));
    }

    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        this.animationComponent.stop(entity);
        // With a shield dropped after 40 ticks, the cooldown is 100 + 40 = 140. A full 100-tick
        // hold gives 200.
        this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + this.continuousComponent.getContinueTime());
    }

    /**
     * Called for every hurt event while the ability is held, not only during the shield.
     */
    private float damageTakenEvent(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
        // Outside the continuity the damage passes through unchanged, so holding the ability costs
        // nothing.
        if (!this.continuousComponent.isContinuous())
            return damage;

        return damage * (1.0F - DAMAGE_REDUCTION);
    }
}
