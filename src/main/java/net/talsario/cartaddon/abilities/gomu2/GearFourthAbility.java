/*
 * Gives the user timed bonuses to punch damage, armor and knockback resistance, switched on and
 * off by use. The continuous component drives everything. Its start event applies the three
 * modifiers through the stats component. Its end event removes them and starts the cooldown,
 * whether the hold ran out after HOLD_TIME or the user stopped it. Each modifier also has a
 * predicate that is true only while the hold is continuous.
 */
package net.talsario.cartaddon.abilities.gomu2;

import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;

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
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

/**
 * The user inflates their muscles for a limited time, gaining strength and armor while the hold
 * runs. ScaledRaceEvents treats it as a size-changing ability and registers a scale penalty for
 * it, like the zoan points.
 */
public class GearFourthAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "gear_fourth",
			ImmutablePair.of("The user inflates their muscles with air, greatly increasing their strength and defense for a short time.", null));

	/**
	 * A 600-tick hold, followed by a 1200-tick cooldown counted from whenever the hold ends.
	 */
	private static final float HOLD_TIME = 600;
	private static final float COOLDOWN = 1200;

	public static final AbilityCore<GearFourthAbility> INSTANCE = new AbilityCore.Builder<GearFourthAbility>("Gear Fourth", AbilityCategory.DEVIL_FRUITS, GearFourthAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(COOLDOWN), ChangeStatsComponent.getTooltip())
			.build();

	/**
	 * Fixed UUIDs identify these modifiers on the attribute, so the same instances can be applied
	 * and removed again.
	 */
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(UUID.fromString("5b0e7a3c-1f7d-4c61-9f0a-3d6a2e4c8b11"), INSTANCE,
			"Gear Fourth Strength Modifier", 12D, AttributeModifier.Operation.ADDITION);
	/**
	 * Operation.ADDITION adds a flat 10 to the attribute's base value before any multiplying
	 * modifiers.
	 */
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(UUID.fromString("7c2d4e91-6a3b-4f0e-8d15-2b9c7e5a4f22"), INSTANCE,
			"Gear Fourth Armor Modifier", 10D, AttributeModifier.Operation.ADDITION);
	/**
	 * A flat +1 added the same way, on the third attribute registered below.
	 */
	private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(UUID.fromString("9e4f6a13-8b5c-4d2f-a027-4c1e9f7b6d33"), INSTANCE,
			"Gear Fourth Knockback Resistance Modifier", 1D, AttributeModifier.Operation.ADDITION);

	/**
	 * Only start and end events are registered. Nothing runs per tick while the hold lasts.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addStartEvent(this::onContinuityStart)
			.addEndEvent(this::onContinuityEnd);
	private final ChangeStatsComponent statsComponent = new ChangeStatsComponent(this);

	public GearFourthAbility(AbilityCore<GearFourthAbility> core)
	{
		super(core);
		this.isNew = true;

		// The modifiers count only while a hold is running.
		Predicate<LivingEntity> isActive = e -> this.continuousComponent.isContinuous();
		// All three modifiers share one predicate, so they either all count or none do.
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_MODIFIER, isActive);

		// After registration, the framework drives both components. The modifiers themselves are
		// applied and removed only by the continuity events below.
		this.addComponents(this.continuousComponent, this.statsComponent);
		this.addUseEvent(this::onUseEvent);
	}

	/**
	 * Using the ability while it is active stops it, so it works as a toggle.
	 */
	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		if (!this.continuousComponent.isContinuous())
		{
			this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
		}
		else
		{
			this.continuousComponent.stopContinuity(entity);
		}
	}

	private void onContinuityStart(LivingEntity entity, IAbility ability)
	{
		// Applies the three modifiers once at the start of each hold, not on every tick.
		this.statsComponent.applyModifiers(entity);
	}

	private void onContinuityEnd(LivingEntity entity, IAbility ability)
	{
		this.statsComponent.removeModifiers(entity);
		// Removal comes before the cooldown, and both run however the hold ends. Toggling off
		// early still costs the full 1200-tick cooldown.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
