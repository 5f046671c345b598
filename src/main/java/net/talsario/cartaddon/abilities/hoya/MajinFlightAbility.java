/*
 * Provides a passive propelled-flight ability that needs the MAJIN_CONTROL morph, through
 * RequireMorphComponent, and does its work only while the equipped Majin Control ability is
 * continuously active. onDuringPassive, getMaxSpeed and getAcceleration each repeat that active
 * check by reading the entity's ability data capability. While it is inactive, the speed and
 * acceleration hooks return 0. While it is active, players get their flight flag switched on and
 * an upward push near the floor. The inherited PropelledFlightAbility reads the overridden speed,
 * acceleration, height and base speed hooks.
 */
package net.talsario.cartaddon.abilities.hoya;

import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.IPlayerAbilities;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;

public class MajinFlightAbility extends PropelledFlightAbility
{	
    public static final AbilityCore<MajinFlightAbility> INSTANCE = new AbilityCore.Builder<MajinFlightAbility>("Majin Flight", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, MajinFlightAbility::new)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .build();

    private final RequireMorphComponent requireMorphComponent;

    public MajinFlightAbility(AbilityCore<MajinFlightAbility> core) {
        super(core);

        // The morph supplier's get() is resolved each time an instance is built, so the
        // MAJIN_CONTROL entry must already exist by then.
        this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.MAJIN_CONTROL.get());

        this.addComponents(this.requireMorphComponent);

        // Registered as this passive ability's during-passive hook.
        super.addDuringPassiveEvent(this::onDuringPassive);
    }

    private void onDuringPassive(LivingEntity entity)
    {
        // Non-player entities get no flag or lift here, though getMaxSpeed and getAcceleration
        // still run their own check for them.
        if (entity instanceof PlayerEntity)
        {
            PlayerEntity player = (PlayerEntity) entity;
            IAbilityData abilityDataProps = AbilityDataCapability.get(player);
            MajinControlAbility majinControlAbility = abilityDataProps.getEquippedAbility(MajinControlAbility.INSTANCE);

            double difference = DevilFruitHelper.getDifferenceToFloor(player);
            // getEquippedAbility gives null when Majin Control is not equipped, and the
            // short-circuit avoids dereferencing it. The Optional from getComponent is read with
            // get(), so the ability must carry a continuous component.
            boolean isMajinActive = majinControlAbility != null && majinControlAbility.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous();

            if (isMajinActive)
            {
                // The flag is only set when the cast capabilities report custom flight and the
                // flag is still off. Nothing in this class turns it back off.
                if (((IPlayerAbilities) player.field_71075_bZ).hasCustomFlight() && !player.field_71075_bZ.field_75100_b) {
                    player.field_71075_bZ.field_75100_b = true;
                }
                // Below one block from the floor, the motion gets (0, 1, 0) added and is then
                // scaled by (1, 0.25, 1). A vertical motion of 0 becomes 0.25, and -0.5 becomes
                // 0.125; x and z are unchanged.
                if (difference < 1.0D)
                {
                    player.func_213317_d(player.func_213322_ci().func_72441_c(0.0, 1, 0.0).func_216372_d(1.0, 1 * 0.25, 1.0));
                }
            }
        }
    }

    @Override
    public float getMaxSpeed(LivingEntity entity) {
        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        MajinControlAbility majinControlAbility = abilityDataProps.getEquippedAbility(MajinControlAbility.INSTANCE);

        // Same active check as in onDuringPassive. When it fails, the method falls through to
        // return 0.
        boolean isMajinActive = majinControlAbility != null && majinControlAbility.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous();

        if (isMajinActive) {
            // Returns 1.2 when func_70051_ag is true for the entity, otherwise 0.8.
            return entity.func_70051_ag() ? 1.2F : 0.8F;
        }

        return 0;
    }

    @Override
    protected float getAcceleration(LivingEntity entity) {
        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        MajinControlAbility majinControlAbility = abilityDataProps.getEquippedAbility(MajinControlAbility.INSTANCE);

        boolean isMajinActive = majinControlAbility != null && majinControlAbility.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous();

        if (isMajinActive) {
            // Returns 0.005 when func_70051_ag is true, otherwise 0.003. The values rise and fall
            // together with the max speeds above.
            return entity.func_70051_ag() ? 0.005F : 0.003F;
        }

        return 0;
    }

    @Override
    protected int getHeightDifference(LivingEntity entity) {
        // Fixed at 48 for every entity, whatever its state or morph.
        return 48;
    }

    @Override
    public float getSpeed(LivingEntity entity) {
        // Returns the inherited speed field unchanged instead of a value computed from the entity.
        return super.speed;
    }
}
