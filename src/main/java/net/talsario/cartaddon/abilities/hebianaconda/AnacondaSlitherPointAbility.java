/*
 * Turns its user into the CartMorphs.ANACONDA_SLITHER morph and applies stat bonuses only while
 * that morph is active. The structure matches the heavy form in this package, but the amounts
 * differ: more health, armor, reach and step height, and less punch damage. The constructor makes
 * eleven registrations on the inherited stats component, all gated by one predicate. Each modifier
 * field points back to the static INSTANCE core.
 */
package net.talsario.cartaddon.abilities.hebianaconda;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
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

public class AnacondaSlitherPointAbility extends MorphAbility2
{
	// CONSTRUCTOR AND INIT

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "anaconda_slither_point", 
			ImmutablePair.of("Transforms the user into an anaconda.", null));

	public AnacondaSlitherPointAbility(AbilityCore<AnacondaSlitherPointAbility> core) 
	{
		super(core);
		// The entity argument goes unused. The lambda reads the morph component at test time, so
		// removing the morph withdraws every bonus registered below, and re-entering it restores
		// them.
		Predicate<LivingEntity> isMorphed = entity -> this.morphComponent.isMorphed();
		this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, HEALTH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isMorphed);
		// One modifier object serves both reach distance and attack range, so its 1.5 amount
		// applies to each of them.
		this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER, isMorphed);
	}

	@Override
	public MorphInfo getTransformation()
	{
		// This is the morph that MorphAbility2 switches the user into. It is looked up with get()
		// on each call, not cached.
		return CartMorphs.ANACONDA_SLITHER.get();
	}

	/**
	 * INSTANCE has to precede the modifier fields, because static fields initialize in text order
	 * and each modifier passes INSTANCE as its source. If it came later, the modifiers would
	 * receive null. The 10 given to CooldownComponent.getTooltip only feeds the tooltip text shown
	 * here.
	 */
	public static final AbilityCore<AnacondaSlitherPointAbility> INSTANCE = new AbilityCore.Builder<AnacondaSlitherPointAbility>
		("Hebi Anaconda Slither Point", AbilityCategory.DEVIL_FRUITS, AnacondaSlitherPointAbility::new)
		.addDescriptionLine(DESCRIPTION)
		.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
		.build();

	/**
	 * With MULTIPLY_BASE an amount of 1 adds the full base once more, so a base of 0.1 doubles to
	 * 0.2 while morphed.
	 */
	private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, 
			INSTANCE, "Hebi Anaconda Slither Point Modifier", 1D, AttributeModifier.Operation.MULTIPLY_BASE);

	/**
	 * This is a flat addition to the base, so a base of 20 becomes 45; the heavy form adds 15 to
	 * the same slot.
	 */
	private static final AbilityAttributeModifier HEALTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, 
			INSTANCE, "Hebi Anaconda Slither Point Modifier", 25D, AttributeModifier.Operation.ADDITION);

	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, 
			INSTANCE, "Hebi Anaconda Slither Point Modifier", 12D, AttributeModifier.Operation.ADDITION);

	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, 
			INSTANCE, "Hebi Anaconda Slither Point Modifier", 5D, AttributeModifier.Operation.ADDITION);

	private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, 
			INSTANCE, "Hebi Anaconda Slither Point Modifier", 1.5f, AttributeModifier.Operation.ADDITION);

	private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, 
			INSTANCE, "Hebi Anaconda Slither Point Modifier", 1f, AttributeModifier.Operation.ADDITION);

	private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, 
			INSTANCE, "Hebi Anaconda Slither Point Reach Modifier", 1.5D, AttributeModifier.Operation.ADDITION);

	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, 
			INSTANCE, "Hebi Anaconda Slither Point Toughness Modifier", 4D, AttributeModifier.Operation.ADDITION);

	private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, 
			INSTANCE, "Hebi Anaconda Slither Point Fall Resistance Modifier", 0.25, AttributeModifier.Operation.ADDITION);

	/**
	 * At 2.5 this is the largest flat step height bonus among the anaconda forms in this package;
	 * the heavy form uses 1.5.
	 */
	private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, 
			INSTANCE, "Hebi Anaconda Slither Point Step Height Modifier", 2.5, AttributeModifier.Operation.ADDITION);
}
