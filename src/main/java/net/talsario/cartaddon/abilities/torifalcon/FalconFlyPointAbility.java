/*
 * Turns the user into the FALCON_FLY morph and, while morphed, adds flat ADDITION bonuses through
 * the inherited stat component to six attributes. Every bonus is gated by one predicate on the
 * morph component, so the stats follow the morph state. The continuity start and end hooks look up
 * the user's FalconFlight passive in its ability data and switch propelled flight on or off, which
 * ties flying to this form.
 */
package net.talsario.cartaddon.abilities.torifalcon;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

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

public class FalconFlyPointAbility extends MorphAbility2 {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "falcon_fly_point",
			ImmutablePair.of("Transforms the user into a falcon, which focuses on speed.", null));	
	
	public FalconFlyPointAbility(AbilityCore<FalconFlyPointAbility> core) {
		super(core);
		// This single predicate gates every modifier registered below, so each bonus counts only
		// while morphComponent reports the user as morphed.
		Predicate<LivingEntity> isMorphed = (entity -> this.morphComponent.isMorphed());
		super.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR, isMorphed);
		super.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_DAMAGE, isMorphed);
		super.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS, isMorphed);
		super.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, PUNCH_DMG, isMorphed);
		// REACH is registered on two attributes, reach distance and attack range, so both get the
		// same +2.0 under one UUID, and editing REACH changes both.
		super.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH, isMorphed);
		super.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH, isMorphed);
		// The hooks are added to the continuous component inherited from the parent, so flight is
		// paired with the morph's continuity rather than with a separate toggle.
		this.continuousComponent.addStartEvent(this::onContinuityStart).addEndEvent(this::onContinuityEnd);
	}	

	/**
	 * The body runs only when the world's field_72995_K flag is false, and only if the ability
	 * data exists and holds the FalconFlight passive; the cast expects the user to be a
	 * PlayerEntity.
	 */
	private void onContinuityStart(LivingEntity entity, IAbility ability) {
		if(!entity.field_70170_p.field_72995_K) {
			IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
			if(abilityDataProps != null) {
				// enable flight unless the FalconFlight passive is paused
				PropelledFlightAbility flightAbility = (PropelledFlightAbility)abilityDataProps.getPassiveAbility(FalconFlightAbility.INSTANCE);
				if(flightAbility != null && !flightAbility.isPaused())
					PropelledFlightAbility.enableFlight((PlayerEntity)entity);
			}
		}
	}

	/**
	 * This is the counterpart of onContinuityStart without the paused check, so flight is turned
	 * off whenever the passive is present, even if it was paused and flight was never enabled at
	 * start.
	 */
	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		if(!entity.field_70170_p.field_72995_K) {
			IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
			if(abilityDataProps != null) {
				// disable flight if the user has the FalconFlight passive
				PropelledFlightAbility flightAbility = (PropelledFlightAbility)abilityDataProps.getPassiveAbility(FalconFlightAbility.INSTANCE);
				if(flightAbility != null)
					PropelledFlightAbility.disableFlight((PlayerEntity)entity);
			}
		}
	}

	@Override
	public MorphInfo getTransformation() {
		return CartMorphs.FALCON_FLY.get();
	}

	/**
	 * The builder is given the constructor reference and uses it to create instances; the advanced
	 * lines show a cooldown tooltip of 10 plus the continuous and stat-change tooltips.
	 */
	public static final AbilityCore<FalconFlyPointAbility> INSTANCE = new AbilityCore.Builder<FalconFlyPointAbility>("Falcon Fly Point", AbilityCategory.DEVIL_FRUITS, FalconFlyPointAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
			.build();
	
	/**
	 * Java runs static initializers top to bottom, so INSTANCE is already set when each modifier
	 * below is built with it; moving a modifier above INSTANCE would give it null.
	 */
	private static final AbilityAttributeModifier ARMOR = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID,
    		INSTANCE, "Falcon Fly Point Armor Modifier", 6.0D, AttributeModifier.Operation.ADDITION);

	/**
	 * All modifiers add flat amounts: armor 6.0, fall resistance 500.0, toughness 1.0, punch 3.0,
	 * reach 2.0.
	 */
	private static final AbilityAttributeModifier FALL_DAMAGE = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID,
    		INSTANCE, "Falcon Fly Point Fall Damage Modifier", 500.0D, AttributeModifier.Operation.ADDITION);

	private static final AbilityAttributeModifier TOUGHNESS = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID,
    		INSTANCE, "Falcon Fly Point Toughness Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
	
	/**
	 * Unlike the others, this modifier takes ATTACK_DAMAGE_MODIFIER as its UUID rather than a
	 * MORPH_ one.
	 */
	private static final AbilityAttributeModifier PUNCH_DMG = new AbilityAttributeModifier(AttributeHelper.ATTACK_DAMAGE_MODIFIER,
    		INSTANCE, "Falcon Fly Point Punch Modifier", 3.0D, AttributeModifier.Operation.ADDITION);
	
	private static final AbilityAttributeModifier REACH = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID,
    		INSTANCE, "Falcon Fly Point Reach Modifier", 2.0D, AttributeModifier.Operation.ADDITION);
}
