/*
 * Defines a timed defensive buff that adds 4 armor, 2 armor toughness and 2 of the mod's toughness
 * attribute while it runs. Using it starts a continuous phase of up to 900 ticks. The start event
 * applies the stat modifiers and the end event removes them. The end event then starts a cooldown
 * that grows with how long the phase actually lasted.
 */
package net.talsario.cartaddon.abilities.pasa;

import java.util.UUID;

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

public class FlameSealAbility extends Ability {

private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", 
		"flame_seal", 
		ImmutablePair.of("Enforces the user's body to be more defensive, and resistant to fire.", null));
private static final int HOLD_TIME = 900;
private static final int MIN_COOLDOWN = 150, MAX_COOLDOWN = 400;
private static final float COOLDOWN_BONUS = 0.8f;

public static final AbilityCore<FlameSealAbility> INSTANCE = new AbilityCore.Builder<FlameSealAbility>("Flame Seal", AbilityCategory.DEVIL_FRUITS, FlameSealAbility::new)
		.addDescriptionLine(DESCRIPTION)
		.addAdvancedDescriptionLine(
				AbilityDescriptionLine.NEW_LINE,
				ContinuousComponent.getTooltip(HOLD_TIME), 
				CooldownComponent.getTooltip(MIN_COOLDOWN, MIN_COOLDOWN + HOLD_TIME),
				ChangeStatsComponent.getTooltip()
				)
		.build();

/**
 * The three modifiers use fixed UUIDs and the ADDITION operation, so each one adds its flat amount
 * to its attribute.
 */
private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(UUID.fromString("97e13693-5aad-49c7-b88c-2963f4d9ad8c"), INSTANCE, "Flame Seal Armor Modifier", 4, AttributeModifier.Operation.ADDITION);
private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(UUID.fromString("587b6679-e4e1-4e7e-9e76-914b94c4faef"), INSTANCE, "Flame Seal Armor Toughness Modifier", 2, AttributeModifier.Operation.ADDITION);
private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(UUID.fromString("1cbd4613-d9ad-4d12-b8e3-eaa196f8c729"), INSTANCE, "Flame Seal Toughness Modifier", 2, AttributeModifier.Operation.ADDITION);

private final ContinuousComponent continuousComponent;
private final ChangeStatsComponent changeStatsComponent;

public FlameSealAbility(AbilityCore<FlameSealAbility> core) {
	super(core);
	
	this.isNew = true;
	
	// Start, tick and end events must be registered before the component is added, because they
	// drive the whole effect.
	this.continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
	this.changeStatsComponent = new ChangeStatsComponent(this);
	
	this.addComponents(this.continuousComponent, this.changeStatsComponent);
	
	// Modifiers are only registered here. They take effect when startContinuityEvent applies them.
	this.changeStatsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
			this.changeStatsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER);
			this.changeStatsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);

	this.addUseEvent(this::useEvent);
	}

private void useEvent(LivingEntity entity, IAbility ability) {
	this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
}

private void startContinuityEvent(LivingEntity entity, IAbility ability) {
	this.changeStatsComponent.applyModifiers(entity);
}

private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
}

private void endContinuityEvent(LivingEntity entity, IAbility ability) {
	// Modifiers are removed before the cooldown starts, so the buff ends no matter how long the
	// phase ran.
	this.changeStatsComponent.removeModifiers(entity);
	
	// The cooldown is the fixed minimum plus the ticks spent active. For example, stopping after
	// 300 ticks gives 150 + 300 = 450 ticks of cooldown.
	float cooldown = MIN_COOLDOWN + this.continuousComponent.getContinueTime();
	this.cooldownComponent.startCooldown(entity, cooldown);
}

}
