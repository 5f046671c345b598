/*
 * Provides propelled flight that works only while the KirinHeavyPointAbility or the
 * KirinFlyPointAbility is equipped and continuous, and only in the fly or heavy-alt morph. canFly
 * is registered as a use check in the constructor and reads the same two point abilities that
 * getMaxSpeed and getAcceleration use to size the flight. Where both points are continuous, the
 * heavy point's values win in each method.
 */
package net.talsario.cartaddon.abilities.ryukirin;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartMorphs;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class KirinFlightAbility extends PropelledFlightAbility {
    public static final AbilityCore<KirinFlightAbility> INSTANCE = new AbilityCore.Builder<>(
            "Kirin Flight", 
            AbilityCategory.DEVIL_FRUITS, 
            AbilityType.PASSIVE, 
            KirinFlightAbility::new
        ).build();

    /**
     * Allows only two morphs, unlike the three the other Kirin abilities accept, so KIRIN_HEAVY
     * alone cannot fly.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this,
		CartMorphs.KIRIN_FLY.get(),
		CartMorphs.KIRIN_HEAVY_ALT.get()
	);

    public KirinFlightAbility(AbilityCore<KirinFlightAbility> core) {
        super(core);
        this.addComponents(this.requireMorphComponent);
        // Runs alongside the morph requirement, and both must pass before flight can be used.
        super.addCanUseCheck(this::canFly);
    }

    @Override
    public float getMaxSpeed(LivingEntity entity) {
        float maxSpeed = 0.0F;

        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        KirinHeavyPointAbility assaultPointAbility = abilityDataProps.getEquippedAbility(KirinHeavyPointAbility.INSTANCE);
        KirinFlyPointAbility flyPointAbility = abilityDataProps.getEquippedAbility(KirinFlyPointAbility.INSTANCE);
        
        // When func_70051_ag() is true, the cap is double the base value. The heavy point is
        // checked first, so it overrides the fly point when both are active.
        if (assaultPointAbility != null && assaultPointAbility.isContinuous()) {
            maxSpeed = entity.func_70051_ag() ? 0.85F : 0.425F;
        } else if (flyPointAbility != null && flyPointAbility.isContinuous()) {
            maxSpeed = entity.func_70051_ag() ? 0.95F : 0.475F;
        }

        EffectInstance fatigueEffectInstance = entity.func_70660_b(ModEffects.FATIGUE_EFFECT.get());
        if (fatigueEffectInstance != null) {
            // Fatigue divides the cap by 1 plus func_76458_c(), clamped at 3. For example, 0.95
            // with a value of 1 gives 0.475, and any value of 3 or more divides by 4, giving
            // 0.2375.
            maxSpeed = maxSpeed / (1.0F + Math.min(fatigueEffectInstance.func_76458_c(), 3.0F));
        }

        // Stays 0 when neither point is continuous, which matches the case canFly rejects.
        return maxSpeed;
    }

    @Override
    protected float getAcceleration(LivingEntity entity) {
        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        KirinHeavyPointAbility assaultPointAbility = abilityDataProps.getEquippedAbility(KirinHeavyPointAbility.INSTANCE);
        KirinFlyPointAbility flyPointAbility = abilityDataProps.getEquippedAbility(KirinFlyPointAbility.INSTANCE);
        
        if (assaultPointAbility != null && assaultPointAbility.isContinuous()) {
            // These rates follow the same point order and the same doubling on func_70051_ag() as
            // getMaxSpeed, but fatigue is not applied here.
            return entity.func_70051_ag() ? 0.005F : 0.0025F;
        } else if (flyPointAbility != null && flyPointAbility.isContinuous()) {
            return entity.func_70051_ag() ? 0.008F : 0.004F;
        }
        return 0.0F;
    }

    @Override
    protected int getHeightDifference(LivingEntity entity) {
        // The base height of 50 is raised by whatever AbilityLimits.nonCombatFlightBonus returns
        // for the entity.
        return 50 + AbilityLimits.nonCombatFlightBonus(entity);
    }

    @Override
    public float getSpeed(LivingEntity entity) {
        // Returns the inherited speed field unchanged, without the point or fatigue scaling used
        // for the caps.
        return this.speed;
    }

    private AbilityUseResult canFly(LivingEntity entity, IAbility ability) {
        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        KirinHeavyPointAbility assaultPointAbility = abilityDataProps.getEquippedAbility(KirinHeavyPointAbility.INSTANCE);
        KirinFlyPointAbility flyPointAbility = abilityDataProps.getEquippedAbility(KirinFlyPointAbility.INSTANCE);
        
        if ((assaultPointAbility == null || !assaultPointAbility.isContinuous()) && 
            (flyPointAbility == null || !flyPointAbility.isContinuous())) {
            // Fails with a null message when neither point ability is equipped in a continuous
            // state.
            return AbilityUseResult.fail(null);
        }
        
        return AbilityUseResult.success();
    }
}
