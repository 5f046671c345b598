/*
 * Applies a strong, short-lived status effect for as long as a held continuity runs, then starts
 * the cooldown. useEvent starts the ContinuousComponent for HOLD_TIME (200) ticks. The component
 * calls tickContinuityEvent while it runs and endContinuityEvent when it stops. Only the end hook
 * starts the 400-tick cooldown. The same COOLDOWN and HOLD_TIME constants feed the advanced
 * tooltip built into INSTANCE, so changing them changes both the behaviour and the shown text.
 */
package net.talsario.cartaddon.abilities.pikaextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Speeds the user up to the limit of their light body while it lasts.
 */
public class MaxAccelerationAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "max_acceleration",
			ImmutablePair.of("The user turns their body into light, moving at their maximum speed for a while.", null));

	private static final float COOLDOWN = 400;
	private static final float HOLD_TIME = 200;

	public static final AbilityCore<MaxAccelerationAbility> INSTANCE = new AbilityCore.Builder<MaxAccelerationAbility>("Max Acceleration", AbilityCategory.DEVIL_FRUITS, MaxAccelerationAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip(HOLD_TIME))
			.setSourceElement(SourceElement.LIGHT)
			.build();

	/**
	 * The tick and end hooks are bound here to this instance. They only run once the constructor
	 * has registered the component with addComponents.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
			.addTickEvent(this::tickContinuityEvent)
			.addEndEvent(this::endContinuityEvent);

	public MaxAccelerationAbility(AbilityCore<MaxAccelerationAbility> core) {
		super(core);
		this.isNew = true;
		this.addComponents(this.continuousComponent);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		// The duration is handed to the component rather than counted here, so the elapsed time
		// lives only in continuousComponent.
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	/**
	 * The EffectInstance arguments are duration 5 and amplifier 5, with both flags false. The
	 * effect is re-given on each tick, so the 5-tick duration outlasts the gap between ticks.
	 */
	private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
		// Renewed every tick with a short duration, so the speed ends with the ability.
		entity.func_195064_c(new EffectInstance(Effects.field_76424_c, 5, 5, false, false));
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		// The cooldown is started from the end hook, so its 400 ticks count after the continuity
		// stops instead of overlapping the hold.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
