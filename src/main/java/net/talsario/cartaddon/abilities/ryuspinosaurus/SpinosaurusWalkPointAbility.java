/*
 * Defines the Walk Point transformation ability, the form that the rideable ability names in its
 * morph requirement. It reports the SPINOSAURUS_WALK morph, and its constructor attaches eleven
 * shared static modifiers across twelve attributes, again using the reach modifier twice.
 * Initialization order and UUID keys match Heavy Point. Compared with Heavy Point, this form adds
 * an attack speed penalty, knockback resistance and swim speed. It also swaps the strength and
 * armor amounts and raises reach, step and jump while lowering toughness and fall resistance.
 */
package net.talsario.cartaddon.abilities.ryuspinosaurus;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class SpinosaurusWalkPointAbility extends MorphAbility2 {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "spinosaurus_walk_point", ImmutablePair.of("Transforms the user into an ancient spinosaurus.", null));

	public SpinosaurusWalkPointAbility(AbilityCore<SpinosaurusWalkPointAbility> core) {
		// Modifiers are attached in the order listed; all are static fields shared by every
		// instance, so this relies on class initialization having passed their declarations.
		super(core);

		this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);											//Morph Movement Speed +21%
		this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);												//Morph Armor +12
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);													//Morph Strength +10
		this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER);								//Morph Attack Speed -0.2
		// REACH_MODIFIER covers both reach distance and attack range here too, so its 0.5 applies
		// to each.
		this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);											//Morph Attack Reach +0.5
		this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);											//Morph Attack Range +0.5
		this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);									//Morph Step Height +2
		this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_MODIFIER);						//Morph Knockback Resistance +1
		this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);										//Morph Jump Height +2.6
		this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER);								//Morph Fall Resistance +2.25
		this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);										//Morph Toughness +5
		this.statsComponent.addAttributeModifier(ForgeMod.SWIM_SPEED, SWIM_MODIFIER);										//Morph Swim Speed +2
	}

	@Override
	public MorphInfo getTransformation() {
		// The rideable ability's RequireMorphComponent names this same registry entry, which ties
		// that ability to this form.
		return CartMorphs.SPINOSAURUS_WALK.get();
	}

	/**
	 * Must stay above the modifier fields. They receive this core as an argument, and static
	 * fields initialize in textual order, so a modifier placed earlier would get null.
	 */
	public static final AbilityCore<SpinosaurusWalkPointAbility> INSTANCE = new AbilityCore.Builder<SpinosaurusWalkPointAbility>(
			"Spinosaurus Walk Point", AbilityCategory.DEVIL_FRUITS,
			SpinosaurusWalkPointAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10),
			ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
			.build();

	/**
	 * Same multiplier as Heavy Point. For a base of 0.1, 0.1 + 0.1 × 0.21 = 0.121.
	 */
	private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE,
			"Spinosaurus Walk Point Speed Modifier", 0.21D, AttributeModifier.Operation.MULTIPLY_BASE);
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE,
			"Spinosaurus Walk Point Armor Modifier", 12.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE,
			"Spinosaurus Walk Point Strength Modifier", 10.0D, AttributeModifier.Operation.ADDITION);
	/**
	 * This amount is the float 0.2f widened to double, so the penalty is effectively 0.2. On a
	 * base of 4.0, ADDITION leaves 3.8.
	 */
	private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE,
			"Spinosaurus Walk Point Attack Speed Modifier", -0.20000000298023224D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE,
			"Spinosaurus Walk Point Reach Modifier", 0.5D, AttributeModifier.Operation.ADDITION);
	/**
	 * A step-height addition of 2.0, double Heavy Point's 1.0.
	 */
	private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE,
			"Spinosaurus Walk Point Step Height Modifier", 2.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE,
			"Spinosaurus Walk Point Knockback Resistance Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
	/**
	 * 2.6 here against Heavy Point's 1.6, so this form jumps higher.
	 */
	private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE,
			"Spinosaurus Walk Point Jump Modifier", 2.6D, AttributeModifier.Operation.ADDITION);
	/**
	 * Lower than Heavy Point's 3.0, while toughness below is also lower (5 against 7).
	 */
	private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE,
			"Spinosaurus Walk Point Fall Resistance Modifier", 2.25D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE,
			"Spinosaurus Walk Point Toughness Modifier", 5.0D, AttributeModifier.Operation.ADDITION);
	/**
	 * Swim speed has no Heavy Point counterpart. With Forge's default base of 1.0, this ADDITION
	 * makes the value 3.0, three times the base.
	 */
	private static final AbilityAttributeModifier SWIM_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_SWIM_SPEED_UUID, INSTANCE,
			"Spinosaurus Walk Swim Modifier", 2.0D, AttributeModifier.Operation.ADDITION);

}
