/*
 * Drives the falcon's propelled flight as a passive ability whose permission, speed and
 * acceleration depend on which falcon forms and dashes are currently continuous. Every method
 * looks these abilities up again in the entity's ability data instead of caching them, so each
 * result follows the latest continuity state. The assault form takes precedence over the fly form
 * for max speed and acceleration. Fly-form flight is refused while Tobizume is active, and an
 * active AirCutter or TalonCarry dash raises the returned speed. While the fly form is active, the
 * passive hook also forces a flight flag on and lifts the player near the ground.
 */
package net.talsario.cartaddon.abilities.torifalcon;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.talsario.cartaddon.api.helpers.AbilityLimits;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.IPlayerAbilities;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class FalconFlightAbility extends PropelledFlightAbility
{
	public static final AbilityCore<FalconFlightAbility> INSTANCE = new AbilityCore.Builder<FalconFlightAbility>("Falcon Flight", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, FalconFlightAbility::new)
			.build();
	
	public FalconFlightAbility(AbilityCore<FalconFlightAbility> core)
	{
		super(core);
		// canFly is added to the use checks, so flight is allowed only while one of the falcon
		// forms permits it.
		super.addCanUseCheck(this::canFly);
		super.addDuringPassiveEvent(this::onDuringPassive);
	}
	
	private void onDuringPassive(LivingEntity entity)
	{
		if(entity instanceof PlayerEntity)
		{
			PlayerEntity player = (PlayerEntity)entity;
			IAbilityData abilityDataProps = AbilityDataCapability.get(player);
			FalconFlyPointAbility flyPointAbility = abilityDataProps.getEquippedAbility(FalconFlyPointAbility.INSTANCE);
			// Used for the lift below. When it is under 2.0, the vertical velocity gets +1 and is
			// then multiplied by 0.25, so a y velocity of -0.2 becomes 0.8 and then 0.2;
			// horizontal velocity is unchanged.
			double difference = DevilFruitHelper.getDifferenceToFloor(player);
			// Only the fly form triggers this hook's work; the assault form gets neither the flag
			// nor the lift.
			boolean isFlightActive = flyPointAbility != null && flyPointAbility.isContinuous();
			if(isFlightActive)
			{
				// Sets field_75100_b only when the player has custom flight and the flag is still
				// false.
				if(((IPlayerAbilities)player.field_71075_bZ).hasCustomFlight() && !player.field_71075_bZ.field_75100_b)
					player.field_71075_bZ.field_75100_b = true;
				// Lift the player up when too close to the floor
				if(difference < 2.0D)
					AbilityHelper.setDeltaMovement(player, player.func_213322_ci().func_72441_c(0.0D, 1.0D, 0.0D).func_216372_d(1.0D, 0.25D, 1.0D));
			}
		}
	}
	
	@Override
	public float getMaxSpeed(LivingEntity entity)
	{
		// Stays 0 when neither form is continuous.
		float maxSpeed = 0.0F;
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		FalconAssaultPointAbility assaultPointAbility = abilityDataProps.getEquippedAbility(FalconAssaultPointAbility.INSTANCE);
		FalconFlyPointAbility flyPointAbility = abilityDataProps.getEquippedAbility(FalconFlyPointAbility.INSTANCE);
		
		// Assault is checked first, so it wins if both forms are continuous; each form has two
		// values chosen by func_70051_ag.
		if(assaultPointAbility != null && assaultPointAbility.isContinuous())
			maxSpeed = entity.func_70051_ag() ? 0.85F : 0.425F;
		else if(flyPointAbility != null && flyPointAbility.isContinuous())
			maxSpeed = entity.func_70051_ag() ? 0.9F : 0.4F;

		EffectInstance fatigueEffectInstance = entity.func_70660_b(ModEffects.FATIGUE_EFFECT.get());
		// The divisor is 1 plus the effect's amplifier, capped at 3. Amplifier 1 halves 0.85 to
		// 0.425, and any amplifier of 3 or more divides by 4.
		if(fatigueEffectInstance != null)
			maxSpeed /= 1.0F + Math.min((float)fatigueEffectInstance.func_76458_c(), 3.0F);
		
		return maxSpeed;
	}
	
	@Override
	protected float getAcceleration(LivingEntity entity)
	{
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		FalconAssaultPointAbility assaultPointAbility = abilityDataProps.getEquippedAbility(FalconAssaultPointAbility.INSTANCE);
		FalconFlyPointAbility flyPointAbility = abilityDataProps.getEquippedAbility(FalconFlyPointAbility.INSTANCE);
		
		// Same precedence as getMaxSpeed; returns 0 when neither form is continuous.
		if(assaultPointAbility != null && assaultPointAbility.isContinuous())
			return entity.func_70051_ag() ? 0.005F: 0.0025F;
		if(flyPointAbility != null && flyPointAbility.isContinuous())
			return entity.func_70051_ag() ? 0.007F: 0.0035F;
		return 0.0F;
	}
	
	/**
	 * Base height of 50 plus the bonus from AbilityLimits; a bonus of 10 gives 60.
	 */
	@Override
	protected int getHeightDifference(LivingEntity entity)
	{ return 50 + AbilityLimits.nonCombatFlightBonus(entity); }
	
	@Override
	public float getSpeed(LivingEntity entity)
	{
		// Both dashes are read through their equipped instances' continuous components, looked up
		// by ModAbilityKeys.CONTINUOUS.
		AirCutterAbility airCutterAbility = AbilityDataCapability.get(entity).getEquippedAbility(AirCutterAbility.INSTANCE);
		TalonCarryAbility talonCarryAbility = AbilityDataCapability.get(entity).getEquippedAbility(TalonCarryAbility.INSTANCE);
		// While dashing, the player is pushed forward and sped up
		if(airCutterAbility != null && airCutterAbility.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous())
		{
			entity.field_191988_bg = 0.7F;
			// The += writes back into the inherited speed field, so every call during a dash
			// raises the stored speed by 1 more. AirCutter is checked first, and TalonCarry only
			// when AirCutter is not continuous.
			return super.speed += 1.0F;
		}
		if(talonCarryAbility != null && talonCarryAbility.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous())
		{
			entity.field_191988_bg = 0.7F;
			return super.speed += 1.0F;
		}
		// With no dash active, the stored speed is returned as is.
		return super.speed;
	}
	
	private AbilityUseResult canFly(LivingEntity entity, IAbility ability)
	{
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		FalconAssaultPointAbility assaultPointAbility = abilityDataProps.getEquippedAbility(FalconAssaultPointAbility.INSTANCE);
		FalconFlyPointAbility flyPointAbility = abilityDataProps.getEquippedAbility(FalconFlyPointAbility.INSTANCE);
		TobizumeAbility tobizumeAbility = abilityDataProps.getEquippedAbility(TobizumeAbility.INSTANCE);
		boolean isTobizumeActive = tobizumeAbility != null && tobizumeAbility.isContinuous();
		// Succeeds whenever the assault form is continuous, even with Tobizume active; the fly
		// form counts only while Tobizume is not continuous. The conditional operator binds
		// loosest, so it chooses based on the whole || expression.
		return (assaultPointAbility != null && assaultPointAbility.isContinuous()) 
			|| (flyPointAbility != null && flyPointAbility.isContinuous() && !isTobizumeActive) ?
			AbilityUseResult.success() : AbilityUseResult.fail(null);
	
	}
}
