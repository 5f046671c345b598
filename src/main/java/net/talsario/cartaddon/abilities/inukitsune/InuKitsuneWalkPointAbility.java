/*
 * Sets up the kitsune walk morph as a MorphAbility2. getTransformation names the morph, INSTANCE
 * carries the tooltip, and the constructor registers seven attribute modifiers on the inherited
 * statsComponent. The modifier constants are static fields built from INSTANCE, which is why the
 * order of static fields in this class matters. Each modifier uses the AttributeHelper MORPH id
 * that matches its attribute.
 */
package net.talsario.cartaddon.abilities.inukitsune;

import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;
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

/**
 * Morph ability that turns the user into KITSUNE_WALK, the full fox form, and applies the stat
 * modifiers below while the ability is active.
 */
public class InuKitsuneWalkPointAbility extends MorphAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kitsune_walk_point",
            ImmutablePair.of("Transforms the user into a mythical trickster fox.", null)
    );

    @Override
    public MorphInfo getTransformation() {
        // The morph is looked up through get() on every call.
        return CartMorphs.KITSUNE_WALK.get();
    }

    /**
     * INSTANCE must stay declared above the modifier constants, which pass it while the class
     * initializes.
     */
    public static final AbilityCore<InuKitsuneWalkPointAbility> INSTANCE = new AbilityCore.Builder<>("Kitsune Walk Point", AbilityCategory.DEVIL_FRUITS, InuKitsuneWalkPointAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(10),
                    ContinuousComponent.getTooltip(),
                    ChangeStatsComponent.getTooltip()
            )
            .build();
    public InuKitsuneWalkPointAbility(AbilityCore<InuKitsuneWalkPointAbility> core) {
        super(core);
        // The constructor reads the static modifier constants, so an instance built before class
        // initialization had finished would register null modifiers.
        statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);
        statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
        statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);
        statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);
        statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
        statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER);
    }
    /**
     * MULTIPLY_BASE adds a share of the base value; the walk form is the fastest of the fruit's forms.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Kitsune Walk Point Speed Modifier", 0.25D, AttributeModifier.Operation.MULTIPLY_BASE);
    /**
     * ADDITION adds the amount flat to the value: punch damage +4 here, armor +4, step height +1,
     * jump +4, toughness +4.5 and fall resistance +6. By contrast, speed under MULTIPLY_BASE turns
     * a base of 0.1 into 0.1 + 0.1 × 0.25 = 0.125.
     */
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Kitsune Walk Point Strength Modifier", 4D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Kitsune Walk Point Armor Modifier", 4D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Kitsune Walk Point Step Height Modifier", 1D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Kitsune Walk Point Jump Modifier", 4D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Kitsune Walk Point Toughness Modifier", 4.5D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Kitsune Walk Point Fall Resistance Modifier", 6D, AttributeModifier.Operation.ADDITION);
}
