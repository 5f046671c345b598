/*
 * Defines a morph ability that, while its continuous state runs, turns the user into the
 * KABUTOMUSHI_FLY morph and raises eight attributes. The constructor registers each static
 * modifier with the stats component behind one predicate tied to the morph component, so the
 * bonuses follow the morph state. Start and end events of the continuous component switch
 * propelled flight on or off through the user's flight passive. INSTANCE is the registration
 * handle, and every modifier below is built from it.
 */
package net.talsario.cartaddon.abilities.mushikabumushi;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.PropelledFlightAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class KabutomushiFlyPointAbility extends MorphAbility2 {

    /**
     * Pairs the kabutomushi_fly_point key in the cartaddon namespace with the shown text and no
     * second value. INSTANCE reads this array when it is built, so it must stay declared above
     * INSTANCE.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kabutomushi_fly_point",
            ImmutablePair.of("Transforms the user into an mythical pegasus.", null)
    );

    public KabutomushiFlyPointAbility(AbilityCore<KabutomushiFlyPointAbility> core)
    {
        super(core);

        // The lambda ignores its entity argument and reads only the morph component. Every
        // modifier below is registered with it, so all eight bonuses are tied to whether the user
        // is currently morphed.
        Predicate<LivingEntity> isActive = (entity) -> this.morphComponent.isMorphed();

        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isActive); //Movement Speed
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isActive); //Armor
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isActive); //Punch Damage
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isActive); //Attack Speed
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isActive); //Jump Boost
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER, isActive); //Step Height
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isActive); //Toughness
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER, isActive); //Fall Resistance

        // Ties flight to the continuity lifecycle. Start may turn flight on, and end turns it off,
        // so the two handlers must stay paired.
        this.continuousComponent.addStartEvent(this::onContinuityStart).addEndEvent(this::onContinuityEnd);
    }

    /**
     * Turns on propelled flight only when the user has ability data, holds the flight passive, and
     * that passive is not paused. If any of these is missing, flight is left as it was.
     */
    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        // Runs only when the world's remote flag is false, which is the server side, so the flight
        // change happens once there.
        if(!entity.field_70170_p.field_72995_K) {
            IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
            if (abilityDataProps != null) {
                // Looks the passive up by its core and casts it to PropelledFlightAbility. A user
                // without that passive gets null and skips the enable step.
                PropelledFlightAbility kabutomushiFlightAbility = (PropelledFlightAbility) abilityDataProps.getPassiveAbility(KabutomushiFlightAbility.INSTANCE);
                if (kabutomushiFlightAbility != null && !kabutomushiFlightAbility.isPaused()) {
                    PropelledFlightAbility.enableFlight((PlayerEntity) entity);
                }
            }
        }
    }

    /**
     * Unlike the start handler, this one does not check whether the passive is paused. If the
     * passive exists at all, flight is disabled when continuity ends.
     */
    private void onContinuityEnd(LivingEntity entity, IAbility ability){
        if(!entity.field_70170_p.field_72995_K){
            IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
            if(abilityDataProps != null){
                PropelledFlightAbility kabutomushiFlightAbility = ((PropelledFlightAbility)abilityDataProps.getPassiveAbility(KabutomushiFlightAbility.INSTANCE));
                if(kabutomushiFlightAbility != null){
                    PropelledFlightAbility.disableFlight((PlayerEntity) entity);
                }
            }
        }
    }

    /**
     * Supplies the morph that MorphAbility2 applies. The registry entry is resolved through get()
     * on each call.
     */
    @Override
    public MorphInfo getTransformation() {
        return CartMorphs.KABUTOMUSHI_FLY.get();
    }

    /**
     * Registers the ability with its display name, category and a constructor reference as
     * factory. The advanced lines only build tooltip text (a cooldown value of 10, continuous use,
     * stat changes) and configure no component here.
     */
    public static final AbilityCore<KabutomushiFlyPointAbility> INSTANCE = new AbilityCore.Builder<>(
            "Kabutomushi Fly Point",
            AbilityCategory.DEVIL_FRUITS,
            KabutomushiFlyPointAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                AbilityDescriptionLine.NEW_LINE,
                CooldownComponent.getTooltip(10F),
                ContinuousComponent.getTooltip(),
                ChangeStatsComponent.getTooltip())
            .build();

    /**
     * MULTIPLY_BASE adds base times 0.0125, so a base of 0.1 gains 0.00125 and becomes 0.10125.
     * This and every later modifier read INSTANCE in their initializers, so they must stay below
     * it; static fields initialize in textual order, and a forward reference would not compile.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_MOVEMENT_SPEED_UUID,
            INSTANCE,
            "Kabutomushi Fly Point Modifier",
            0.0125F,
            AttributeModifier.Operation.MULTIPLY_BASE);

    /**
     * ADDITION adds the amount as is, here +6 armor. Each modifier uses a shared morph UUID from
     * AttributeHelper, and an attribute instance holds at most one modifier per UUID.
     */
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ARMOR_UUID,
            INSTANCE,
            "Kabutomushi Fly Point Modifier",
            6D,
            AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_STRENGTH_UUID,
            INSTANCE,
            "Kabutomushi Fly Point Modifier",
            4D,
            AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ATTACK_SPEED_UUID,
            INSTANCE,
            "Kabutomushi Fly Point Modifier",
            0.5D,
            AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_JUMP_BOOST_UUID,
            INSTANCE,
            "Kabutomushi Fly Point Modifier",
            3.5D,
            AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_STEP_HEIGHT_UUID,
            INSTANCE,
            "Kabutomushi Fly Point Modifier",
            1D,
            AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_TOUGHNESS_UUID,
            INSTANCE,
            "Kabutomushi Fly Point Toughness Modifier",
            1D,
            AttributeModifier.Operation.ADDITION);

    /**
     * A flat +500, five times the horn morph's 100. Its own name string tells it apart from the
     * other modifiers of this ability.
     */
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_FALL_RESISTANCE_UUID,
            INSTANCE,
            "Kabutomushi Fly Point Fall Resistance Modifier",
            500D,
            AttributeModifier.Operation.ADDITION);
}
