/*
 * Defines a morph ability that switches the user into CartMorphs.VAMPIRE_ASSAULT and adds fixed
 * bonuses to seven attributes while the morph is active. The constructor hands each static
 * modifier to the inherited stats component along with a predicate on the inherited morph
 * component, so the bonuses follow the morph state instead of being applied once. The static
 * INSTANCE core creates instances through the constructor and is also the owner passed to every
 * modifier.
 */
package net.talsario.cartaddon.abilities.battovampire;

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
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class VampireAssaultPointAbility extends MorphAbility2 {

    /**
     * Declared before INSTANCE because the builder below reads it while the class initializes.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "vampire_assault_point", ImmutablePair.of("Transforms the user into a half-vampire hybrid with a increase in stats.", null));

    public VampireAssaultPointAbility(AbilityCore<VampireAssaultPointAbility> core) {
        super(core);

        // The predicate ignores its entity argument and checks only this ability's own morph
        // component, so every modifier below is gated on whether this ability keeps the user
        // morphed.
        Predicate<LivingEntity> isMorphed = entity -> super.morphComponent.isMorphed();
        // All seven modifiers use ADDITION, so while morphed each attribute gains a flat amount
        // regardless of its base value, for example 8 on PUNCH_DAMAGE and 500 on FALL_RESISTANCE.
        super.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR, isMorphed);
        super.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH, isMorphed);
        super.statsComponent.addAttributeModifier(ModAttributes.REGEN_RATE, REGEN_RATE, isMorphed);
        statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST, isMorphed);
        statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS, isMorphed);
        statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE, isMorphed);
        statsComponent.addAttributeModifier(Attributes.field_233821_d_, MOVEMENT_SPEED, isMorphed);
    }

    /**
     * Supplies the MorphInfo that the inherited morph handling uses as this ability's form,
     * fetched from the CartMorphs entry on each call.
     */
    public MorphInfo getTransformation() {
        return CartMorphs.VAMPIRE_ASSAULT.get();
    }

    /**
     * Built after DESCRIPTION and before the modifiers; the advanced description adds the stats
     * component's tooltip after a new line.
     */
    public static final AbilityCore<VampireAssaultPointAbility> INSTANCE = new AbilityCore.Builder("Vampire Assault Point", AbilityCategory.DEVIL_FRUITS, VampireAssaultPointAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChangeStatsComponent.getTooltip())
            .build();
    
    /**
     * Each modifier names INSTANCE as its owner, so all of them must stay declared below it. They
     * are only read in the constructor, which runs after class initialization has set them. They
     * reuse AttributeHelper's MORPH_*_UUID keys, the same ones VampireFlyPointAbility uses for its
     * armor, strength and movement speed modifiers.
     */
    private static final AbilityAttributeModifier ARMOR = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Vampire Assault Point Armor Modifier", 14, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Vampire Assault Point Strength Modifier", 8, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REGEN_RATE = new AbilityAttributeModifier(AttributeHelper.MORPH_REGEN_RATE_UUID, INSTANCE, "Vampire Assault Point Regen Rate Modifier", 0.5, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Vampire Assault Point Jump Modifier", 3, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Vampire Assault Point Toughness Modifier", 3, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier FALL_RESISTANCE = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Vampire Assault Point Fall Resistance Modifier", 500, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier MOVEMENT_SPEED = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Vampire Assault Point Movement Modifier", 0.08, AttributeModifier.Operation.ADDITION);
}
