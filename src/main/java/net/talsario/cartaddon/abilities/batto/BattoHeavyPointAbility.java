/*
 * Turns the user into the Batto Heavy Point morph and adds six stat modifiers while that morph is
 * active. The static description and core register the ability, and the modifier constants
 * reference INSTANCE, so they must be declared after it. The constructor attaches every modifier
 * to the inherited stats component under one shared morph check. getTransformation supplies the
 * morph that the inherited morph component switches to.
 */
package net.talsario.cartaddon.abilities.batto;

import java.util.function.Predicate;

import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class BattoHeavyPointAbility extends MorphAbility2 {
	/**
	 * Declared before INSTANCE because static fields initialise in textual order, and the builder
	 * reads DESCRIPTION.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "batto_heavy_point",
				new Pair[] { ImmutablePair.of("Transforms the user into a half-bat hybrid with slight increases in stats.", null) });

	/**
	 * The advanced tooltip draws its stat lines from ChangeStatsComponent, so changing a modifier
	 * below changes what players see.
	 */
	public static final AbilityCore<BattoHeavyPointAbility> INSTANCE = new AbilityCore.Builder<BattoHeavyPointAbility>("Batto Heavy Point", AbilityCategory.DEVIL_FRUITS, BattoHeavyPointAbility::new).addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					ChangeStatsComponent.getTooltip()
			).build();
	
	/**
	 * ADDITION adds the amount straight to the attribute, so a base of 0.10 becomes 0.15 while
	 * morphed.
	 */
	private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Batto Heavy Point Speed Modifier", 0.05, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Batto Heavy Point Armor Modifier", (double) 4F, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Batto Heavy Point Strength Modifier", (double) 6F, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier REGEN_RATE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_REGEN_RATE_UUID, INSTANCE, "Batto Heavy Point Regen Rate Modifier", (double) 1, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Batto Heavy Point Jump Modifier", (double) 2, AttributeModifier.Operation.ADDITION);
	/**
	 * MULTIPLY_TOTAL multiplies the final value by one plus the amount, so a total of 10 becomes
	 * 10 × (1 + 4) = 50.
	 */
	private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Batto Heavy Point Fall Resistance Modifier", (double) 4, AttributeModifier.Operation.MULTIPLY_TOTAL);
	
	private final float MIN_COOLDOWN = 200F;
	
	public BattoHeavyPointAbility(AbilityCore<BattoHeavyPointAbility> core) {
		super(core);

		// The predicate ignores its entity argument and reads this ability's own morph component,
		// so all six modifiers depend on the same morph state.
		Predicate<LivingEntity> isMorphed = entity -> super.morphComponent.isMorphed();
		super.statsComponent.addAttributeModifier(Attributes.field_233825_h_, SPEED_MODIFIER, isMorphed);
		super.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isMorphed);
		super.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isMorphed);
		super.statsComponent.addAttributeModifier(ModAttributes.REGEN_RATE, REGEN_RATE_MODIFIER, isMorphed);
		// The unqualified statsComponent is the same inherited field as super.statsComponent
		// above.
		statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isMorphed);
		statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER, isMorphed);

	}
	
	@Override
	public MorphInfo getTransformation() {
		// Looked up through the registry supplier on each call rather than cached.
		return CartMorphs.BATTO_HEAVY_POINT.get();
	}
	
}
