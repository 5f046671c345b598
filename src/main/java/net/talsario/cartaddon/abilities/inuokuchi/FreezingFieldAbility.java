/*
 * Runs a toggled freezing aura. Use starts continuity for HOLD_TIME, or stops it if it is already
 * running, and the start event resets frostbiteInterval. Each tick, when field_72995_K is false,
 * the interval decides whether to pulse, and each pulse gives FROSTBITE to every target within
 * RANGE. The end event starts the cooldown. The interval is per-instance state shared by the start
 * and tick events, so the reset at start keeps one activation's count from carrying into the next.
 */
package net.talsario.cartaddon.abilities.inuokuchi;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * While continuous, the user chills the air around them: every FROSTBITE_INTERVAL ticks each enemy
 * in range gets frostbite. It works only in one of the two Okuchi morphs, like the fruit's other
 * ice abilities.
 */
public class FreezingFieldAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "freezing_field",
			ImmutablePair.of("The user chills the air around them, afflicting nearby enemies with frostbite.", null));

	private static final int HOLD_TIME = 200;
	private static final int COOLDOWN = 500;
	private static final float RANGE = 10.0F;
	private static final int FROSTBITE_INTERVAL = 20;
	/**
	 * FROSTBITE_DURATION is three times FROSTBITE_INTERVAL, so each application lasts past the
	 * next pulse while the target stays in range.
	 */
	private static final int FROSTBITE_DURATION = 60;

	public static final AbilityCore<FreezingFieldAbility> INSTANCE = new AbilityCore.Builder<FreezingFieldAbility>("Freezing Field", AbilityCategory.DEVIL_FRUITS, FreezingFieldAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
			.setSourceElement(SourceElement.ICE)
			.build();

	private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
			.addStartEvent(this::startContinuityEvent)
			.addTickEvent(this::duringContinuityEvent)
			.addEndEvent(this::endContinuityEvent);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	/**
	 * Either of the two morphs satisfies the requirement.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.OKUCHI_HEAVY.get(), CartMorphs.OKUCHI_WALK.get());
	private final Interval frostbiteInterval = new Interval(FROSTBITE_INTERVAL);

	public FreezingFieldAbility(AbilityCore<FreezingFieldAbility> core) {
		super(core);
		this.isNew = true;

		this.addComponents(this.continuousComponent, this.rangeComponent, this.requireMorphComponent);
		this.addUseEvent(this::useEvent);
	}

	/**
	 * A second use while active ends the field early.
	 */
	private void useEvent(LivingEntity entity, IAbility ability) {
		if (!this.continuousComponent.isContinuous()) {
			this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
		} else {
			this.continuousComponent.stopContinuity(entity);
		}
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		// Resetting here, not in the tick, gives each activation its own fresh count.
		this.frostbiteInterval.restartIntervalToZero();
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// Because of the short-circuit ||, canTick is never called when field_72995_K is true, so
		// the interval is read and advanced only when that flag is false.
		if (entity.field_70170_p.field_72995_K || !this.frostbiteInterval.canTick()) {
			return;
		}
		for (LivingEntity target : this.rangeComponent.getTargetsInArea(entity, RANGE)) {
			target.func_195064_c(new EffectInstance(ModEffects.FROSTBITE.get(), FROSTBITE_DURATION, 0));
		}
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		// The cooldown is set from the end event, not from useEvent, so it begins once the field
		// stops.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
