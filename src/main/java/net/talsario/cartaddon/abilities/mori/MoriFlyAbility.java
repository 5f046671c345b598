/*
 * A toggle that starts or stops a continuous state on each use. Starting it morphs the user into
 * MORI_FLY and, on the server, enables propelled flight if the Mori Flight passive is present and
 * not paused. Ending it disables flight, drops the morph, and starts a 60-unit cooldown that
 * shrinks in forests. MoriFlightPassiveAbility reads this continuous state to decide its speed and
 * acceleration. Use is refused while the Kinniku Mori Mori morph is active.
 */
package net.talsario.cartaddon.abilities.mori;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.BonusOperation;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

public class MoriFlyAbility extends Ability
{
	/**
	 * Multiplier on the cooldown; the description shows it as round(100 × (1 − 0.8)) = 20%.
	 */
	private static final float COOLDOWN_BONUS = 0.8F;
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "mori_fly",
			ImmutablePair.of("The user creates a flower that allows them to fly. (Can't activate with Mori Arm or Kinniku Mori Mori)", null),
			ImmutablePair.of("While in a forest or jungle the cooldown of this ability is reduced by %s.", new Object[] { "§a" + Math.round(100.0F * (1.0F - COOLDOWN_BONUS)) + "%§r" }));
	
	/**
	 * The base cooldown passed to startCooldown when continuity ends.
	 */
	private static final int COOLDOWN = 60;
	public static final AbilityCore<MoriFlyAbility> INSTANCE = new AbilityCore.Builder("Mori Fly", AbilityCategory.DEVIL_FRUITS, MoriFlyAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN))
			.build();
	
	private final ContinuousComponent continuousComponent;
	private final MorphComponent morphComponent;	
	/**
	 * Rebuilt on every can-use check and reused as the failure message.
	 */
	TranslationTextComponent text;

	public MoriFlyAbility(AbilityCore<MoriFlyAbility> core) 
	{
		super(core);
		this.isNew = true;
		
		this.continuousComponent = new ContinuousComponent(this, true)				
				.addStartEvent(this::startContinuityEvent)
				.addTickEvent(this::duringContinuityEvent)
				.addEndEvent(this::endContinuityEvent);
		
		this.morphComponent = new MorphComponent(this);
		
		this.addComponents(this.continuousComponent, this.morphComponent);		
	
		// Fails only when the KINNIKU_MORI_MORI morph is active on the entity. The message is
		// built even when the check succeeds.
		this.addCanUseCheck((entity, ability) ->
		{
            text = new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_CANNOT_USE_TOGETHER, this.getDisplayName().getString(), KinnikuMoriMoriAbility.INSTANCE.getUnlocalizedName());           
            boolean usingKinniku = CartMorphs.KINNIKU_MORI_MORI.get().isActive(entity);
            return (usingKinniku) ? AbilityUseResult.fail(text) : AbilityUseResult.success();
   		});
		
		this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity entity, IAbility ability)
	{
		// The same key both starts and stops flight, depending on the current continuous state.
		if (!this.continuousComponent.isContinuous())
		{
			this.continuousComponent.triggerContinuity(entity);
		}
		else
		{
			this.continuousComponent.stopContinuity(entity);			
		}
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{	
		// The morph starts on both sides before the server-only flight step;
		// MoriFlightPassiveAbility's require-morph check depends on it.
		this.morphComponent.startMorph(entity, CartMorphs.MORI_FLY.get());
		// Enabling flight runs only on the logical server, so the client does not apply it on its
		// own.
		if (!entity.field_70170_p.field_72995_K) 
		{
			IAbilityData abilityDataProps = AbilityDataCapability.get(entity);			
			if (abilityDataProps != null) 
			{
				PropelledFlightAbility moriFlightAbility = (PropelledFlightAbility) abilityDataProps.getPassiveAbility(MoriFlightPassiveAbility.INSTANCE);
				// A paused passive skips enabling flight, but the morph is still started above.
				if (moriFlightAbility != null && !moriFlightAbility.isPaused()) 
				{
					PropelledFlightAbility.enableFlight((PlayerEntity) entity);
				}
			}
		}
	}
	
	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {}
	
	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{		
		if (!entity.field_70170_p.field_72995_K) 
		{
			IAbilityData abilityDataProps = AbilityDataCapability.get(entity);			
			if (abilityDataProps != null) 
			{
				PropelledFlightAbility moriFlightAbility = (PropelledFlightAbility) abilityDataProps.getPassiveAbility(MoriFlightPassiveAbility.INSTANCE);
				// Unlike the start event, flight is disabled whether or not the passive is paused,
				// so stopping always clears flight.
				if (moriFlightAbility != null) 
				{
					PropelledFlightAbility.disableFlight((PlayerEntity) entity);
				}
			}
		}		
		// The morph is dropped after flight is turned off.
		this.morphComponent.stopMorph(entity);
		
		// The old forest bonus is removed first so repeated activations do not stack it. It is
		// then re-added only if the user is boosted at the moment the ability ends.
		this.cooldownComponent.getBonusManager().removeBonus(MoriHelper.FOREST_COOLDOWN_BONUS);		
		if (MoriHelper.isFruitBoosted(entity))
		{
			this.cooldownComponent.getBonusManager().addBonus(MoriHelper.FOREST_COOLDOWN_BONUS, "Forest and Jungle Cooldown Bonus", BonusOperation.MUL, COOLDOWN_BONUS);
		}	
		// With the MUL bonus of 0.8, the 60 cooldown becomes 48 in a forest or jungle.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
