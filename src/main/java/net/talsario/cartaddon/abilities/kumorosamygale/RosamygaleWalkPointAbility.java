/*
 * Defines the second Rosamygale morph ability, which registers eleven attribute modifiers with the
 * inherited statsComponent and reports ROSAMYGALE_WALK as its transformation. It uses the same
 * initialisation path as the Leg ability: description text, then the INSTANCE core, then a static
 * block that builds each modifier against INSTANCE. The constructor attaches the modifiers when
 * the core creates an instance. Compared with the Leg form, its amounts are higher for health,
 * armour, attack speed, reach, step height, toughness and jump; lower for strength and the speed
 * multiplier; and equal for knockback and fall resistance.
 */
package net.talsario.cartaddon.abilities.kumorosamygale;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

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

public class RosamygaleWalkPointAbility extends MorphAbility2 
{

	/**
	 * Uses its own key, rosamygale_walk_point, so this tooltip entry is registered separately from
	 * the Leg ability's, even though the fallback text is the same.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "rosamygale_walk_point", new Pair[]{ImmutablePair.of("Transforms the user into an ancient triceratops, which focuses on defense and speed.", (Object)null)});

	/**
	 * Reads the static modifiers, so it must run after class initialisation has finished the
	 * static block. Each instance passes the same modifier objects to its own statsComponent.
	 */
	public RosamygaleWalkPointAbility(AbilityCore<RosamygaleWalkPointAbility> core) {
	    super(core);
	    this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);
	    this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, HEALTH_MODIFIER);
	    this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
	    this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
	    this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER);
	    // The single REACH_MODIFIER adds 3.5 to each of the two reach attributes,
	    // ForgeMod.REACH_DISTANCE and ModAttributes.ATTACK_RANGE.
	    this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);
	    this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);
	    this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);
	    this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_MODIFIER);
	    this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER);
	    this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
	    this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);
	}
	/**
	 * SilkShotAbility's RequireMorphComponent lists this morph alongside the Leg morph, so the
	 * silk shot works in either form.
	 */
	@Override
	public MorphInfo getTransformation() {
	    return CartMorphs.ROSAMYGALE_WALK.get();
	}
	
	/**
	 * Must stay above the static block, because every modifier there is built with this core as
	 * its owner.
	 */
	public static final AbilityCore<RosamygaleWalkPointAbility> INSTANCE = new AbilityCore.Builder<RosamygaleWalkPointAbility>
	("Rosamygale Walk Point", AbilityCategory.DEVIL_FRUITS, RosamygaleWalkPointAbility::new)
	.addDescriptionLine(DESCRIPTION)
	.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
	.build();

	/**
	 * Assigned in the static block rather than inline, because each one needs INSTANCE, which is
	 * created only once the builder above has run.
	 */
	private static final AbilityAttributeModifier HEALTH_MODIFIER;
	private static final AbilityAttributeModifier SPEED_MODIFIER;
	private static final AbilityAttributeModifier ARMOR_MODIFIER;
	private static final AbilityAttributeModifier STRENGTH_MODIFIER;
	private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER;
	private static final AbilityAttributeModifier REACH_MODIFIER;
	private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER;
	private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER;
	private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER;
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER;
	private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER;

	static {
	    // Flat ADDITION of 20.0, twice the Leg form's 10.0. The UUID is the same shared
	    // MORPH_HEALTH_UUID constant.
	    HEALTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, INSTANCE, "Rosamygale Walk Point Health Modifier", 20.0,AttributeModifier.Operation.ADDITION);
	    // MULTIPLY_BASE means a base of 0.1 gains 0.1 × 0.25 = 0.025 here, compared with 0.035 in
	    // the Leg form.
	    SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Rosamygale Walk Guard Point Speed Modifier", 0.25,AttributeModifier.Operation.MULTIPLY_BASE);
	    ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Rosamygale Walk Point Armor Modifier", 15.0,AttributeModifier.Operation.ADDITION);
	    STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Rosamygale Walk Point Strength Modifier", 6.0,AttributeModifier.Operation.ADDITION);
	    // Written as the double 1.5, which is stored exactly, unlike the Leg form's widened 1.2f.
	    ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Rosamygale Walk Point Attack Speed Modifier", 1.5,AttributeModifier.Operation.ADDITION);
	    REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Rosamygale Walk Point Reach Modifier", 3.5,AttributeModifier.Operation.ADDITION);
	    STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Rosamygale Walk Point Step Height Modifier", 20.0,AttributeModifier.Operation.ADDITION);
	    KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE, "Rosamygale Walk Point Knockback Resistance Modifier", 1.0,AttributeModifier.Operation.ADDITION);
	    FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Rosamygale Walk Point Fall Resistance Modifier", 5.0,AttributeModifier.Operation.ADDITION);
	    TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Rosamygale Walk Point Toughness Modifier", 6.0,AttributeModifier.Operation.ADDITION);
	    // Jump gets 7.0 here against 5.0 in the Leg form, and toughness gets 6.0 against 5.0.
	    JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Rosamygale Walk Point Modifier", 7.0,AttributeModifier.Operation.ADDITION);
	}
}
