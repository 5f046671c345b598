/*
 * Passive flight for the BATTO_FLY morph whose movement depends on BattoFlyPointAbility being
 * equipped and continuous. While that ability is active, this passive sets the player's flight
 * flag on each passive tick, lifts them near the floor, and reports nonzero speed and
 * acceleration. Otherwise, max speed and acceleration are both 0.
 */
package net.talsario.cartaddon.abilities.batto;

import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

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

public class BattoFlightAbility extends PropelledFlightAbility{

	public BattoFlightAbility(AbilityCore<BattoFlightAbility> core) 
	{
		super(core);
		
		// requireMorphComponent is a field initializer, which runs after super(core) returns, so
		// it is already set here even though it is declared at the bottom of the class.
		this.addComponents(this.requireMorphComponent);
		
		super.addDuringPassiveEvent(this::onDuringPassive);
	}
	
	private void onDuringPassive(LivingEntity entity)
	{
		if(entity instanceof PlayerEntity) 
		{
			PlayerEntity player = (PlayerEntity) entity;
			
			IAbilityData abilityDataProps = AbilityDataCapability.get(player);
			BattoFlyPointAbility battoFlyPointAbility = abilityDataProps.getEquippedAbility(BattoFlyPointAbility.INSTANCE);
			double difference = DevilFruitHelper.getDifferenceToFloor(player);
			// The get() call assumes the fly point ability carries a continuous component.
			boolean isBattoFlyActive = battoFlyPointAbility != null && battoFlyPointAbility.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous();
			if(isBattoFlyActive)
			{
				// The flag is set only when custom flight is enabled and the flag is currently
				// false.
				if(((IPlayerAbilities) player.field_71075_bZ).hasCustomFlight())
				{
					if(!player.field_71075_bZ.field_75100_b)
						player.field_71075_bZ.field_75100_b = true;
				}
				
				// When the player is less than one block above the floor, the velocity is reshaped
				// using an upward 1.0 and a 0.25 vertical factor, pushing the player off the
				// ground.
				if(difference < 1.0D)
					player.func_213317_d(player.func_213322_ci().func_72441_c(0, 1.0, 0).func_216372_d(1.0, 0.25D, 1.0));
			}
		}
	}
	
	@Override
	public float getMaxSpeed(LivingEntity entity)
	{
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		BattoFlyPointAbility battoFlyPointAbility = abilityDataProps.getEquippedAbility(BattoFlyPointAbility.INSTANCE);

		if(battoFlyPointAbility != null && battoFlyPointAbility.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous())
		{
			// With the bat form active this gives 0.95 or 0.45 depending on func_70051_ag; the 0
			// below stops propelled movement when the form is inactive or not equipped.
			return entity.func_70051_ag() ? 0.95F : 0.45F;
		}
		return 0;
	}
	
	@Override
	protected float getAcceleration(LivingEntity entity) {
		
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		BattoFlyPointAbility battoFlyPointAbility = abilityDataProps.getEquippedAbility(BattoFlyPointAbility.INSTANCE);
		
		if(battoFlyPointAbility != null && battoFlyPointAbility.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous())
		{
			// Follows the same rule as getMaxSpeed: 0.003 versus 0.0015, which is exactly twice as
			// large in the first case.
			return entity.func_70051_ag() ? 0.003F : 0.0015F;
		}
		return 0;
	}

	@Override
	protected int getHeightDifference(LivingEntity entity) 
	{
		// Constant 64 for every entity.
		return 64;
	}

	@Override
	public float getSpeed(LivingEntity entity)
	{
		return this.speed;
	}
	
	/**
	 * Declared as PASSIVE, so the flight logic runs through the during-passive event rather than
	 * through a use.
	 */
	public static final AbilityCore<BattoFlightAbility> INSTANCE = (new AbilityCore.Builder<BattoFlightAbility>("Batto Flight", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, BattoFlightAbility::new)
			.addDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					RequireMorphComponent.getTooltip()))
			.build();
	
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.BATTO_FLY.get());
}
