/*
 * Defines a hidden morph ability whose stat bonuses apply only while its morph is active. The
 * constructor registers eight attribute modifiers on the inherited statsComponent, each gated by
 * one predicate that reads the inherited morphComponent. The modifiers are static fields built
 * after INSTANCE, because each one names INSTANCE as its owning ability. getTransformation
 * supplies the morph the ability switches into.
 */
package net.talsario.cartaddon.abilities.tama;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;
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

public class TamaTamagoFormAbility extends MorphAbility2 {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "tama_tamago_form",
			ImmutablePair.of("Transforms the user into a horse, which focuses on speed and jumping.", null));

	public TamaTamagoFormAbility(AbilityCore<TamaTamagoFormAbility> core) {
		super(core);

		// The predicate ignores its entity argument and checks only this ability's own morph
		// state, so all eight bonuses switch on and off together.
		Predicate<LivingEntity> isActive = (entity) -> {
			return this.morphComponent.isMorphed();
		};

		// SPEED_MODIFIER is the only multiplicative one: MULTIPLY_BASE adds 12.5% of the
		// attribute's base value, so a base of 0.1 gains 0.0125. The other seven add their amounts
		// directly.
		this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER, isActive);
	}

	/**
	 * Returns the same CANDLE_CHAMPION morph as TamaTamaPassiveAbility.getTransformation.
	 */
	public MorphInfo getTransformation() {
		return CartMorphs.CANDLE_CHAMPION.get();
	}

	/**
	 * Must stay above the modifier fields, because static fields initialize from top to bottom and
	 * every modifier below reads INSTANCE as its owner.
	 */
	public static final AbilityCore<TamaTamagoFormAbility> INSTANCE = new AbilityCore.Builder("Tama Tamago Form", AbilityCategory.DEVIL_FRUITS, TamaTamagoFormAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
			.setHidden().build();

	/**
	 * Each modifier reuses a per-stat morph UUID from AttributeHelper, paired with INSTANCE and a
	 * display name.
	 */
	private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Tama Tamago Form Modifier",
			0.125, AttributeModifier.Operation.MULTIPLY_BASE);
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Tama Tamago Form Modifier",
			5.0, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Tama Tamago Form Modifier",
			2.0, AttributeModifier.Operation.ADDITION);
	/**
	 * 0.25F * 0.5F evaluates to 0.125 in float, which is exact and widens to the same double.
	 */
	private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Tama Tamago Form Modifier",
			0.25F * 0.5F, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Tama Tamago Form Modifier",
			1.0, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Tama Tamago Form Modifier",
			1.5, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Tama Tamago Form Modifier",
			1.0, AttributeModifier.Operation.ADDITION);
	/**
	 * Unlike the other seven, this modifier's display name carries an extra suffix.
	 */
	private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Tama Tamago Form Modifier Fall Resistance Modifier",
			0.125, AttributeModifier.Operation.ADDITION);
}
