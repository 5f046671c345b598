/*
 * Defines the transformation ability into the UMA_GUARD morph, built on MorphAbility2, which
 * supplies the morphComponent and statsComponent used here. The constructor registers a set of
 * flat and base-scaled attribute modifiers on the inherited statsComponent. Each modifier is tied
 * to one predicate that reads the morph state, so it applies only while the user is transformed.
 * getTransformation names which morph this ability switches to.
 */
package net.talsario.cartaddon.abilities.uma;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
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

public class UmaGuardPointAbility extends MorphAbility2
{

	/**
	 * Registers one English description line under the cartaddon namespace and the uma_guard_point
	 * key.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText
	(
		"cartaddon", "uma_guard_point", 
		new Pair[]
		{
		    ImmutablePair.of("Transforms the user into a half-bison hybrid, which focuses on strength.", null)
		}
	);
	
	public UmaGuardPointAbility(AbilityCore<UmaGuardPointAbility> core) 
	{
		super(core);
		
		// The predicate ignores its entity argument and reads this ability's own morphComponent,
		// so every modifier below turns on and off with this morph rather than with any per-entity
		// condition.
		Predicate<LivingEntity> isMorphed = (t) -> this.morphComponent.isMorphed();
		
		// The speed modifier uses MULTIPLY_BASE, so with a base of 0.1 it adds 0.086 on top,
		// rather than adding a flat 0.86.
		this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, HEALTH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isMorphed);
		// One REACH_MODIFIER object is registered on two different attributes, so changing its
		// amount changes both reach and attack range.
		this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER, isMorphed);
	}
	
	/**
	 * Returns UMA_GUARD, the same morph that the other uma abilities accept in their
	 * RequireMorphComponent, so it determines which morph this ability switches the user into.
	 */
	@Override
	public MorphInfo getTransformation()
	{
		return CartMorphs.UMA_GUARD.get();
	}
	
	/**
	 * INSTANCE must stay above the modifier fields, because static fields initialize in textual
	 * order and each modifier passes INSTANCE in its constructor.
	 */
	public static final AbilityCore<UmaGuardPointAbility> INSTANCE = new AbilityCore.Builder<UmaGuardPointAbility>("Uma Guard Point", AbilityCategory.DEVIL_FRUITS, UmaGuardPointAbility::new)
	.addDescriptionLine(DESCRIPTION)
	.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10F), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
	.build();
	
	
	/**
	 * The UUIDs come from AttributeHelper's shared MORPH constants rather than being created here,
	 * so every modifier is keyed by a fixed identity that stays the same each time the morph is
	 * applied.
	 */
	private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Uma Guard Point Speed Modifier", 0.86D, AttributeModifier.Operation.MULTIPLY_BASE);
	/**
	 * Apart from speed, every modifier uses ADDITION: 10 extra health, 6 armor, 4 punch damage,
	 * 0.5 attack speed, 1.0 jump, 2 toughness and 3 fall resistance.
	 */
	private static final AbilityAttributeModifier HEALTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, INSTANCE, "Uma Guard Point Health Modifier", 10D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Uma Guard Point Armor Modifier", 6D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Uma Guard Point Punch Modifier", 4D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Uma Guard Point Attack Speed Modifier", 0.5D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Uma Guard Point Jump Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Uma Guard Point Reach Modifier", 0.5D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Uma Guard Point Toughness Modifier", 2D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Uma Heavy Point Fall Resistance Modifier", 3D, AttributeModifier.Operation.ADDITION);
}
