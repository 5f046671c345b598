/*
 * Defines a timed morph that puts the user in the ARIA_KNIGHT_FORM transformation, raises nine
 * stats and reduces incoming damage while it runs. Starting the form on the server switches the
 * equipped MelodySurfAbility and MelodicEnchantmentAbility into their alternate modes and turns on
 * flight when the Uta flight passive is present and not paused. Ending the form restores those
 * modes, disables flight and starts a cooldown whose length grows with how long the form was held.
 * The stat modifiers stay inactive except while the morph component reports the user as morphed.
 */
package net.talsario.cartaddon.abilities.uta;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class AriaKnightFormAbility extends MorphAbility2
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "aria_knight_form", ImmutablePair.of("The user gains a set of armor that boosts their stats and allows flight.", null));
	/**
	 * DURATION, MIN_CD and MAX_CD are declared further down, but they are constant-initialised
	 * static finals, so the tooltip sees their real values here rather than zero.
	 */
	public static final AbilityCore<AriaKnightFormAbility> INSTANCE = new AbilityCore
		.Builder<AriaKnightFormAbility>(
			"Aria Knight Form", 
			AbilityCategory.DEVIL_FRUITS,
			AriaKnightFormAbility::new)
		.addDescriptionLine(DESCRIPTION)
		.addAdvancedDescriptionLine(
			AbilityDescriptionLine.NEW_LINE,
			ContinuousComponent.getTooltip(AriaKnightFormAbility.DURATION),
			CooldownComponent.getTooltip(AriaKnightFormAbility.MIN_CD, AriaKnightFormAbility.MAX_CD),
			ChangeStatsComponent.getTooltip()
		).build();

	/**
	 * Hooks onDamageTaken into incoming attacks so the form can scale or cancel damage before it
	 * is applied.
	 */
	private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);
	
	/**
	 * These modifiers reference INSTANCE, so they must stay declared after it. Otherwise they
	 * would capture a null core during class initialisation.
	 */
	private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Aria Knight Form Movement Modifier", 0.06D, Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Aria Knight Form Armor Modifier", 20.0D, Operation.ADDITION);
	private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Aria Knight Form Strength Modifier", 8.0D, Operation.ADDITION);
	private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Aria Knight Form Attack Speed Modifier", 0.5D, Operation.ADDITION);
	private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Aria Knight Form Jump Modifier", 2.0D, Operation.ADDITION);
	private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Aria Knight Form Reach Modifier", 1.0D, Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE, "Aria Knight Form Armor Toughness Modifier", 3.0D, Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Aria Knight Form Toughness Modifier", 3.0D, Operation.ADDITION);
	/**
	 * MIN_CD is the cooldown floor and DURATION is the hold time. MAX_CD is only shown in the
	 * tooltip, and it equals the cooldown after a full hold: 100 + 1200 / 2 = 700.
	 */
	private static final float MIN_CD = 100;
	private static final float DURATION = 1200;
	private static final float MAX_CD = 700;

	
	public AriaKnightFormAbility(AbilityCore<AriaKnightFormAbility> core)
	{
		super(core);

		// Each modifier below is applied only while this predicate is true, so the bonuses follow
		// the morph state rather than being added and removed by hand.
		Predicate<LivingEntity> isActive = (entity) -> this.morphComponent.isMorphed();
		this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isActive);
		// The same +1.0 modifier is added both to Forge reach distance and to the mod's attack
		// range, so block reach and attack reach grow together.
		this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER, isActive);
		this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isActive);

		// Start and end events run around the continuous phase, and the end event is where the
		// cooldown is started.
		this.continuousComponent.addStartEvent(this::startContinuityEvent);
		this.continuousComponent.addEndEvent(this::endContinuityEvent);
		
		this.addComponents(this.continuousComponent, this.damageTakenComponent);
	}
	
	/**
	 * Runs only on the server world. It casts the entity to PlayerEntity when enabling flight, so
	 * it assumes the user is a player.
	 */
	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		if(!entity.field_70170_p.field_72995_K)
		{
			IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
			// Each companion ability is switched only if it is equipped and exposes an ALT_MODE
			// component; if it is missing, nothing happens to it.
			MelodySurfAbility surfAbility = abilityDataProps.getEquippedAbility(MelodySurfAbility.INSTANCE);
			if(surfAbility != null)
				surfAbility.getComponent(ModAbilityKeys.ALT_MODE).ifPresent
				(
					(component) -> component.setMode(entity, MelodySurfAbility.Mode.TEMPO_BOOST)
				);
			MelodicEnchantmentAbility enchantmentAbility = abilityDataProps.getEquippedAbility(MelodicEnchantmentAbility.INSTANCE);
			if(enchantmentAbility != null)
				enchantmentAbility.getComponent(ModAbilityKeys.ALT_MODE).ifPresent
				(
					(component) -> component.setMode(entity, MelodicEnchantmentAbility.Mode.ARIA_AEGIS)
				);
			if(abilityDataProps != null)
			{
				PropelledFlightAbility flightAbility = (PropelledFlightAbility)abilityDataProps.getPassiveAbility(UtaFlightPassiveAbility.INSTANCE);
				// A paused flight passive is left as it is, so the form does not force flight on
				// while the passive is paused.
				if(flightAbility != null && !flightAbility.isPaused())
					PropelledFlightAbility.enableFlight((PlayerEntity)entity);
			}
		}
	}

	/**
	 * Mirrors the start event by returning both companion abilities to their default modes. Flight
	 * is disabled whenever the passive exists, even if it is paused.
	 */
	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		if(!entity.field_70170_p.field_72995_K)
		{
			IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
			MelodySurfAbility surfAbility = abilityDataProps.getEquippedAbility(MelodySurfAbility.INSTANCE);
			if(surfAbility != null)
				surfAbility.getComponent(ModAbilityKeys.ALT_MODE).ifPresent
				(
					(component) -> component.setMode(entity, MelodySurfAbility.Mode.MELODY_SURF)
				);
			MelodicEnchantmentAbility enchantmentAbility = abilityDataProps.getEquippedAbility(MelodicEnchantmentAbility.INSTANCE);
			if(enchantmentAbility != null)
				enchantmentAbility.getComponent(ModAbilityKeys.ALT_MODE).ifPresent
				(
					(component) -> component.setMode(entity, MelodicEnchantmentAbility.Mode.ENCHANTMENT)
				);
			if(abilityDataProps != null)
			{
				PropelledFlightAbility flightAbility = (PropelledFlightAbility)abilityDataProps.getPassiveAbility(UtaFlightPassiveAbility.INSTANCE);
				if(flightAbility != null)
					PropelledFlightAbility.disableFlight((PlayerEntity)entity);
			}
		}
		
		// The cooldown is MIN_CD plus half the time the form was held. Ending after 600 gives 100
		// + 300 = 400, and a full 1200 gives 700. This line sits outside the server-side check, so
		// it runs on both sides.
		this.cooldownComponent.startCooldown(entity, MIN_CD + (this.continuousComponent.getContinueTime() / 2));
	}
	
	/**
	 * Returns the damage that actually applies. A dodge passes the damage through unchanged. While
	 * the form is active, any other hit is cut by 5%, so 20 becomes 19, and outside the form
	 * damage is untouched.
	 */
	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
	{
		if(AbilityHelper.isDodging(entity))
			return damage;
		if(this.continuousComponent.isContinuous())
		{
			// Fall damage is ignored while the form is active
			if(damageSource == DamageSource.field_76379_h)
				return 0;
			else
				return damage * 0.95F;
		}
		else
			return damage;
	}
	
	@Override
	public MorphInfo getTransformation() {
		return CartMorphs.ARIA_KNIGHT_FORM.get();
	}
	
	/**
	 * Supplies DURATION as the length of time the continuous phase may be held.
	 */
	public float getContinuityHoldTime() {
		return DURATION;
	}
	
}
