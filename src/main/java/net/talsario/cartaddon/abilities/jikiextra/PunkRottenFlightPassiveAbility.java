/*
 * Gives propelled flight that works only while the user is in the Punk Rotten morph and the
 * equipped PunkRottenAbility's continuous component is running. Its speed and acceleration both
 * drop to zero once that component stops, so the phase of the main ability controls flight. On
 * each passive tick for a player, it sets the player's field_75100_b flag when custom flight is
 * present and applies the lift from the ground. Use is refused while the equipped
 * SlamGibsonAbility is charging.
 */
package net.talsario.cartaddon.abilities.jikiextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.init.CartMorphs;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.IPlayerAbilities;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class PunkRottenFlightPassiveAbility extends PropelledFlightAbility
{

    public PunkRottenFlightPassiveAbility(AbilityCore<PunkRottenFlightPassiveAbility> core)
    {
        super(core);

        super.addComponents(this.requireMorphComponent);

        super.addCanUseCheck(this::canFly);
        super.addDuringPassiveEvent(this::onDuringPassive);
    }

    /**
     * This instance field is set before the constructor body runs, after super(core) returns. That
     * means it is already non-null when it is added as a component.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this,
            CartMorphs.PUNK_ROTTEN.get());

    private void onDuringPassive(LivingEntity entity)
    {
        if (entity instanceof PlayerEntity)
        {
            PlayerEntity player = (PlayerEntity) entity;
            IAbilityData abilityDataProps = AbilityDataCapability.get(player);
            // The equipped ability is looked up again on every tick. If PunkRottenAbility is not
            // equipped the result is null, and flight counts as inactive.
            PunkRottenAbility punkRottenAbility = abilityDataProps.getEquippedAbility(PunkRottenAbility.INSTANCE);
            double difference = DevilFruitHelper.getDifferenceToFloor(player);
            boolean isFlightActive = punkRottenAbility != null && punkRottenAbility
                    .getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous();
            if (isFlightActive)
            {
                // The flag is only written when it is currently false, so it is not reassigned on
                // every tick.
                if (((IPlayerAbilities) player.field_71075_bZ).hasCustomFlight() && !player.field_71075_bZ.field_75100_b)
                {
                    player.field_71075_bZ.field_75100_b = true;
                }
                // Lift the player off the ground when standing too close to it
                if (difference < 1D)
                {
                    // This runs on every passive tick in which the gap to the floor is under 1,
                    // and it keeps pushing until that gap is reached.
                    player.func_213317_d(player.func_213322_ci().func_72441_c(0, 1D, 0)
                            .func_216372_d(1D, 0.35D, 1D));
                }
            }
        }
    }

    @Override
    public float getMaxSpeed(LivingEntity entity)
    {
        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        PunkRottenAbility punkRottenAbility = abilityDataProps.getEquippedAbility(PunkRottenAbility.INSTANCE);
        if (punkRottenAbility != null && punkRottenAbility.getComponent(ModAbilityKeys.CONTINUOUS).get()
                .isContinuous())
        {
            // Maximum speed doubles from 0.35 to 0.7 when func_70051_ag returns true, and is 0
            // when the phase is not running.
            return entity.func_70051_ag() ? 0.7F : 0.35F;
        }
        return 0F;
    }

    @Override
    protected float getAcceleration(LivingEntity entity)
    {
        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        PunkRottenAbility punkRottenAbility = abilityDataProps.getEquippedAbility(PunkRottenAbility.INSTANCE);
        if (punkRottenAbility != null && punkRottenAbility.getComponent(ModAbilityKeys.CONTINUOUS).get()
                .isContinuous())
        {
            // Acceleration follows the same rule, 0.0025 or 0.005, so at either setting the
            // maximum speed is 140 times the acceleration.
            return entity.func_70051_ag() ? 0.005F : 0.0025F;
        }
        return 0F;
    }

    @Override
    protected int getHeightDifference(LivingEntity entity) {
        // This returns a fixed 30 for every entity.
        return 30;
    }

    @Override
    public float getSpeed(LivingEntity entity)
    {
        // This returns the inherited speed field unchanged.
        return super.speed;
    }

    private AbilityUseResult canFly(LivingEntity entity, IAbility ability)
    {
        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        SlamGibsonAbility slamGibsonAbility = abilityDataProps.getEquippedAbility(SlamGibsonAbility.INSTANCE);
        // A charging Slam Gibson fails the check with a null message, so no reason text is given.
        return slamGibsonAbility != null && slamGibsonAbility.isCharging() ? AbilityUseResult.fail(null) : AbilityUseResult.success();
    }

    public static final AbilityCore<PunkRottenFlightPassiveAbility> INSTANCE = new AbilityCore.Builder<PunkRottenFlightPassiveAbility>(
            "Punk Rotten Flight", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, PunkRottenFlightPassiveAbility::new)
                    .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
                    .build();
}
