/*
 * Defines a morph ability that, while its continuity runs, turns the user into the SUZUMEBACHI_FLY
 * morph and raises eight stats through the inherited stats component. The same predicate on the
 * morph component gates every modifier, so the bonuses follow the morph state. Start and end hooks
 * on the continuous component switch the player's propelled flight on and off, but only when the
 * player also owns the SuzumebachiFlightAbility passive. The static INSTANCE core builds new
 * instances through the constructor reference. The modifier fields read INSTANCE, which fixes the
 * order the statics are declared in.
 */
package net.talsario.cartaddon.abilities.mushisuzumebachi;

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

public class SuzumebachiFlyPointAbility extends MorphAbility2 {

    /**
     * Registered once when the class loads. It must stay declared above INSTANCE, whose builder
     * reads it, because a simple-name forward reference in a static initializer does not compile.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "suzumebachi_fly_point",
            ImmutablePair.of("Transforms the user into an mythical pegasus.", null));

    public SuzumebachiFlyPointAbility(AbilityCore<SuzumebachiFlyPointAbility> core) {
        super(core);
        // The lambda ignores its argument and asks this ability's own morph component. Every
        // modifier below therefore depends on this morph being active, not on the entity the stats
        // component is checking.
        Predicate<LivingEntity> isActive = e -> super.morphComponent.isMorphed();
        // Eight attribute and modifier pairs; the modifiers are static fields built from INSTANCE
        // further down.
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER, isActive);
        // Both hooks are chained on the continuous component, so flight is granted when continuity
        // starts and withdrawn when it ends.
        this.continuousComponent.addStartEvent(this::onContinuityStart).addEndEvent(this::onContinuityEnd);
    }

    /**
     * Runs when continuity starts. It returns at once when the world flag checked first is set.
     * Otherwise it looks up the user's ability data and enables propelled flight only if the
     * flight passive is owned and not paused.
     */
    private void onContinuityStart(LivingEntity entity, IAbility data) {
        if (entity.field_70170_p.field_72995_K)
            return;

        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);

        // No capability means no flight change, while the morph still applies.
        if (abilityDataProps != null) {
            // The cast assumes the stored passive is a PropelledFlightAbility. A null result,
            // meaning the passive is not owned, skips flight.
            PropelledFlightAbility suzumebachiFlightAbility = (PropelledFlightAbility) abilityDataProps.getPassiveAbility(SuzumebachiFlightAbility.INSTANCE);
            if (suzumebachiFlightAbility != null && !suzumebachiFlightAbility.isPaused()) {
                // The entity is cast to PlayerEntity, so this hook expects the user to be a
                // player. With the flight passive paused, the user morphs without flight.
                PropelledFlightAbility.enableFlight((PlayerEntity) entity);
            }
        }
    }
    /**
     * Mirrors the start hook but skips the paused check. Flight is disabled whenever the passive
     * is owned, so ending the morph removes flight even if the passive was paused meanwhile.
     */
    private void onContinuityEnd(LivingEntity entity, IAbility data) {
        if (entity.field_70170_p.field_72995_K)
            return;

        IAbilityData abilityDataProps = AbilityDataCapability.get(entity);

        if (abilityDataProps != null) {
            PropelledFlightAbility suzumebachiFlightAbility = (PropelledFlightAbility) abilityDataProps.getPassiveAbility(SuzumebachiFlightAbility.INSTANCE);
            if (suzumebachiFlightAbility != null) {
                PropelledFlightAbility.disableFlight((PlayerEntity) entity);
            }
        }
    }

    @Override
    public MorphInfo getTransformation() {
        // Supplies the morph that the inherited morph component applies; the registry object is
        // resolved on each call.
        return CartMorphs.SUZUMEBACHI_FLY.get();
    }

    /**
     * Factory core: the constructor reference creates an ability per user. The advanced tooltip
     * adds a blank line, a cooldown line built from 10, the continuous-use line and the
     * stat-change line.
     */
    public static final AbilityCore<SuzumebachiFlyPointAbility> INSTANCE =
            new AbilityCore.Builder("Suzumebachi Fly Point", AbilityCategory.DEVIL_FRUITS, SuzumebachiFlyPointAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip() })
                    .build();

    /**
     * MULTIPLY_BASE scales the attribute's base value: with a base speed of 0.1 the morph adds 0.1
     * × 0.0135 = 0.00135. These fields must stay below INSTANCE, which each one passes as its
     * owner.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Suzumebachi Fly Point Modifier", 0.0135f, AttributeModifier.Operation.MULTIPLY_BASE);
    /**
     * The ADDITION modifiers add flat amounts on top of the current value, here 4 armor points,
     * then 3 punch damage, 0.65 attack speed, 4 jump height and 1 step height.
     */
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Suzumebachi Fly Point Modifier", 4D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Suzumebachi Fly Point Modifier", 3D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Suzumebachi Fly Point Modifier", 0.65f, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Suzumebachi Fly Point Modifier", 4D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Suzumebachi Fly Point Modifier", 1D, AttributeModifier.Operation.ADDITION);
    /**
     * Toughness and fall resistance carry their own display names, while the other six share one.
     * Fall resistance rises by a flat 500.
     */
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Suzumebachi Fly Point Toughness Modifier", 1D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Suzumebachi Fly Point Fall Resistance Modifier", 500D, AttributeModifier.Operation.ADDITION);
}
