/*
 * Provides passive flight whose speed and acceleration depend on which of two point abilities is
 * equipped and running, and whose use check fails unless one of them is. getMaxSpeed,
 * getAcceleration and canFly each look up both abilities in the entity's ability data and test the
 * horn point one first, so its values win when both run. These methods override hooks of
 * PropelledFlightAbility, which also takes its height limit from getHeightDifference.
 */
package net.talsario.cartaddon.abilities.mushikabumushi;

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

public class KabutomushiFlightAbility extends PropelledFlightAbility {

	
	public static final AbilityCore<KabutomushiFlightAbility> INSTANCE = new AbilityCore.Builder<KabutomushiFlightAbility>(
			"Kabutomushi Flight",
			AbilityCategory.DEVIL_FRUITS,
			AbilityType.PASSIVE, 
			KabutomushiFlightAbility::new)
			.addDescriptionLine(
					new AbilityDescriptionLine.IDescriptionLine[] { 
							AbilityDescriptionLine.NEW_LINE,
							RequireMorphComponent.getTooltip()
					})
			.build();

	
	private final RequireMorphComponent requireMorphComponent;
	
	public KabutomushiFlightAbility(AbilityCore<KabutomushiFlightAbility> core) {
		super(core);
		this.requireMorphComponent = new RequireMorphComponent(this,
				CartMorphs.KABUTOMUSHI_FLY.get(),
				CartMorphs.KABUTOMUSHI_HORN.get());
		this.addComponents(this.requireMorphComponent);
		// With this check added, flight can only be used while one of the point abilities is
		// equipped and continuous.
		super.addCanUseCheck(this::canFly);
	}
		
	@Override
	public float getMaxSpeed(LivingEntity entity) {
		// The cap stays 0 when neither point ability is running.
		float maxSpeed = 0.0F;
		
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		KabutomushiHornPointAbility guardPointAbility = abilityDataProps.getEquippedAbility(KabutomushiHornPointAbility.INSTANCE);
		KabutomushiFlyPointAbility flyPointAbility = abilityDataProps.getEquippedAbility(KabutomushiFlyPointAbility.INSTANCE);
		
		// Sprinting doubles the cap: 0.85 against 0.425 with the horn point, and 0.95 against
		// 0.475 with the fly point.
		if(guardPointAbility != null && guardPointAbility.isContinuous()) {
			maxSpeed = entity.func_70051_ag() ? 0.85F : 0.425F;
		} else if(flyPointAbility != null && flyPointAbility.isContinuous()) {
			maxSpeed = entity.func_70051_ag() ? 0.95F : 0.475F;
		}
		
		EffectInstance fatigueEffectInstance = entity.func_70660_b(ModEffects.FATIGUE_EFFECT.get());
		// Fatigue divides the cap by one plus its amplifier, capped at 3. Amplifier 1 turns 0.95
		// into 0.475, and amplifier 5 counts as 3, so the cap is divided by 4.
		if (fatigueEffectInstance != null)
		   maxSpeed /= (1.0F + Math.min(fatigueEffectInstance.func_76458_c(), 3));
		
		return maxSpeed;
	}

	@Override
	protected float getAcceleration(LivingEntity entity) {
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		KabutomushiHornPointAbility guardPointAbility = abilityDataProps.getEquippedAbility(KabutomushiHornPointAbility.INSTANCE);
		KabutomushiFlyPointAbility flyPointAbility = abilityDataProps.getEquippedAbility(KabutomushiFlyPointAbility.INSTANCE);
		
        // Acceleration uses the same branch order, and sprinting doubles it, but fatigue does not
        // reduce it. With neither ability running it is 0.
        if(guardPointAbility != null && guardPointAbility.isContinuous()) {
            return entity.func_70051_ag() ? 0.005F : 0.0025F;
    	} else if(flyPointAbility != null && flyPointAbility.isContinuous()) {
            return entity.func_70051_ag() ? 0.008F : 0.004F;
        }
        return 0.0F;
	}
	
	@Override
	protected int getHeightDifference(LivingEntity entity) {
		// The height value is 50 plus whatever AbilityLimits.nonCombatFlightBonus returns for this
		// entity.
		return 50 + AbilityLimits.nonCombatFlightBonus(entity);
	}
	
	@Override
	public float getSpeed(LivingEntity entity) {
		// Returns the inherited speed field as it is, without the point-ability or fatigue scaling
		// used for the cap.
		return speed;
	}
	
	private AbilityUseResult canFly(LivingEntity entity, IAbility ability) {
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		KabutomushiHornPointAbility guardPointAbility = abilityDataProps.getEquippedAbility(KabutomushiHornPointAbility.INSTANCE);
		KabutomushiFlyPointAbility flyPointAbility = abilityDataProps.getEquippedAbility(KabutomushiFlyPointAbility.INSTANCE);
		// An equipped ability that is not continuous counts the same as an unequipped one, so both
		// cases end in the fail result.
		if((guardPointAbility != null && guardPointAbility.isContinuous()) ||
	       (flyPointAbility != null && flyPointAbility.isContinuous())) {
			return AbilityUseResult.success();
		}
		return AbilityUseResult.fail(null);
	}
}
