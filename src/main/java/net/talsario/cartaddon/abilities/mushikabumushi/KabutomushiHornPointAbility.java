/*
 * Defines a morph ability that, while its continuous state runs, turns the user into the
 * KABUTOMUSHI_HORN morph and applies nine attribute modifiers. Eight of these are distinct
 * objects, because one reach modifier is shared by two attributes. Each modifier is registered in
 * the constructor behind a predicate on the morph component, so the bonuses follow the morph
 * state. Start and end events of the continuous component switch propelled flight through the
 * user's flight passive. INSTANCE is the registration handle, and the modifiers below it are built
 * from that core.
 */
package net.talsario.cartaddon.abilities.mushikabumushi;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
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

public class KabutomushiHornPointAbility extends MorphAbility2 {

    /**
     * Pairs the kabutomushi_horn_point key in the cartaddon namespace with the shown text and no
     * second value. INSTANCE reads this array when it is built, so it must be declared above
     * INSTANCE.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kabutomushi_horn_point",
            ImmutablePair.of("Transforms the user into a half-pteranodon hybrid.", null)
    );

    public KabutomushiHornPointAbility(AbilityCore<KabutomushiHornPointAbility> core)
    {
        super(core);

        // The lambda ignores its entity argument and asks only the morph component. Passing it to
        // every registration gates all nine bonuses on the morph state.
        Predicate<LivingEntity> isMorphed = (e) -> this.morphComponent.isMorphed();

        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isMorphed); //Movement Speed
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isMorphed); //Armor
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isMorphed); //Punch Damage
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isMorphed); //Attack Speed
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isMorphed); //Jump Boost
        // The same REACH_MODIFIER object goes on both reach distance and attack range. The UUID
        // only has to be unique within each attribute, so each of the two gains 0.2.
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isMorphed); //Toughness
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER, isMorphed); //Fall Resistance

        // Ties flight to the continuity lifecycle. Start may enable flight, and end disables it.
        this.continuousComponent.addStartEvent(this::onContinuityStart).addEndEvent(this::onContinuityEnd);
    }

    /**
     * Enables propelled flight only when the user has ability data, holds the flight passive, and
     * that passive is not paused. Otherwise flight is left unchanged.
     */
    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        // Runs only when the world's remote flag is false, which is the server side, so the flight
        // state is changed there alone.
        if(!entity.field_70170_p.field_72995_K) {
            IAbilityData abilityDataProps = AbilityDataCapability.get(entity);
            if (abilityDataProps != null) {
                // Fetches the passive by its core and casts it to PropelledFlightAbility. The
                // result is null when the user lacks that passive, which skips enabling.
                PropelledFlightAbility kabutomushiFlightAbility = (PropelledFlightAbility) abilityDataProps.getPassiveAbility(KabutomushiFlightAbility.INSTANCE);
                if (kabutomushiFlightAbility != null && !kabutomushiFlightAbility.isPaused()) {
                    PropelledFlightAbility.enableFlight((PlayerEntity) entity);
                }
            }
        }
    }

    /**
     * The paused state is not consulted here. Any user holding the passive has flight disabled
     * when continuity ends, even if the start handler never enabled it.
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
     * Supplies the morph that MorphAbility2 applies. get() resolves the registry entry on each
     * call.
     */
    @Override
    public MorphInfo getTransformation() {
        return CartMorphs.KABUTOMUSHI_HORN.get();
    }

    /**
     * Registers the ability with its display name, category and a constructor reference as
     * factory. The advanced lines are tooltip text only: a cooldown value of 10, continuous use
     * and stat changes.
     */
    public static final AbilityCore<KabutomushiHornPointAbility> INSTANCE = new AbilityCore.Builder<>(
            "Kabutomushi Horn Point",
            AbilityCategory.DEVIL_FRUITS,
            KabutomushiHornPointAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
            		AbilityDescriptionLine.NEW_LINE,
            		CooldownComponent.getTooltip(10F),
                    ContinuousComponent.getTooltip(),
                    ChangeStatsComponent.getTooltip())
            .build();

    /**
     * MULTIPLY_BASE adds base times 0.002125, so a base of 0.1 gains 0.0002125. That is about a
     * sixth of the fly morph's 0.0125. This and every later modifier read INSTANCE in their
     * initializers, so they must stay below it, because static fields initialize in textual order.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_MOVEMENT_SPEED_UUID,
            INSTANCE,
            "Kabutomushi Horn Point Modifier",
            0.002125,
            AttributeModifier.Operation.MULTIPLY_BASE);

    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ARMOR_UUID,
            INSTANCE,
            "Kabutomushi Horn Point Modifier",
            8D,
            AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_STRENGTH_UUID,
            INSTANCE,
            "Kabutomushi Horn Point Modifier",
            6D,
            AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ATTACK_SPEED_UUID,
            INSTANCE,
            "Kabutomushi Horn Point Modifier",
            1D,
            AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_JUMP_BOOST_UUID,
            INSTANCE,
            "Kabutomushi Horn Point Modifier",
            4D,
            AttributeModifier.Operation.ADDITION);

    /**
     * 0.2F is a float literal widened to double, so the stored amount is slightly above 0.2 (about
     * 0.2000000030). Both attributes that share this modifier receive that value.
     */
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ATTACK_REACH_UUID,
            INSTANCE,
            "Kabutomushi Horn Point Reach Modifier",
            0.2F,
            AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_TOUGHNESS_UUID,
            INSTANCE,
            "Kabutomushi Horn Point Toughness Modifier",
            2D,
            AttributeModifier.Operation.ADDITION);

    /**
     * A flat +100, a fifth of the fly morph's 500. Its own name string tells it apart from this
     * ability's other modifiers.
     */
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_FALL_RESISTANCE_UUID,
            INSTANCE,
            "Kabutomushi Horn Point Fall Resistance Modifier",
            100D,
            AttributeModifier.Operation.ADDITION);
}
