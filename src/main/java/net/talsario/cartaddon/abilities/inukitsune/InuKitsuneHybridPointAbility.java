/*
 * Defines a morph ability whose transformation is the kitsune hybrid form, and applies a fixed set
 * of attribute modifiers through the inherited stats component. The static INSTANCE registers the
 * ability and its tooltip. The constructor, run whenever the core builds an instance, attaches the
 * modifier constants to the stats component. The modifiers are static constants built with
 * INSTANCE and shared morph UUIDs, so every instance adds the same modifier objects.
 */
package net.talsario.cartaddon.abilities.inukitsune;

import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;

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

public class InuKitsuneHybridPointAbility extends MorphAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kitsune_hybrid_point",
            ImmutablePair.of("Transforms the user into a mythical trickster fox hybrid.", null)
    );

    @Override
    public MorphInfo getTransformation() {
        // The morph this ability applies; FoxfireExplosionAbility accepts this same morph as one
        // of its two required forms.
        return CartMorphs.KITSUNE_HYBRID.get();
    }


    /**
     * Must stay above the modifier constants. Static fields initialize in textual order, so each
     * modifier now receives a built INSTANCE; if the constants were moved above this field, they
     * would receive null instead.
     */
    public static final AbilityCore<InuKitsuneHybridPointAbility> INSTANCE = new AbilityCore.Builder<>("Kitsune Hybrid Point", AbilityCategory.DEVIL_FRUITS, InuKitsuneHybridPointAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(10),
                    ContinuousComponent.getTooltip(),
                    ChangeStatsComponent.getTooltip()
            )
            .build();
    public InuKitsuneHybridPointAbility(AbilityCore<InuKitsuneHybridPointAbility> core) {
        super(core);
        // Each call pairs an attribute with one of the constants below. Instances are only built
        // after class initialization has finished, so every constant is already set when this
        // runs.
        statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);
        statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
        statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        // REACH_MODIFIER serves both reach distance and attack range, adding 0.2 to each. Sharing
        // one modifier and UUID works because modifiers are kept per attribute.
        statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);
        statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);
        statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);
        statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);
        statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
        statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER);
    }
    /**
     * MULTIPLY_BASE adds a share of the base value: a player base speed of 0.1 gains 0.1 × 0.1 =
     * 0.01, reaching 0.11.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Kitsune Hybrid Point Speed Modifier", 0.1D, AttributeModifier.Operation.MULTIPLY_BASE);
    /**
     * The remaining modifiers use ADDITION and add a flat amount: 5 punch damage, 5 from the armor
     * modifier, 0.2 reach, 1 step height, 3 jump, 5.5 toughness and 5 fall resistance.
     */
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Kitsune Hybrid Point Strength Modifier", 5F, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Kitsune Hybrid Point Armor Modifier", 5D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Kitsune Hybrid Point Reach Modifier", 0.2D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Kitsune Hybrid Point Step Height Modifier", 1D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Kitsune Hybrid Point Jump Modifier", 3D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Kitsune Hybrid Point Toughness Modifier", 5.5D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Kitsune Hybrid Point Fall Resistance Modifier", 5D, AttributeModifier.Operation.ADDITION);
}
