/*
 * Passive flight for the Nidhogg form, built on PropelledFlightAbility, whose speed and
 * acceleration depend on which of two point abilities is equipped and continuous. The heavy point
 * ability is checked before the fly point ability, so when both are continuous its lower values
 * win. With neither continuous, speed and acceleration are 0 and canFly refuses use. getMaxSpeed
 * also divides by fatigue, and getHeightDifference adds the AbilityLimits bonus to a base of 75.
 */
package net.talsario.cartaddon.abilities.ryunidhogg.passives;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.talsario.cartaddon.abilities.ryunidhogg.NidhoggFlyPointAbility;
import net.talsario.cartaddon.abilities.ryunidhogg.NidhoggHeavyPointAbility;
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

public class NidhoggFlightAbility extends PropelledFlightAbility {

	public static final AbilityCore<NidhoggFlightAbility> INSTANCE = new AbilityCore.Builder<NidhoggFlightAbility>("Nidhogg Flight", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, NidhoggFlightAbility::new)
			.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip()).build();
	
	//COMPONENTS
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.NIDHOGG_FLY.get());


	public NidhoggFlightAbility(AbilityCore<NidhoggFlightAbility> ability) {
		super(ability);
		
		this.addComponents(requireMorphComponent);
		
		// Adds canFly as a use check, so flight needs a continuous point ability as well as the
		// morph.
		super.addCanUseCheck(this::canFly);
	}

	@Override
	public float getMaxSpeed(LivingEntity entity) {
		// Starts at 0 so an entity with neither point ability continuous gets no top speed.
		float maxSpeed = 0F;
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		NidhoggHeavyPointAbility guardPointAbility = abilityDataProps.getEquippedAbility(NidhoggHeavyPointAbility.INSTANCE);
		NidhoggFlyPointAbility flyPointAbility = abilityDataProps.getEquippedAbility(NidhoggFlyPointAbility.INSTANCE);
		if (guardPointAbility != null && guardPointAbility.isContinuous()) {
			// The heavy point takes precedence; func_70051_ag() being true doubles the value, 0.85
			// versus 0.425.
			maxSpeed = entity.func_70051_ag() ? 0.85F : 0.425F;
		} else if (flyPointAbility != null && flyPointAbility.isContinuous()) {
			maxSpeed = entity.func_70051_ag() ? 0.95F : 0.475F;
		}
		
		EffectInstance fatigueEffectInstance = entity.func_70660_b(ModEffects.FATIGUE_EFFECT.get());
		if (fatigueEffectInstance != null) {
			// Divides by one plus the func_76458_c value capped at 3, so speed drops to a quarter
			// at most: 0.95 with value 1 becomes 0.475, and with value 5 it becomes 0.95 / 4 =
			// 0.2375.
			maxSpeed = maxSpeed / (1 + Math.min(fatigueEffectInstance.func_76458_c(), 3));
		}

		return maxSpeed;
	}

	@Override
	protected float getAcceleration(LivingEntity entity) {
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		NidhoggHeavyPointAbility guardPointAbility = abilityDataProps.getEquippedAbility(NidhoggHeavyPointAbility.INSTANCE);
		NidhoggFlyPointAbility flyPointAbility = abilityDataProps.getEquippedAbility(NidhoggFlyPointAbility.INSTANCE);
		if (guardPointAbility != null && guardPointAbility.isContinuous()) {
		    // Same precedence as getMaxSpeed: heavy point first, and each branch halves its value
		    // when func_70051_ag() is false.
		    return entity.func_70051_ag() ? 0.005F : 0.0025F;
		}	
		if (flyPointAbility != null && flyPointAbility.isContinuous()) {
		    return entity.func_70051_ag() ? 0.008F : 0.004F;
		}
		return 0F;
	}

	@Override
	protected int getHeightDifference(LivingEntity entity)
	{
		// A base of 75 plus whatever AbilityLimits.nonCombatFlightBonus returns for this entity.
		return 75 + AbilityLimits.nonCombatFlightBonus(entity);
	}
	
	@Override
	public float getSpeed(LivingEntity entity) {
		// Returns the inherited speed field as is, without the point-ability or fatigue scaling
		// that getMaxSpeed applies.
		return this.speed;
	}

	//Can Fly Check
	private AbilityUseResult canFly(LivingEntity entity, IAbility ability) {
		IAbilityData abilityData = AbilityDataCapability.get(entity);
		NidhoggHeavyPointAbility guardPointAbility = abilityData.getEquippedAbility(NidhoggHeavyPointAbility.INSTANCE);
		NidhoggFlyPointAbility flyPointAbility = abilityData.getEquippedAbility(NidhoggFlyPointAbility.INSTANCE);
		// Because && binds before ||, this succeeds when either point ability is equipped and
		// continuous.
		if(guardPointAbility != null && guardPointAbility.isContinuous() || flyPointAbility != null && flyPointAbility.isContinuous()) {
			return AbilityUseResult.success();
		} else {
			return AbilityUseResult.fail(null);
		}
	}
	
}
