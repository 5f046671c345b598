/*
 * Provides passive flight whose limits depend on which of two point abilities is running. canFly,
 * getMaxSpeed and getAcceleration each look up the equipped PegasusGuardPointAbility and
 * PegasusFlyPointAbility and check the guard ability first, so when both are continuous the guard
 * values win. When neither is continuous, canFly fails and both speed and acceleration come out as
 * 0. Fatigue further divides the top speed, and the height limit is 50 plus a bonus from
 * AbilityLimits.
 */
package net.talsario.cartaddon.abilities.umapegasus;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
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

public class PegasusFlightAbility extends PropelledFlightAbility
{
	public static final AbilityCore<PegasusFlightAbility> INSTANCE = new AbilityCore.Builder("Pegasus Flight", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, PegasusFlightAbility::new)
			.addDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					RequireMorphComponent.getTooltip()
			).build();
	
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.PEGASUS_FLY.get(), CartMorphs.PEGASUS_GUARD.get());
	
	public PegasusFlightAbility(AbilityCore<PegasusFlightAbility> core) {
		super(core);
		this.addComponents(this.requireMorphComponent);
		// Flight is usable only while canFly succeeds, that is, while one of the two point
		// abilities is continuous.
		super.addCanUseCheck(this::canFly);
	}
	
	public float getMaxSpeed(LivingEntity entity) {
		float maxSpeed = 0F;
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		PegasusGuardPointAbility guardPointAbility = abilityDataProps.getEquippedAbility(PegasusGuardPointAbility.INSTANCE);
		PegasusFlyPointAbility flyPointAbility = abilityDataProps.getEquippedAbility(PegasusFlyPointAbility.INSTANCE);
		
		if(guardPointAbility != null && guardPointAbility.isContinuous()) {
			// When func_70051_ag() is true the cap doubles: 0.85 instead of 0.425 with the guard
			// point, and 0.95 instead of 0.475 with the fly point.
			maxSpeed = entity.func_70051_ag() ? 0.85F : 0.425F;
		} else if(flyPointAbility != null && flyPointAbility.isContinuous()) {
			maxSpeed = entity.func_70051_ag() ? 0.95F : 0.475F;
		}
		
		EffectInstance fatigueEffectInstance = (EffectInstance)entity.func_70660_b(ModEffects.FATIGUE_EFFECT.get());
		if(fatigueEffectInstance != null) {
			// The divisor is 1 plus the fatigue value, capped at 3. For example, a value of 1
			// turns 0.95 into 0.475, while a value of 5 is capped to 3 and turns 0.95 into 0.2375.
			maxSpeed /= 1.0F + Math.min((float)fatigueEffectInstance.func_76458_c(), 3.0F);
		}
		return maxSpeed;
	}
	
	protected float getAcceleration(LivingEntity entity) {
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		PegasusGuardPointAbility guardPointAbility = abilityDataProps.getEquippedAbility(PegasusGuardPointAbility.INSTANCE);
		PegasusFlyPointAbility flyPointAbility = abilityDataProps.getEquippedAbility(PegasusFlyPointAbility.INSTANCE);
		
		if(guardPointAbility != null && guardPointAbility.isContinuous()) {
			// The guard point accelerates more slowly than the fly point (0.005 against 0.008),
			// and both rates halve when func_70051_ag() is false.
			return entity.func_70051_ag() ? 0.005F : 0.0025F;
		} else if(flyPointAbility != null && flyPointAbility.isContinuous()) {
			return entity.func_70051_ag() ? 0.008F : 0.004F;
		}
		// Returning 0 here matches the case in which canFly rejects use.
		return 0;
	}
	
	protected int getHeightDifference(LivingEntity entity) {
		// With a bonus of 0 the value is 50; any bonus from nonCombatFlightBonus adds on top of
		// that.
		return 50 + AbilityLimits.nonCombatFlightBonus(entity);
	}
	
	public float getSpeed(LivingEntity entity) {
		// This returns the inherited speed field as it is, without clamping it to getMaxSpeed.
		return this.speed;
	}
	
	private AbilityUseResult canFly(LivingEntity entity, IAbility ability) {
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		PegasusGuardPointAbility guardPointAbility = abilityDataProps.getEquippedAbility(PegasusGuardPointAbility.INSTANCE);
		PegasusFlyPointAbility flyPointAbility = abilityDataProps.getEquippedAbility(PegasusFlyPointAbility.INSTANCE);
		
		// The check succeeds if either point ability is equipped and continuous; otherwise it
		// fails with a null message component.
		return (guardPointAbility != null && guardPointAbility.isContinuous()) || (flyPointAbility != null && flyPointAbility.isContinuous()) ? AbilityUseResult.success() : AbilityUseResult.fail((ITextComponent)null);
	}
}
