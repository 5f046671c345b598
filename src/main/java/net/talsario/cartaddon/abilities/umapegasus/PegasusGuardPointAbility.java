/*
 * Defines a morph ability that puts its user into the CartMorphs.PEGASUS_GUARD form and grants ten
 * modifier constants while morphed, with the reach constant registered on two attributes for
 * eleven registrations. The constructor wires these into the inherited stats component and hooks
 * the inherited continuous component's start and end events. On start, propelled flight is enabled
 * if the passive PegasusFlightAbility is held and not paused; on end, flight is disabled if that
 * passive is held. The static INSTANCE builds the ability and tooltip, and each instance reads the
 * modifier constants declared after it.
 */
package net.talsario.cartaddon.abilities.umapegasus;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class PegasusGuardPointAbility extends MorphAbility2 {

	/**
	 * Registered under the cartaddon namespace with key pegasus_guard_point and used as the
	 * builder's first description line.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "pegasus_guard_point",
			new Pair[] { ImmutablePair.of("Transforms the user into a half-pteranodon hybrid.", null) });

	public PegasusGuardPointAbility(AbilityCore<PegasusGuardPointAbility> core) {
		super(core);

		// Ignores the entity passed in and reads this ability's morph component, so every
		// registered bonus holds exactly while this ability reports morphed.
		Predicate<LivingEntity> isMorphed = entity -> this.morphComponent.isMorphed();
		this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isMorphed);
		// Adds 25 to the attribute field_233818_a_ only while morphed. This is the one bonus this
		// form has that the fly form lacks.
		this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, HEALTH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isMorphed);
		// The same REACH_MODIFIER object goes onto both ForgeMod.REACH_DISTANCE and
		// ModAttributes.ATTACK_RANGE, adding 0.7 to each. Both entries share one UUID but sit on
		// different attributes.
		this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER, isMorphed);
		this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER, isMorphed);
		this.continuousComponent.addStartEvent(this::onContinuityStart).addEndEvent(this::onContinuityEnd);
	}

	/**
	 * The body runs only where field_70170_p.field_72995_K is false, ability data exists, and the
	 * passive flight ability is present and unpaused. Flight then goes to the entity cast as
	 * PlayerEntity, so the holder must be a player.
	 */
	private void onContinuityStart(LivingEntity entity, IAbility ability) {
		if (!entity.field_70170_p.field_72995_K) {
			IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
			if (abilityDataProps != null) {
				PropelledFlightAbility pegasusFlightAbility = abilityDataProps.getPassiveAbility(PegasusFlightAbility.INSTANCE);
				if (pegasusFlightAbility != null && !pegasusFlightAbility.isPaused()) {
					PropelledFlightAbility.enableFlight((PlayerEntity) entity);
				}
			}
		}
	}

	/**
	 * No pause check here, so deactivation removes flight whenever the passive is held. If the
	 * passive is missing, flight is left untouched.
	 */
	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		if (!entity.field_70170_p.field_72995_K) {
			IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
			if (abilityDataProps != null) {
				PropelledFlightAbility pegasusFlightAbility = abilityDataProps.getPassiveAbility(PegasusFlightAbility.INSTANCE);
				if (pegasusFlightAbility != null) {
					PropelledFlightAbility.disableFlight((PlayerEntity) entity);
				}
			}
		}
	}


	/**
	 * CartMorphs.PEGASUS_GUARD is read through get() on each call, giving the inherited morph
	 * component the form to apply.
	 */
	@Override
	public MorphInfo getTransformation() {
		return CartMorphs.PEGASUS_GUARD.get();
	}

	/**
	 * Must be declared before the modifier constants, because they take INSTANCE in their
	 * constructors and static fields initialise top to bottom. The tooltip adds a 10F cooldown
	 * line, a continuous line and a stats line after a blank line.
	 */
	public static final AbilityCore<PegasusGuardPointAbility> INSTANCE = (new AbilityCore.Builder<PegasusGuardPointAbility>("Pegasus guard Point",
			AbilityCategory.DEVIL_FRUITS, PegasusGuardPointAbility::new)).addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10F), ContinuousComponent.getTooltip(),
					ChangeStatsComponent.getTooltip() })
			.build();

	/**
	 * MULTIPLY_BASE with 1.2 adds 1.2 times the base, so with no other modifiers a base of 0.1
	 * becomes 0.1 + 0.12 = 0.22.
	 */
	private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Pegasus Guard Point Modifier",
			1.2, AttributeModifier.Operation.MULTIPLY_BASE);
	private static final AbilityAttributeModifier HEALTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, INSTANCE, "Pegasus Guard Point Modifier", 25D,
			AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Pegasus Guard Point Modifier", 10D,
			AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Pegasus Guard Point Modifier", 8D,
			AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Pegasus Guard Point Modifier", 0.8F,
			AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Pegasus Guard Point Modifier", 1.2F,
			AttributeModifier.Operation.ADDITION);
	/**
	 * Uses AttributeHelper.MORPH_ATTACK_REACH_UUID. Because attributes key modifiers by UUID,
	 * another modifier using this UUID cannot stack with it on the same attribute.
	 */
	private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Pegasus Guard Point Reach Modifier",
			0.7F, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Pegasus Guard Point Toughness Modifier", 4D,
			AttributeModifier.Operation.ADDITION);
	/**
	 * The display name differs from this ability's other names, but the modifier is identified by
	 * MORPH_FALL_RESISTANCE_UUID. Its 1D addition applies only while morphed.
	 */
	private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Pegasus Heavy Point Fall Resistance Modifier", 1D,
			AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Pegasus Heavy Point Step Height Modifier", 1D,
			AttributeModifier.Operation.ADDITION);
}
