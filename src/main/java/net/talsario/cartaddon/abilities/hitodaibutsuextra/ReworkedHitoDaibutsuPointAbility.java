package net.talsario.cartaddon.abilities.hitodaibutsuextra;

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

/**
 * Morph ability for the HITO_DAIBUTSU_NEW form. Zen Impact, Golden Shockwave and the other
 * daibutsu abilities require this morph.
 */
public class ReworkedHitoDaibutsuPointAbility extends MorphAbility2
{

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_daibutsu_point",
			ImmutablePair.of("Transforms the user into a giant golden Buddha.", null));

	public ReworkedHitoDaibutsuPointAbility(AbilityCore<ReworkedHitoDaibutsuPointAbility> core)
	{
		super(core);
		this.isNew = true;

		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);		//Morph Strength +12
		this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);		//Morph Armor +15
		this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);		//Morph Toughness +8
		this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);		//Morph Attack Reach +2
		this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);		//Morph Attack Range +2
		this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);		//Morph Step Height +2
		this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_MODIFIER);		//Morph Knockback Resistance +1
		this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);		//Morph Jump Height +1
		this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER);		//Morph Fall Resistance +10
		this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);		//Morph Movement Speed -10%
	}

	@Override
	public MorphInfo getTransformation()
	{
		return CartMorphs.HITO_DAIBUTSU_NEW.get();
	}

	/**
	 * INSTANCE stays between DESCRIPTION and the modifiers: the builder reads DESCRIPTION, and each
	 * modifier is built with INSTANCE.
	 */
	public static final AbilityCore<ReworkedHitoDaibutsuPointAbility> INSTANCE = new AbilityCore.Builder<ReworkedHitoDaibutsuPointAbility>(
			"Daibutsu Point", AbilityCategory.DEVIL_FRUITS, ReworkedHitoDaibutsuPointAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10),
			ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
			.build();

	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE,
			"Daibutsu Point Strength Modifier", 12.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE,
			"Daibutsu Point Armor Modifier", 15.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE,
			"Daibutsu Point Toughness Modifier", 8.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE,
			"Daibutsu Point Reach Modifier", 2.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE,
			"Daibutsu Point Step Height Modifier", 2.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE,
			"Daibutsu Point Knockback Resistance Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE,
			"Daibutsu Point Jump Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE,
			"Daibutsu Point Fall Resistance Modifier", 10.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE,
			"Daibutsu Point Speed Modifier", -0.1D, AttributeModifier.Operation.MULTIPLY_BASE);

}
