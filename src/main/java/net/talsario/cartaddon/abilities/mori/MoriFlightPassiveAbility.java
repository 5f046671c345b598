/*
 * Gives flight only while the separate Mori Fly toggle is in its continuous state, and needs the
 * MORI_FLY morph through a require-morph component. Each passive tick, for players, it sets the
 * abilities' flying flag when custom flight is on and the player is not yet flying, and pushes the
 * player up when near the floor. The speed and acceleration overrides look up the equipped
 * MoriFlyAbility and return zero unless it is continuous, so propelled flight does nothing once
 * that toggle stops.
 */
package net.talsario.cartaddon.abilities.mori;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartMorphs;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.IPlayerAbilities;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class MoriFlightPassiveAbility extends PropelledFlightAbility
{
	public static final AbilityCore<MoriFlightPassiveAbility> INSTANCE = new AbilityCore.Builder("Mori Flight", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, MoriFlightPassiveAbility::new)
			.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip()) 			
			.build();
	
	/**
	 * Blocks the passive unless the MORI_FLY morph is active; MoriFlyAbility starts that morph
	 * when its continuity begins.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.MORI_FLY.get());

	public MoriFlightPassiveAbility(AbilityCore<MoriFlightPassiveAbility> core) 
	{
		super(core);
		
		this.addComponents(this.requireMorphComponent);
		
		// The handler is registered in the constructor, so it runs on every passive tick for each
		// instance.
		super.addDuringPassiveEvent(this::onDuringPassive);
	}
	
	private void onDuringPassive(LivingEntity entity)
	{
		if (entity instanceof PlayerEntity) 
		{
			PlayerEntity player = (PlayerEntity) entity;
			IAbilityData abilityDataProps = AbilityDataCapability.get(player);
			// Flight state comes from the equipped MoriFlyAbility, so this passive has no effect
			// if that ability is not equipped.
			MoriFlyAbility moriFlyAbility = abilityDataProps.getEquippedAbility(MoriFlyAbility.INSTANCE);
			
			double difference = DevilFruitHelper.getDifferenceToFloor(player);		
			// A null ability counts as inactive, which keeps the CONTINUOUS lookup from running on
			// a missing ability.
			boolean isMoriFlyActive = (moriFlyAbility != null) && moriFlyAbility.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous();
					
			if (isMoriFlyActive) 
			{			
				// The flag is only set when it is not already set, so the passive never turns
				// flying off; MoriFlyAbility's end event handles that.
				if (((IPlayerAbilities) player.field_71075_bZ).hasCustomFlight() && (!player.field_71075_bZ.field_75100_b)) 
					player.field_71075_bZ.field_75100_b = true;
							
				// Within a block of the floor the motion gets 1 added to its vertical part and is
				// then scaled by 0.25. A player at rest therefore rises at 0.25, which lifts them
				// off the ground so flight can take over.
				if (difference < 1d)
					player.func_213317_d(player.func_213322_ci().func_72441_c(0, 1, 0).func_216372_d(1, 0.25D, 1));					
			} 
		}
	}
	
	@Override
	public float getMaxSpeed(LivingEntity entity)
	{
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		MoriFlyAbility moriFlyAbility = abilityDataProps.getEquippedAbility(MoriFlyAbility.INSTANCE);
		boolean isContinuous = (moriFlyAbility != null && (moriFlyAbility.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous()));

		if (isContinuous)
		{
			// Sprinting gives the higher cap (0.55 instead of 0.4).
			return entity.func_70051_ag() ? 0.55F : 0.4F;
		}
		
		return 0.0F;
	}
	
	@Override
	protected float getAcceleration(LivingEntity entity)
	{
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);			
		MoriFlyAbility moriFlyAbility = abilityDataProps.getEquippedAbility(MoriFlyAbility.INSTANCE);
		boolean isContinuous = (moriFlyAbility != null && (moriFlyAbility.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous()));
		
		if (isContinuous)
		{			
			// Sprinting raises acceleration from 0.006 to 0.007. Zero below means no thrust when
			// Mori Fly is off.
			return entity.func_70051_ag() ? 0.007F : 0.006F;
		}
		
		return 0.0F;
	}
	
	@Override
	protected int getHeightDifference(LivingEntity entity)
	{
		// The AbilityLimits bonus is added per entity, so the ceiling can rise above the base 64.
		return 64 + AbilityLimits.nonCombatFlightBonus(entity);	//64 Block Flight
	}	
	
	@Override
	public float getSpeed(LivingEntity entity) 
	{
		// Returns the stored parent speed field directly instead of a derived value.
		return super.speed;
	}
}
