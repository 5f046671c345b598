/*
 * Defines a transform ability that, once built through its INSTANCE core, swaps in the morph
 * returned by getTransformation and registers a set of stat modifiers with the inherited stats
 * component. It also cuts incoming damage through a DamageTakenComponent while the inherited
 * continuous component is running. The constructor does all the wiring, and the hooks it registers
 * are then called back by the base classes and components. The static DESCRIPTION and INSTANCE
 * fields must be initialized before the modifier constants, because each modifier takes INSTANCE
 * as its owning core.
 */
package net.talsario.cartaddon.abilities.risuratatoskr;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class RatatoskrBrainPointAbility extends MorphAbility2 {

	/**
	 * Registers the tooltip text under the "cartaddon" namespace and the "ratatoskr_brain" key;
	 * the null second element of the pair adds no extra argument.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "ratatoskr_brain", 
			ImmutablePair.of("Allows the user to transforms into a monk yokai, which focuses on strength and defense.", null));
	
	/**
	 * The advanced tooltip shows a cooldown value of 10 alongside the continuous and stat-change
	 * lines, and the builder takes the constructor reference used to create each instance.
	 */
	public static final AbilityCore<RatatoskrBrainPointAbility> INSTANCE = 
			new AbilityCore.Builder<RatatoskrBrainPointAbility>("Ratatoskr Brain Point", AbilityCategory.DEVIL_FRUITS, RatatoskrBrainPointAbility::new)
			 .addDescriptionLine(DESCRIPTION)
			 .addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(10),
					ContinuousComponent.getTooltip(),
					ChangeStatsComponent.getTooltip() 
				)
			 .build();
	
	/**
	 * Routes incoming damage through onDamageTaken; it is only active because the constructor
	 * passes it to addComponents.
	 */
	private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
	
	/**
	 * MULTIPLY_BASE adds amount times the base value, so 0.325 on a base of 0.1 adds 0.0325, for a
	 * total of 0.1325.
	 */
	private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Ratatoskr Brain Point Speed Modifier", 0.325, AttributeModifier.Operation.MULTIPLY_BASE);
	/**
	 * Unlike the Heavy form, which adds a flat 4.0 to jump height, this form scales jump height
	 * off its base: 3.5 times base is added, so a base of 1 becomes 4.5.
	 */
	private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Ratatoskr Brain Point Jump Modifier", 3.5, AttributeModifier.Operation.MULTIPLY_BASE);
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Ratatoskr Brain Point Strength Modifier", 5, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Ratatoskr Brain Point Armor Modifier", 5, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_THOUGNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE, "Ratatoskr Brain Point Armor Toughness Modifier", 4.0, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE, "Ratatoskr Brain Point Knockback Resistance Modifier", 2.0, AttributeModifier.Operation.ADDITION);
	/**
	 * One modifier object is registered on two attributes, ForgeMod.REACH_DISTANCE and
	 * ModAttributes.ATTACK_RANGE, so both rise by the same flat 6.0.
	 */
	private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Ratatoskr Brain Point Reach Modifier", 6.0, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier HEALTH_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, INSTANCE, "Ratatoskr Brain Point Health Modifier", 30.0, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Ratatoskr Brain Point Step Modifier", 2.5, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Ratatoskr Brain Point Toughness Modifier", 4.0, AttributeModifier.Operation.ADDITION);
	
	public RatatoskrBrainPointAbility(AbilityCore<RatatoskrBrainPointAbility> core) {
		super(core);

		// No predicate is passed here, unlike the Heavy form, so the stats component decides on
		// its own when these modifiers are applied.
		this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
		this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
		this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_THOUGNESS_MODIFIER);
		this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);
		this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);
		this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, HEALTH_BOOST_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);
		this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);

		// Without this call the damage component would never receive hits, and the reduction in
		// onDamageTaken would not run.
		this.addComponents(this.damageTakenComponent);
		
		// The start and end hooks are registered at priority 100 but have empty bodies, so they
		// leave the transformation's behaviour unchanged.
		this.continuousComponent.addStartEvent(100, this::startContinuityEvent);
		this.continuousComponent.addEndEvent(100, this::endContinuityEvent);
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility ability) {}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {}

	/**
	 * Returns the damage to apply. A dodging entity takes the full amount, and outside continuity
	 * the amount is also left unchanged.
	 */
	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
		if (AbilityHelper.isDodging(entity)) return damage;
		if (this.continuousComponent.isContinuous()) {
			// Fall damage is ignored while transformed, other damage is reduced
			if (damageSource == DamageSource.field_76379_h) return 0.0F;
			// A 10% cut: a 10.0 hit becomes 9.0.
			return damage * 0.9F;
		}
		return damage;
	}

	/**
	 * Supplies the morph that the base class applies; the registry entry is read through get() on
	 * each call.
	 */
	public MorphInfo getTransformation() {
		return CartMorphs.RATATOSKR_BRAIN.get();
	}

}
