/*
 * Passive flight ability that requires the VAMPIRE_FLY morph and takes its speed from the
 * continuous state of the equipped VampireFlyPointAbility. getMaxSpeed and getAcceleration each
 * look that ability up through the entity's ability data, so when it is unequipped or not
 * continuous both return zero, while getHeightDifference sets the flight ceiling on its own.
 */
package net.talsario.cartaddon.abilities.battovampire;

import net.minecraft.entity.LivingEntity;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartMorphs;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class VampireFlightAbility extends PropelledFlightAbility {
    
    /**
     * requireMorphComponent is set by a field initializer, which Java runs right after super(core)
     * returns, so it is already built when added here.
     */
    public VampireFlightAbility(AbilityCore<VampireFlightAbility> core) {
        super(core);
        this.addComponents(this.requireMorphComponent);
    }
    
    public float getMaxSpeed(LivingEntity entity) {
        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        VampireFlyPointAbility flyPointAbility = abilityDataProps.getEquippedAbility(VampireFlyPointAbility.INSTANCE);
        // Example: with the fly point ability equipped and continuous, func_70051_ag() being true
        // gives 1.25 and false gives 0.75; unequipped or not continuous gives 0.
        if (flyPointAbility != null && flyPointAbility.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous()) {
            return entity.func_70051_ag() ? 1.25F : 0.75F;
        } else {
            return 0.0F;
        }
    }
    
    protected float getAcceleration(LivingEntity entity) {
        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        VampireFlyPointAbility flyPointAbility = abilityDataProps.getEquippedAbility(VampireFlyPointAbility.INSTANCE);
        if (flyPointAbility != null && flyPointAbility.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous()) {
            // Same gate as getMaxSpeed, giving 0.004 when func_70051_ag() is true and 0.002
            // otherwise.
            return entity.func_70051_ag() ? 0.004F : 0.002F;
        } else {
            return 0.0F;
        }
    }
    
    protected int getHeightDifference(LivingEntity entity) {
        // A base of 50 plus whatever AbilityLimits.nonCombatFlightBonus returns for this entity.
        return 50 + AbilityLimits.nonCombatFlightBonus(entity);
    }
    
    public float getSpeed(LivingEntity entity) {
        return super.speed;
    }

    public static final AbilityCore<VampireFlightAbility> INSTANCE = new AbilityCore.Builder("Vampire Flight", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, VampireFlightAbility::new)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .build();

    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.VAMPIRE_FLY.get());

}
