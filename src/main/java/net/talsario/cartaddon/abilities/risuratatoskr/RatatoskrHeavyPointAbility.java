/*
 * Defines a second transform ability for the same fruit that has no damage hook and only adds stat
 * modifiers. It ties each modifier to a predicate that checks the inherited morph component. The
 * constructor registers the modifiers, and getTransformation supplies the morph the base class
 * switches to. As in the Brain form, the modifier constants rely on INSTANCE being initialized
 * first.
 */
package net.talsario.cartaddon.abilities.risuratatoskr;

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

public class RatatoskrHeavyPointAbility extends MorphAbility2 {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "ratatoskr_heavy", 
			ImmutablePair.of("Transforms the user into a half-pteranodon hybrid.", null));
	
	public static final AbilityCore<RatatoskrHeavyPointAbility> INSTANCE  = 
			new AbilityCore.Builder<RatatoskrHeavyPointAbility>("Ratatoskr Heavy Point", AbilityCategory.DEVIL_FRUITS, RatatoskrHeavyPointAbility::new)
				.addDescriptionLine(DESCRIPTION)
				.addAdvancedDescriptionLine(
						AbilityDescriptionLine.NEW_LINE,
						CooldownComponent.getTooltip(10),
						ContinuousComponent.getTooltip(),
						ChangeStatsComponent.getTooltip()
					).build();
	
	/**
	 * With MULTIPLY_BASE, 1.2 adds 120% of the base value: a base of 0.1 becomes 0.22.
	 */
	private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Ratatoskr Heavy Point Point Modifier", 1.2, AttributeModifier.Operation.MULTIPLY_BASE);
	private static final AbilityAttributeModifier HEALTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, INSTANCE, "Ratatoskr Heavy Point Point Modifier", 25.0, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Ratatoskr Heavy Point Point Modifier", 10.0, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Ratatoskr Heavy Point Point Modifier", 8.0, AttributeModifier.Operation.ADDITION);
	/**
	 * The float literal 0.8f is widened to double when passed in; it is added flatly to the value
	 * of Attributes.field_233825_h_.
	 */
	private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Ratatoskr Heavy Point Point Modifier", 0.8f, AttributeModifier.Operation.ADDITION);
	/**
	 * A flat addition of 4.0 to ModAttributes.JUMP_HEIGHT.
	 */
	private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Ratatoskr Heavy Point Modifier", 4.0, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Ratatoskr Heavy Point Reach Modifier", 4.5, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Ratatoskr Heavy Point Toughness Modifier", 4.0, AttributeModifier.Operation.ADDITION);
	
	/**
	 * The same predicate instance is shared by every modifier, so all of them switch on and off
	 * together, following morphComponent.isMorphed().
	 */
	public RatatoskrHeavyPointAbility(AbilityCore<RatatoskrHeavyPointAbility> core) {
		super(core);
		
		// Stat changes only apply while the user is transformed
		Predicate<LivingEntity> isMorphed = (entity) -> this.morphComponent.isMorphed();
		
		this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, HEALTH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isMorphed);
		// REACH_MODIFIER is reused here, as in the Brain form, so reach distance and attack range
		// each gain 4.5.
		this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isMorphed);
	}

	/**
	 * The base class reads this to pick the morph; the value comes from the registry through get()
	 * on each call.
	 */
	@Override
	public MorphInfo getTransformation() {
		return CartMorphs.RATATOSKR_HEAVY.get();
	}

}
