/*
 * Defines a devil-fruit morph ability that switches the user into the heavy triceratops form and
 * changes its stats through the stats component it inherits. The static INSTANCE core records the
 * ability's name, category, description and tooltips, and passes the constructor in as its
 * factory. Each constructed ability then attaches its modifier entries to that stats component.
 * The modifier constants are declared after INSTANCE because each one takes it as an argument.
 */
package net.talsario.cartaddon.abilities.ryutriceratops;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartMorphs;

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

public class TriceratopsHeavyPointAbility extends MorphAbility2
{
	/**
	 * Registered once, when the class loads, under the cartaddon namespace and the
	 * triceratops_heavy_point key, with the English sentence as its text.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "triceratops_heavy_point", Pair.of("Transforms the user into an ancient hybrid-triceratops.", null));
	
	public TriceratopsHeavyPointAbility(AbilityCore<TriceratopsHeavyPointAbility> core)
	{
		super(core);
		
		// Each call pairs an attribute with the modifier that changes it, registering the pair on
		// the inherited stats component.
		this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
		this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
		// REACH_MODIFIER, with its single UUID, is used for both reach distance and attack range,
		// so each of them grows by 0.2.
		this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER);
	}
	
	@Override
	public MorphInfo getTransformation()
	{
		// Looks up the registered heavy triceratops morph through the registry object's get() on
		// every call.
		return CartMorphs.TRICERATOPS_HEAVY.get();
	}
	
	/**
	 * The advanced description starts with a blank line, then shows the cooldown tooltip built
	 * from the value 10, the continuous-use tooltip and the stat-change tooltip.
	 */
	public static final AbilityCore<TriceratopsHeavyPointAbility> INSTANCE = (new AbilityCore.Builder<TriceratopsHeavyPointAbility>("Triceratops Heavy Point", AbilityCategory.DEVIL_FRUITS, TriceratopsHeavyPointAbility::new))
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
			.build();
	/**
	 * Java runs static initializers in the order they appear in the source, so INSTANCE is already
	 * set when these modifiers are created; placing them above INSTANCE would give each one a null
	 * core. MULTIPLY_BASE adds 0.125 times the base value, so a base speed of 0.1 gains 0.0125 and
	 * becomes 0.1125.
	 */
	private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Triceratops Heavy Point Speed Modifier", 0.125D, AttributeModifier.Operation.MULTIPLY_BASE);
	/**
	 * The ADDITION modifiers add flat amounts: 9 punch damage, 15 armor, 8 toughness, 5 fall
	 * resistance, 1 step height and 3 jump height.
	 */
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Triceratops Heavy Point Strength Modifier", 9.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Triceratops Heavy Point Armor Modifier", 15, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Triceratops Heavy Point Reach Modifier", 0.2D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Triceratops Heavy Point Step Height Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Triceratops Heavy Point Jump Modifier", 3.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Triceratops Heavy Point Toughness Modifier", 8.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Triceratops Heavy Point Fall Resistance Modifier", 5.0D, AttributeModifier.Operation.ADDITION);
}
