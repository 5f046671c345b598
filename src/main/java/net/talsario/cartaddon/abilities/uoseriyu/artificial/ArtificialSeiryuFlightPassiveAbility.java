/*
 * A passive propelled-flight ability tied to the CartMorphs.SEIRYU_FLY morph, whose flight values
 * depend on other equipped abilities. The passive tick, max speed and acceleration each look up
 * ArtificialSeiryuFlyPointAbility in the entity's ability data. They give flight values only while
 * that ability's continuous component is active. getSpeed instead checks
 * ArtificialSeiryuChompAbility and raises speed while the bite is held. The height limit is 75
 * plus AbilityLimits.nonCombatFlightBonus.
 */
package net.talsario.cartaddon.abilities.uoseriyu.artificial;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartMorphs;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.IPlayerAbilities;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class ArtificialSeiryuFlightPassiveAbility extends PropelledFlightAbility {
	
    private final RequireMorphComponent requireMorphComponent;

    /**
     * The morph requirement is the only component added here; the other flight behaviour comes
     * from PropelledFlightAbility.
     */
    public ArtificialSeiryuFlightPassiveAbility(AbilityCore<ArtificialSeiryuFlightPassiveAbility> core) {
        super(core);
        
        this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.SEIRYU_FLY.get(), new MorphInfo[0]);
        super.addComponents(new AbilityComponent[] {this.requireMorphComponent});
        super.addDuringPassiveEvent(this::onDuringPassive);
        
    }
    
    // Passive
    private void onDuringPassive(LivingEntity entity) {
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;

            IAbilityData abilityDataProps = (IAbilityData) AbilityDataCapability.get(player);
            ArtificialSeiryuFlyPointAbility seiryuFlyPointAbility = abilityDataProps.getEquippedAbility(ArtificialSeiryuFlyPointAbility.INSTANCE);
            double difference = DevilFruitHelper.getDifferenceToFloor(player);

            boolean isFlightActive = seiryuFlyPointAbility != null ? seiryuFlyPointAbility.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous() : false;
            if (isFlightActive) {

                // Sets the flag only when the capability reports custom flight and the flag is
                // still off, so it is not rewritten on every tick.
                if (((IPlayerAbilities) player.field_71075_bZ).hasCustomFlight() && !player.field_71075_bZ.field_75100_b) {
                    player.field_71075_bZ.field_75100_b = true;
                }
                // Changes vertical motion only when the floor is less than 1.0 away, as measured
                // by DevilFruitHelper.getDifferenceToFloor.
                if (difference < 1.0) {
                    player.func_213317_d(player.func_213322_ci().func_72441_c(0, 1.0, 0).func_216372_d(1.0, 0.35, 1.0));
                }
            }
        }
    }

    /**
     * Returns 0.0F unless the fly-point ability is equipped and continuous. Otherwise it returns
     * 1.05F when the entity's boolean check holds and 0.7F when it does not.
     */
    public float getMaxSpeed(LivingEntity entity) {
        IAbilityData abilityDataProps = (IAbilityData) AbilityDataCapability.get(entity);
        ArtificialSeiryuFlyPointAbility seiryuFlyPointAbility = abilityDataProps.getEquippedAbility(ArtificialSeiryuFlyPointAbility.INSTANCE);

        return seiryuFlyPointAbility != null && seiryuFlyPointAbility.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous() ? (entity.func_70051_ag() ? 1.05F : 0.7F) : 0.0F;
    }

    /**
     * Uses the same gating and entity check as getMaxSpeed, giving 0.0085F or 0.0035F, and 0.0F
     * when fly-point flight is off.
     */
    protected float getAcceleration(LivingEntity entity) {
        IAbilityData abilityDataProps = (IAbilityData) AbilityDataCapability.get(entity);
        ArtificialSeiryuFlyPointAbility seiryuFlyPointAbility = abilityDataProps.getEquippedAbility(ArtificialSeiryuFlyPointAbility.INSTANCE);
        return seiryuFlyPointAbility != null && seiryuFlyPointAbility.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous() ? (entity.func_70051_ag() ? 0.0085F : 0.0035F) : 0.0F;
    }

    /**
     * Base limit of 75 plus a bonus. For example, a bonus of 0 gives 75 and a bonus of 10 gives
     * 85.
     */
    protected int getHeightDifference(LivingEntity entity) {
        return 75 + AbilityLimits.nonCombatFlightBonus(entity);
    }

    /**
     * While the chomp ability's continuity runs, this sets the entity field to 0.85F, adds 1.0 to
     * the inherited speed field and returns the result. The field keeps the raised value, so each
     * call during one bite adds another 1.0.
     */
    public float getSpeed(LivingEntity entity) {
        ArtificialSeiryuChompAbility artificialSeiryuChompAbility = ((IAbilityData) AbilityDataCapability.get(entity)).getEquippedAbility(ArtificialSeiryuChompAbility.INSTANCE);

        if (artificialSeiryuChompAbility != null && artificialSeiryuChompAbility.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous()) {
        	entity.field_191988_bg = 0.85F;
            return super.speed += 1.0F;
        } else  {
            return super.speed;
        }
    }
	
	public static final AbilityCore<ArtificialSeiryuFlightPassiveAbility> INSTANCE = (new AbilityCore.Builder(
			"Artificial Seiryu Flight", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, ArtificialSeiryuFlightPassiveAbility::new))
				.addDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
						AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip() })
					.build();
	
}
