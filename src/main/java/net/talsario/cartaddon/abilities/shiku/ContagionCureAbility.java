/*
 * Arms the user's next punch to inject the CONTAGION_CURE effect, or injects the user immediately
 * if they sneak when the ability starts. useEvent triggers the continuous component. The start
 * event checks for sneaking and may inject the user at once. Otherwise the ability stays armed,
 * and hitEvent injects the next target struck. applyEffect is the single path for every injection
 * and always stops continuity. The end event then starts the short cooldown.
 */
package net.talsario.cartaddon.abilities.shiku;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ContagionCureAbility extends Ability {
    /**
     * Tooltip lines are registered under the cartaddon namespace with the contagion_cure key and
     * reused by the core's description.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "contagion_cure", new Pair[]{ImmutablePair.of("Injects the target with special medicine that boosts their physical powers.", (AbilityDescriptionLine.IDescriptionLine)null), ImmutablePair.of("\u00a7aSHIFT-USE\u00a7r: User injects themselves", (AbilityDescriptionLine.IDescriptionLine)null)});
    /**
     * Shared by the tooltip and startCooldown, so the listed and the real cooldown cannot drift
     * apart.
     */
    private static final int COOLDOWN = 160;
    /**
     * Duration in game ticks: 100 ticks is 5 seconds at 20 ticks per second.
     */
    private static final int EFFECT_TIME = 100;
    /**
     * Builds each instance through the constructor reference; the advanced tooltip shows a blank
     * line followed by the COOLDOWN value.
     */
    public static final AbilityCore<ContagionCureAbility> INSTANCE = (new AbilityCore.Builder("Contagion Cure", AbilityCategory.DEVIL_FRUITS, ContagionCureAbility::new)).addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN)}).setSourceType(new SourceType[]{SourceType.FIST}).build();
    /**
     * Java runs these field initializers after super(core) and before the constructor body, so the
     * callbacks are in place before the component is added.
     */
    private final ContinuousComponent continuousComponent = (new ContinuousComponent(this)).addStartEvent(this::startContinuityEvent).addEndEvent(this::endContinuityEvent);
    /**
     * Every hit attempt reaches hitEvent at priority 100, but it only injects while continuity is
     * active.
     */
    private final HitTriggerComponent hitTriggerComponent = (new HitTriggerComponent(this)).addTryHitEvent(100, this::hitEvent);

    public ContagionCureAbility(AbilityCore<ContagionCureAbility> core) {
        super(core);
        isNew = true;
        // Both component fields are initialized by this point, so the array holds no nulls.
        addComponents(new AbilityComponent[]{continuousComponent, hitTriggerComponent});
        // Paired with setBypassFriendlyDamage in hitEvent so that injecting an ally is not
        // stopped.
        hitTriggerComponent.setBypassSameGroupProtection();
        addUseEvent(this::useEvent);
    }

    private void useEvent(LivingEntity entity, IAbility ability) {
        // Arms the ability without applying anything; the injection comes from the start event or
        // a later hit.
        continuousComponent.triggerContinuity(entity);
    }

    private void startContinuityEvent(LivingEntity entity, IAbility ability) {
        // Sneaking on activation injects the user instead of waiting for a hit
        if(entity.func_213453_ef()) applyEffect(entity, entity);
    }
    
    /**
     * This is registered as the end event of continuousComponent.
     */
    private void endContinuityEvent(LivingEntity entity, IAbility ability) {
        // Runs right after each injection because applyEffect stops continuity, so the cooldown
        // counts from when the effect is applied.
        cooldownComponent.startCooldown(entity, COOLDOWN);
    }
    
    /**
     * entity is the attacker and target is the entity hit.
     */
    private HitTriggerComponent.HitResult hitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability) {
        // Unarmed hits skip the injection entirely.
        if(continuousComponent.isContinuous()) {
        	// The flag goes on this hit's damage source before the effect is applied.
        	source.setBypassFriendlyDamage();
        	applyEffect(entity, target);
        }
        // PASS is returned in both branches.
        return HitTriggerComponent.HitResult.PASS;
    }
    
    /**
     * When called from the start event, entity and target are both the user.
     */
    private void applyEffect(LivingEntity entity, LivingEntity target) {
    	// Amplifier 1 is level II, since amplifiers count from zero, and it lasts EFFECT_TIME
    	// ticks.
    	target.func_195064_c(new EffectInstance(CartEffects.CONTAGION_CURE.get(), EFFECT_TIME, 1));
    	// Spawns particles at the coordinates read from target, with entity as the source.
    	WyHelper.spawnParticleEffect(CartParticleEffects.INJECTION.get(), entity, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
    	// Disarms after one injection, so later hits find isContinuous false.
    	continuousComponent.stopContinuity(entity);
    }
}
