/*
 * Turns its user into the CartMorphs.ANACONDA_HEAVY morph and, while that morph is active, adds a
 * set of stat bonuses to the entity. The constructor makes eleven registrations on the inherited
 * stats component, and all of them use one predicate, so the bonuses follow the morph state rather
 * than the ability's own lifetime. The static INSTANCE core holds the display name, category,
 * tooltip lines and constructor reference. Every modifier field takes that core as its source, so
 * the core has to exist before any modifier is built.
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

public class AnacondaHeavyPointAbility extends MorphAbility2
{
	// CONSTRUCTOR AND INIT

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "anaconda_heavy_point", 
			ImmutablePair.of("Transforms the user into a half-bison hybrid, which focuses on strength.", null));

	public AnacondaHeavyPointAbility(AbilityCore<AnacondaHeavyPointAbility> core) 
	{
		super(core);
		// The lambda ignores its entity argument and reads this ability's morph component each
		// time it is tested. A modifier therefore counts only while the morph is on, and every
		// registration below uses this same predicate object.
		Predicate<LivingEntity> isMorphed = entity -> this.morphComponent.isMorphed();
		this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, HEALTH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isMorphed);
		// REACH_MODIFIER is registered here and again on the next line for attack range, so
		// changing its 0.8 amount moves both stats together.
		this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER, isMorphed);
	}

	@Override
	public MorphInfo getTransformation()
	{
		// MorphAbility2 uses this to decide which morph to apply; the value is fetched through
		// get() on every call instead of being kept in a field.
		return CartMorphs.ANACONDA_HEAVY.get();
	}

	/**
	 * This declaration must stay above the modifier fields. Java runs static initializers in text
	 * order, and every modifier below passes INSTANCE to its constructor, so moving it lower would
	 * give them null. The advanced tooltip shows a cooldown figure of 10 next to the continuous
	 * and stat-change lines.
	 */
	public static final AbilityCore<AnacondaHeavyPointAbility> INSTANCE = new AbilityCore.Builder<AnacondaHeavyPointAbility>
		("Hebi Anaconda Heavy Point", AbilityCategory.DEVIL_FRUITS, AnacondaHeavyPointAbility::new)
		.addDescriptionLine(DESCRIPTION)
		.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
		.build();

	/**
	 * The modifiers take their UUIDs from AttributeHelper's morph constants, and the slither form
	 * in this package uses the same constant for each stat. MULTIPLY_BASE adds amount times the
	 * base value, so a base of 0.1 gains 0.08 and becomes 0.18.
	 */
	private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, 
			INSTANCE, "Hebi Anaconda Heavy Point Modifier", 0.8D, AttributeModifier.Operation.MULTIPLY_BASE);

	/**
	 * ADDITION adds a flat amount to the base before the multiplying operations, so a base of 20
	 * rises to 35 here.
	 */
	private static final AbilityAttributeModifier HEALTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, 
			INSTANCE, "Hebi Anaconda Heavy Point Modifier", 15D, AttributeModifier.Operation.ADDITION);

	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, 
			INSTANCE, "Hebi Anaconda Heavy Point Modifier", 10D, AttributeModifier.Operation.ADDITION);

	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, 
			INSTANCE, "Hebi Anaconda Heavy Point Modifier", 6D, AttributeModifier.Operation.ADDITION);

	private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, 
			INSTANCE, "Hebi Anaconda Heavy Point Modifier", 1.2f, AttributeModifier.Operation.ADDITION);

	private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, 
			INSTANCE, "Hebi Anaconda Heavy Point Modifier", 0.8f, AttributeModifier.Operation.ADDITION);

	private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, 
			INSTANCE, "Hebi Anaconda Heavy Point Reach Modifier", 0.8D, AttributeModifier.Operation.ADDITION);

	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, 
			INSTANCE, "Hebi Anaconda Heavy Point Toughness Modifier", 3D, AttributeModifier.Operation.ADDITION);

	private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, 
			INSTANCE, "Hebi Anaconda Heavy Point Fall Resistance Modifier", 0.25, AttributeModifier.Operation.ADDITION);

	private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, 
			INSTANCE, "Hebi Anaconda Heavy Point Step Height Modifier", 1.5, AttributeModifier.Operation.ADDITION);
}
