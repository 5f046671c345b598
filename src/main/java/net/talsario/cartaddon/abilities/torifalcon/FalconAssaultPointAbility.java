/*
 * Turns the user into the FALCON_ASSAULT morph and, while morphed, adds flat bonuses to armor,
 * fall resistance, toughness, punch damage, reach, attack range and movement speed. The base morph
 * ability provides the stats, morph and continuous components. This class attaches the modifiers
 * through a predicate that reads the morph state each time it is checked, and adds continuity
 * hooks. The hooks look up the user's FalconFlightAbility passive, turning propelled flight on
 * when the form starts and off when it ends. The modifier constants are built from INSTANCE, so
 * their static declaration order matters.
 */
package net.talsario.cartaddon.abilities.torifalcon;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Util;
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

public class FalconAssaultPointAbility extends MorphAbility2
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "falcon_assault_point", Util.make(() -> {
		Pair<String, String>[] dsc = new Pair[1];
		dsc[0] = ImmutablePair.of("Transforms the user into a half-falcon hybrid, which focuses on offense.", null);
		return dsc;
	}));
	
	public FalconAssaultPointAbility(AbilityCore<FalconAssaultPointAbility> core)
	{
		super(core);
		
		// Evaluated whenever the stats component checks it, not once here, so every bonus follows
		// the current morph state.
		Predicate<LivingEntity> isMorphed = entity -> super.morphComponent.isMorphed();
		// Each modifier is gated by the same predicate; REACH is registered twice, so reach
		// distance and attack range both gain the same 2.0.
		super.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR, isMorphed);
		super.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_DAMAGE, isMorphed);
		super.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS, isMorphed);
		super.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, PUNCH_DMG, isMorphed);
		super.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH, isMorphed);
		super.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH, isMorphed);
		super.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED, isMorphed);
		// Adds hooks to the continuous component that the base class already owns.
		super.continuousComponent
				.addStartEvent(this::onContinuityStart)
				.addEndEvent(this::onContinuityEnd);
	}
	
	private void onContinuityStart(LivingEntity entity, IAbility ability)
	{
		if(!entity.field_70170_p.field_72995_K)
		{
			// Without ability data there is no passive to look up, so the hook returns without
			// touching flight.
			IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
			if(abilityDataProps == null)
				return;
			
			// Flight is switched on only when the falcon flight passive exists and is not paused.
			PropelledFlightAbility flightAbility = abilityDataProps.getPassiveAbility(FalconFlightAbility.INSTANCE);
			if(flightAbility != null && !flightAbility.isPaused())
				PropelledFlightAbility.enableFlight((PlayerEntity)entity);
		}
	}
	
	private void onContinuityEnd(LivingEntity entity, IAbility ability)
	{
		if(!entity.field_70170_p.field_72995_K)
		{
			IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
			if(abilityDataProps == null)
				return;
			// Unlike the start hook, this one does not check the paused state, so flight is
			// disabled whenever the passive exists.
			PropelledFlightAbility flightAbility = abilityDataProps.getPassiveAbility(FalconFlightAbility.INSTANCE);
			if(flightAbility != null)
				PropelledFlightAbility.disableFlight((PlayerEntity)entity);
		}
	}
	
	/**
	 * Supplies the morph that this ability's morph component applies.
	 */
	@Override
	public MorphInfo getTransformation()
	{ return CartMorphs.FALCON_ASSAULT.get(); }
	
	/**
	 * Declared above the modifiers because each one passes INSTANCE to its constructor; static
	 * fields initialize in textual order, so moving the modifiers above would give them null. The
	 * tooltip shows a cooldown of 10, a value not used anywhere else in this class.
	 */
	public static final AbilityCore<FalconAssaultPointAbility> INSTANCE = new AbilityCore.Builder<FalconAssaultPointAbility>("Falcon Assault Point", AbilityCategory.DEVIL_FRUITS, FalconAssaultPointAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
			.build();
	
	private static final AbilityAttributeModifier ARMOR = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE,"Falcon Assault Point Armor Modifier", 8.0D, AttributeModifier.Operation.ADDITION);
	/**
	 * Adds 500 with ADDITION, a far larger step than any other bonus here.
	 */
	private static final AbilityAttributeModifier FALL_DAMAGE = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Falcon Assault Point Fall Damage Modifier", 500, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Falcon Assault Point Toughness Modifier", 3.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier PUNCH_DMG = new AbilityAttributeModifier(AttributeHelper.ATTACK_DAMAGE_MODIFIER, INSTANCE, "Falcon Assault Point Punch Modifier", 6.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier REACH = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Falcon Assault Point Reach Modifier", 2.0D, AttributeModifier.Operation.ADDITION);
	/**
	 * Adds 0.025 directly to the movement-speed attribute.
	 */
	private static final AbilityAttributeModifier SPEED = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Falcon Assault Point Speed Modifier", 0.025, AttributeModifier.Operation.ADDITION);
}
