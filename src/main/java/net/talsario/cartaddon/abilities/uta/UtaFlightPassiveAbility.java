/*
 * Provides passive propelled flight that only works while the Melody Surf or Aria Knight Form
 * morph is active. On each passive tick, a player whose Melody Surf is continuous gets the flight
 * flag set and, when close to the floor, a vertical motion adjustment. The speed and acceleration
 * overrides pick their values from whichever of the two abilities is continuous, checking Melody
 * Surf first. With neither active both return 0, and fatigue lowers the maximum speed further. The
 * height limit is 64 plus the non-combat flight bonus.
 */
package net.talsario.cartaddon.abilities.uta;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartMorphs;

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
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class UtaFlightPassiveAbility extends PropelledFlightAbility {

    public static final AbilityCore<UtaFlightPassiveAbility> INSTANCE = new AbilityCore.Builder<UtaFlightPassiveAbility>("Uta Flight",
            AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, UtaFlightPassiveAbility::new)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .build();

    /**
     * Gates the ability on either of the two morphs.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.MELODY_SURF.get(), CartMorphs.ARIA_KNIGHT_FORM.get());

    public UtaFlightPassiveAbility(AbilityCore<UtaFlightPassiveAbility> core) {
        super(core);
        this.addComponents(this.requireMorphComponent);
        super.addDuringPassiveEvent(this::onDuringPassive);
    }

    private void onDuringPassive(LivingEntity entity) {
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity)entity;
            IAbilityData abilityDataProps = AbilityDataCapability.get(player);
            MelodySurfAbility flyAbility = abilityDataProps.getEquippedAbility(MelodySurfAbility.INSTANCE);
            double difference =  DevilFruitHelper.getDifferenceToFloor(player);
            // Checks for null before reading the continuous component, so a player without Melody
            // Surf equipped never dereferences it. Aria Knight Form alone does not trigger this
            // tick logic.
            boolean surfActive = flyAbility != null && flyAbility.getComponent(ModAbilityKeys.CONTINUOUS).get().isContinuous();
            
            if (surfActive) {
                // Sets the flag only when hasCustomFlight reports true and the flag is still
                // false.
                if (((IPlayerAbilities)player.field_71075_bZ).hasCustomFlight()&& !player.field_71075_bZ.field_75100_b) {
                    player.field_71075_bZ.field_75100_b = true;
                }
                // Below one unit above the floor, the motion is rebuilt from the current one. The
                // x and z factors of 1 leave horizontal movement unchanged, so only the vertical
                // part is reshaped.
                if (difference < 1.0) {
                    player.func_213317_d(player.func_213322_ci().func_72441_c(0.0D, 1.0D, 0.0D).func_216372_d(1.0D, 0.25D, 1.0D));
                }
            }
        }
    }

    @Override
    public float getMaxSpeed(LivingEntity entity) {
        // Stays 0 when neither ability is continuous, which gives no flight speed.
        float maxSpeed = 0.0f;
        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        MelodySurfAbility surfAbility = abilityDataProps.getEquippedAbility(MelodySurfAbility.INSTANCE);
        AriaKnightFormAbility knightFormAbility = abilityDataProps.getEquippedAbility(AriaKnightFormAbility.INSTANCE);
        
        // Melody Surf wins when both are continuous. The first value of each pair applies when
        // func_70051_ag is true and is double the second.
        if (surfAbility != null && surfAbility.isContinuous()) maxSpeed = entity.func_70051_ag() ? 0.6f : 0.3f;
        else if (knightFormAbility != null && knightFormAbility.isContinuous()) maxSpeed = entity.func_70051_ag() ? 0.7f : 0.35f;
        
        EffectInstance fatigueEffectInstance = entity.func_70660_b(ModEffects.FATIGUE_EFFECT.get());
        if (fatigueEffectInstance != null) {
            // The divisor is 1 plus the value from func_76458_c, capped at 3. For example, Melody
            // Surf at 0.6 with a value of 1 gives 0.6 / 2 = 0.3, and any value of 3 or more
            // divides by 4.
            maxSpeed /= 1.0f + Math.min(fatigueEffectInstance.func_76458_c(), 3.0f);
        }
        return maxSpeed;
    }

    
    @Override
    protected float getAcceleration(LivingEntity entity) {
        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
        MelodySurfAbility surfAbility = abilityDataProps.getEquippedAbility(MelodySurfAbility.INSTANCE);
        AriaKnightFormAbility knightFormAbility = abilityDataProps.getEquippedAbility(AriaKnightFormAbility.INSTANCE);
        
        // Uses the same precedence and doubling as getMaxSpeed, and falls back to 0 when neither
        // ability is continuous.
        if (surfAbility != null && surfAbility.isContinuous()) return entity.func_70051_ag() ? 0.004f : 0.002f;
        if (knightFormAbility != null && knightFormAbility.isContinuous()) return entity.func_70051_ag() ? 0.006f : 0.003f;
        return 0f;
    }

    @Override
    protected int getHeightDifference(LivingEntity entity) {
        // The height limit grows with the entity's non-combat flight bonus from AbilityLimits.
        return 64 + AbilityLimits.nonCombatFlightBonus(entity);
    }

    @Override
    public float getSpeed(LivingEntity entity) {
        // Returns the inherited speed field unchanged.
        return this.speed;
    }
	
}
