/*
 * Defines a morph ability that switches the user into the UMA_WALK form and raises eight stats
 * through the inherited statsComponent while that form is active. The constructor registers each
 * static AbilityAttributeModifier with one shared predicate that reads morphComponent. The bonuses
 * therefore follow the morph state instead of being added and removed by hand. INSTANCE supplies
 * the constructor as the factory and builds the tooltip lines.
 */
package net.talsario.cartaddon.abilities.uma;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class UmaWalkPointAbility extends MorphAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "uma_walk_point", ImmutablePair.of("Transforms the user into a horse, which focuses on speed and jumping.", null));

    public UmaWalkPointAbility(AbilityCore<UmaWalkPointAbility> abilityCore) {
        super(abilityCore);
        // The lambda captures this and asks morphComponent on every check, so each modifier turns
        // on and off with the transformation without further bookkeeping.
        Predicate<LivingEntity> isActive = entity -> this.morphComponent.isMorphed();
        // SPEED_MODIFIER uses MULTIPLY_BASE, which adds 1.3 times the attribute's base value. A
        // base of 0.1 gives 0.1 + 0.13 = 0.23, a 2.3x total rather than 1.3x. The other modifiers
        // use ADDITION and add their amount directly.
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER, isActive);
    }

    @Override
    public MorphInfo getTransformation() {
        // Returns the same morph that UmaRideableAbility requires, which is what links riding to
        // this form.
        return CartMorphs.UMA_WALK.get();
    }

    /**
     * Static fields initialize in text order, so with INSTANCE above the modifier fields each
     * modifier receives an assigned INSTANCE. Moving a modifier above this line would hand it
     * null.
     */
    public static final AbilityCore<UmaWalkPointAbility> INSTANCE = new AbilityCore.Builder<>("Uma Walk Point", AbilityCategory.DEVIL_FRUITS, UmaWalkPointAbility::new)
        .addDescriptionLine(DESCRIPTION)
        .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
        .build();


    // Stat modifiers
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Uma Walk Point Modifier", 1.3f, AttributeModifier.Operation.MULTIPLY_BASE);
    /**
     * Each modifier carries its own morph UUID from AttributeHelper, and the UUID is what
     * identifies a modifier on its attribute when it is applied or removed.
     */
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Uma Walk Point Modifier", 10, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Uma Walk Point Modifier", 2, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Uma Walk Point Modifier", 1.1f, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Uma Walk Point Modifier", 1.5f, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Uma Walk Point Modifier", 1.5f, AttributeModifier.Operation.ADDITION);

    /**
     * Toughness and fall resistance use their own display names, while the six modifiers above
     * share one.
     */
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Uma Walk Point Toughness Modifier", 2, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Uma Walk Point Fall Resistance Modifier", 0.5f, AttributeModifier.Operation.ADDITION);
}
