/*
 * Defines a passive propelled flight for the Suzumebachi morphs whose speed and acceleration
 * depend on which point ability is equipped and continuous. The three tuning methods that use
 * point abilities, and the use check, each look up the equipped SuzumebachiStingerPointAbility and
 * SuzumebachiFlyPointAbility from the entity's ability data. The stinger point is checked first,
 * so its values win when both are active. canFly makes a use fail when neither is active, and in
 * that state getMaxSpeed and getAcceleration both give 0.
 */
package net.talsario.cartaddon.abilities.mushisuzumebachi;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartMorphs;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class SuzumebachiFlightAbility extends PropelledFlightAbility
{

	public SuzumebachiFlightAbility(AbilityCore<SuzumebachiFlightAbility> core)
	{
		super(core);
		
		// The morph requirement field is declared further down, but instance field initializers
		// run right after super(core), so the field is already set when it is added here.
		this.addComponents(requireMorphComponent);

		super.addCanUseCheck(this::canFly);
	}

	// Overriding getMaxSpeed
	@Override
	public float getMaxSpeed(LivingEntity entity)
	{
		float maxSpeed = 0;
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		
		SuzumebachiStingerPointAbility stingerPointAbility = abilityDataProps
															.getEquippedAbility(SuzumebachiStingerPointAbility.INSTANCE);
		SuzumebachiFlyPointAbility flyPointAbility = abilityDataProps
											   .getEquippedAbility(SuzumebachiFlyPointAbility.INSTANCE);
		
		//Sets the max speed based on which point ability is active and whether the entity is sprinting.
		if (stingerPointAbility != null && stingerPointAbility.isContinuous())
		{
			// Each pair takes its first value when func_70051_ag is true. The fly point is faster
			// in both cases, for example 0.95F against 0.85F for the higher values.
			maxSpeed = entity.func_70051_ag() ? 0.85F : 0.425F; 
		}
		else if (flyPointAbility != null && flyPointAbility.isContinuous())
		{
			maxSpeed = entity.func_70051_ag() ? 0.95F : 0.475F;
		}
		
	    //Checks if the player has the fatigue effect, then reduces it based on the fatigue level.
		EffectInstance fatigueEffectInstance = entity.func_70660_b(ModEffects.FATIGUE_EFFECT.get());
		if(fatigueEffectInstance != null) 
		{
			// The divisor is 1 plus the effect level capped at 3, so it lies between 1 and 4. For
			// example, 0.95F at level 2 becomes 0.95 / 3 ≈ 0.317, and any level above 3 gives 0.95
			// / 4 = 0.2375. Level 0 leaves the speed unchanged.
			maxSpeed /= 1 + Math.min(fatigueEffectInstance.func_76458_c(), 3);
		}
		
		return maxSpeed;
	}

	// Overriding getAcceleration
	@Override
	protected float getAcceleration(LivingEntity entity)
	{
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		
		SuzumebachiStingerPointAbility stingerPointAbility = abilityDataProps
															.getEquippedAbility(SuzumebachiStingerPointAbility.INSTANCE);
		SuzumebachiFlyPointAbility flyPointAbility = abilityDataProps
											   .getEquippedAbility(SuzumebachiFlyPointAbility.INSTANCE);
		
		//Sets the acceleration based on which point ability is active and whether the entity is sprinting.
		if (stingerPointAbility != null && stingerPointAbility.isContinuous())
		{
			// The fly point also accelerates faster here, 0.008F or 0.004F against 0.005F or
			// 0.0025F. Unlike getMaxSpeed, no fatigue scaling is applied.
			return entity.func_70051_ag() ? 0.005F : 0.0025F;
		}
		if (flyPointAbility != null && flyPointAbility.isContinuous())
		{
			return entity.func_70051_ag() ? 0.008F : 0.004F;
		}
		
		return 0F;
	}

	// Overriding getHeightDifference
	@Override
	protected int getHeightDifference(LivingEntity entity)
	{
        // The allowed height difference is a base of 50 plus whatever
        // AbilityLimits.nonCombatFlightBonus returns for the entity.
        return 50 + AbilityLimits.nonCombatFlightBonus(entity);
	}

	// Overriding getSpeed
	@Override
	public float getSpeed(LivingEntity entity)
	{
		// Returns the inherited speed field unchanged; none of the point ability or fatigue
		// adjustments apply to it.
		return speed;
	}
	
	//Checks if the player is using either the fly or stinger point abilities, refusing to fly otherwise
	private AbilityUseResult canFly(LivingEntity entity, IAbility ability)
	{
		
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		
		SuzumebachiStingerPointAbility stingerPointAbility = abilityDataProps
															.getEquippedAbility(SuzumebachiStingerPointAbility.INSTANCE);
		SuzumebachiFlyPointAbility flyPointAbility = abilityDataProps
												   .getEquippedAbility(SuzumebachiFlyPointAbility.INSTANCE);
		
		// && binds tighter than ||, so each point ability is tested for null and for continuity as
		// its own pair. A failed check passes null as the reason.
		return (stingerPointAbility!= null && stingerPointAbility.isContinuous() ||
			    flyPointAbility!= null && flyPointAbility.isContinuous()) ?
				
				AbilityUseResult.success() : AbilityUseResult.fail(null);
	}

	public static final AbilityCore<SuzumebachiFlightAbility> INSTANCE = new AbilityCore.Builder<SuzumebachiFlightAbility>(
	"Suzumebachi Flight", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, SuzumebachiFlightAbility::new)
	.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
	.build();
	
	private final RequireMorphComponent requireMorphComponent
								 = new RequireMorphComponent(this, CartMorphs.SUZUMEBACHI_FLY.get(), 
								    CartMorphs.SUZUMEBACHI_STINGER.get());
}
