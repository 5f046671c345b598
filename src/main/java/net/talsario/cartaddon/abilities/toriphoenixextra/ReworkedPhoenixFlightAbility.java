package net.talsario.cartaddon.abilities.toriphoenixextra;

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
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * Passive flight, usable only while a phoenix form is continuous. Speed and acceleration depend
 * on which form is active.
 */
public class ReworkedPhoenixFlightAbility extends PropelledFlightAbility {
    public static final AbilityCore<ReworkedPhoenixFlightAbility> INSTANCE = new AbilityCore.Builder<ReworkedPhoenixFlightAbility>("Phoenix Flight", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, ReworkedPhoenixFlightAbility::new)
            .build();

    public ReworkedPhoenixFlightAbility(AbilityCore<ReworkedPhoenixFlightAbility> core) {
        super(core);
        super.addCanUseCheck(this::canFly);
        super.addDuringPassiveEvent(this::onDuringPassive);
    }

    private void onDuringPassive(LivingEntity entity) {
        if(entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity)entity;
            // Custom flight turns the vanilla flying flag on while a form is active.
            if(this.isFormActive(player) && ((IPlayerAbilities)player.field_71075_bZ).hasCustomFlight() && !player.field_71075_bZ.field_75100_b)
                player.field_71075_bZ.field_75100_b = true;
        }
    }

    @Override
    public float getMaxSpeed(LivingEntity entity) {
        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        ReworkedPhoenixAssaultPointAbility assaultPointAbility = abilityDataProps.getEquippedAbility(ReworkedPhoenixAssaultPointAbility.INSTANCE);
        ReworkedPhoenixFlyPointAbility flyPointAbility = abilityDataProps.getEquippedAbility(ReworkedPhoenixFlyPointAbility.INSTANCE);

        float maxSpeed = 0.0F;
        if(assaultPointAbility != null && assaultPointAbility.isContinuous())
            maxSpeed = entity.func_70051_ag() ? 0.8F : 0.4F;
        else if(flyPointAbility != null && flyPointAbility.isContinuous())
            maxSpeed = entity.func_70051_ag() ? 1.0F : 0.45F;

        // Fatigue divides the speed by 1 plus its amplifier, capped at 3.
        EffectInstance fatigueEffectInstance = entity.func_70660_b(ModEffects.FATIGUE_EFFECT.get());
        if(fatigueEffectInstance != null)
            maxSpeed /= 1.0F + Math.min((float)fatigueEffectInstance.func_76458_c(), 3.0F);

        return maxSpeed;
    }

    @Override
    protected float getAcceleration(LivingEntity entity) {
        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        ReworkedPhoenixAssaultPointAbility assaultPointAbility = abilityDataProps.getEquippedAbility(ReworkedPhoenixAssaultPointAbility.INSTANCE);
        ReworkedPhoenixFlyPointAbility flyPointAbility = abilityDataProps.getEquippedAbility(ReworkedPhoenixFlyPointAbility.INSTANCE);

        if(assaultPointAbility != null && assaultPointAbility.isContinuous())
            return entity.func_70051_ag() ? 0.005F : 0.0025F;
        if(flyPointAbility != null && flyPointAbility.isContinuous())
            return entity.func_70051_ag() ? 0.008F : 0.004F;
        return 0.0F;
    }

    /**
     * The allowed height gap is 50 plus AbilityLimits.nonCombatFlightBonus for this entity.
     */
    @Override
    protected int getHeightDifference(LivingEntity entity)
    { return 50 + AbilityLimits.nonCombatFlightBonus(entity); }

    private boolean isFormActive(LivingEntity entity) {
        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        ReworkedPhoenixAssaultPointAbility assaultPointAbility = abilityDataProps.getEquippedAbility(ReworkedPhoenixAssaultPointAbility.INSTANCE);
        ReworkedPhoenixFlyPointAbility flyPointAbility = abilityDataProps.getEquippedAbility(ReworkedPhoenixFlyPointAbility.INSTANCE);
        return (assaultPointAbility != null && assaultPointAbility.isContinuous()) || (flyPointAbility != null && flyPointAbility.isContinuous());
    }

    private AbilityUseResult canFly(LivingEntity entity, IAbility ability) {
        return this.isFormActive(entity) ? AbilityUseResult.success() : AbilityUseResult.fail(null);
    }
}
