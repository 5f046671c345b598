/*
 * Defines a morph ability that puts its user into the CartMorphs.PEGASUS_FLY form, grants eight
 * attribute bonuses that hold only while morphed, and ties propelled flight to the ability's
 * continuous state. The constructor registers each modifier on the inherited stats component and
 * hooks start and end events on the inherited continuous component. On start, flight is enabled if
 * the passive PegasusFlightAbility is held and not paused; on end, it is disabled if that passive
 * is held. The static INSTANCE builds the ability and its tooltip, and every constructed instance
 * reads the modifier constants.
 */
package net.talsario.cartaddon.abilities.umapegasus;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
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

public class PegasusFlyPointAbility extends MorphAbility2 {

	/**
	 * Registered under the cartaddon namespace with key pegasus_fly_point, then passed to the
	 * builder as the first description line.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "pegasus_fly_point",
			new Pair[] { ImmutablePair.of("Transforms the user into an mythical pegasus.", null) });

	public PegasusFlyPointAbility(AbilityCore<PegasusFlyPointAbility> core) {
		super(core);

		// Shared condition for all eight modifiers: it ignores its argument and reads this
		// ability's own morph component, so the bonuses follow the morph state, not any property
		// of the entity.
		Predicate<LivingEntity> isActive = entity -> this.morphComponent.isMorphed();
		// MULTIPLY_BASE with 1.3 adds 1.3 times the base, so with no other modifiers a base of 0.1
		// becomes 0.1 + 0.13 = 0.23.
		this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER, isActive);
		this.continuousComponent.addStartEvent(this::onContinuityStart).addEndEvent(this::onContinuityEnd);
	}

	/**
	 * Runs its body only where field_70170_p.field_72995_K is false, ability data exists, and the
	 * passive flight ability is present and not paused. The entity is cast to PlayerEntity, so the
	 * holder must be a player.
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
	 * Unlike the start hook, this has no pause check, so flight is removed whenever the passive is
	 * held, even if it is paused. Without the passive, nothing changes.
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


	@Override
	public MorphInfo getTransformation() {
		return CartMorphs.PEGASUS_FLY.get();
	}

	/**
	 * Static fields initialise in textual order, and the modifier constants below pass INSTANCE to
	 * their constructors. They must stay after this line, or they would receive null.
	 */
	public static final AbilityCore<PegasusFlyPointAbility> INSTANCE = (new AbilityCore.Builder<PegasusFlyPointAbility>("Pegasus Fly Point",
			AbilityCategory.DEVIL_FRUITS, PegasusFlyPointAbility::new)).addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10F), ContinuousComponent.getTooltip(),
					ChangeStatsComponent.getTooltip() })
			.build();

	/**
	 * Minecraft attribute instances key modifiers by UUID, so this modifier cannot sit on an
	 * attribute alongside another modifier that uses the same shared MORPH UUID.
	 */
	private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Pegasus Fly Point Modifier",
			1.3F, AttributeModifier.Operation.MULTIPLY_BASE);
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Pegasus Fly Point Modifier", 15D,
			AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Pegasus Fly Point Modifier", 4D,
			AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE,
			"Pegasus Fly Point Modifier", 1.5D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Pegasus Fly Point Modifier", 2.5D,
			AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Pegasus Fly Point Modifier", 1.5D,
			AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Pegasus Fly Point Toughness Modifier", 3D,
			AttributeModifier.Operation.ADDITION);
	/**
	 * Only toughness and fall resistance carry their own display names. The other six share one
	 * name, and the UUID, not the name, identifies each modifier.
	 */
	private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Pegasus Fly Point Fall Resistance Modifier", 500D,
			AttributeModifier.Operation.ADDITION);
}
