/*
 * Defines a passive propelled-flight ability that can be used only while NueAssaultPointAbility or
 * NueFlyPointAbility is equipped and continuous. Which of the two is active decides the top speed
 * and acceleration, and the assault form is checked first. The ability also needs the user to be
 * in one of the two nue morphs, and it scales its top speed down under the fatigue effect.
 */
package net.talsario.cartaddon.abilities.torinue;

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

public class NueFlightAbility extends PropelledFlightAbility {

	public NueFlightAbility(AbilityCore<NueFlightAbility> core) {
        super(core);
        
        // requireMorphComponent is an instance field, so it is already initialised here even
        // though it is declared at the bottom: instance initialisers run after super(core) returns
        // and before the rest of this body.
        super.addComponents(this.requireMorphComponent);
        
        super.addCanUseCheck(this::canFly);
    }

	/**
	 * For example, with assault continuous and func_70051_ag() true the base is 0.85; fatigue at
	 * func_76458_c() 1 gives 0.85 / 2 = 0.425, and a value of 5 is capped at 3, giving 0.85 / 4 =
	 * 0.2125. If neither form is continuous the result is 0.
	 */
	public float getMaxSpeed(LivingEntity entity) {	
		float maxSpeed = 0F;
		
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		
        NueAssaultPointAbility assaultPointAbility = abilityDataProps.getEquippedAbility(NueAssaultPointAbility.INSTANCE);
        NueFlyPointAbility flyPointAbility = abilityDataProps.getEquippedAbility(NueFlyPointAbility.INSTANCE);
        
        // Assault is checked first, so if both forms are continuous the assault values win.
        if (assaultPointAbility != null && assaultPointAbility.isContinuous()) {
            maxSpeed = entity.func_70051_ag() ? 0.85F : 0.425F;
        } else if (flyPointAbility != null && flyPointAbility.isContinuous()) {
            maxSpeed = entity.func_70051_ag() ? 0.95F : 0.475F;
        }
        
		
		EffectInstance fatigueEffectInstance = entity.func_70660_b(ModEffects.FATIGUE_EFFECT.get());
        if (fatigueEffectInstance != null)
            maxSpeed = maxSpeed / (1 + Math.min(fatigueEffectInstance.func_76458_c(), 3));
        
        return maxSpeed;
	}

	/**
	 * Uses the same branch order as getMaxSpeed, with the values halved when func_70051_ag() is
	 * false; it returns 0 when neither form is continuous.
	 */
	@Override
	protected float getAcceleration(LivingEntity entity) {
		
		IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		
        NueAssaultPointAbility assaultPointAbility = abilityDataProps.getEquippedAbility(NueAssaultPointAbility.INSTANCE);
        NueFlyPointAbility flyPointAbility = abilityDataProps.getEquippedAbility(NueFlyPointAbility.INSTANCE);
        
		if (assaultPointAbility != null && assaultPointAbility.isContinuous()) {        
			return entity.func_70051_ag() ? 0.005F : 0.0025F;    
		} else if (flyPointAbility != null && flyPointAbility.isContinuous()) {        
			return entity.func_70051_ag() ? 0.008F : 0.004F;    
		}
		
		return 0F;
	}

	@Override
	protected int getHeightDifference(LivingEntity entity) {        
		// The height limit is a base of 50 plus whatever AbilityLimits adds for this entity.
		return 50 + AbilityLimits.nonCombatFlightBonus(entity);
	}

	@Override
	public float getSpeed(LivingEntity entity) {      
		// Returns the inherited speed field unchanged instead of deriving a value per entity.
		return this.speed;
		
	}
	
    private AbilityUseResult canFly(LivingEntity entity, IAbility ability) {
    	
    	IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
		
        NueAssaultPointAbility assaultPointAbility = abilityDataProps.getEquippedAbility(NueAssaultPointAbility.INSTANCE);
        NueFlyPointAbility flyPointAbility = abilityDataProps.getEquippedAbility(NueFlyPointAbility.INSTANCE);
        
    	// && binds tighter than ||, so this passes when either form is both equipped and
    	// continuous.
    	if (assaultPointAbility != null && assaultPointAbility.isContinuous() || flyPointAbility != null && flyPointAbility.isContinuous()) {
            return AbilityUseResult.success();
        } else {
            // Fails with a null message, so no explanatory text is supplied to the user.
            return AbilityUseResult.fail((ITextComponent)null);
        }
    }
	
	
	
	/**
	 * Registered as PASSIVE, which is why NueAssaultPointAbility fetches it through
	 * getPassiveAbility.
	 */
	public static final AbilityCore<NueFlightAbility> INSTANCE = (new AbilityCore.Builder<>("Nue Flight", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, NueFlightAbility::new))
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip()).build();
    
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.NUE_FLY.get(), CartMorphs.NUE_ASSAULT.get());

}
