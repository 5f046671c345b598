/*
 * Defines a morph ability whose parts are set up in class-initialization order: DESCRIPTION first,
 * then INSTANCE, whose builder takes the description plus the cooldown, continuous and stats
 * tooltips, and last the seven static modifiers, each built with INSTANCE. getTransformation names
 * the morph to use, and the constructor hands all seven modifiers to the inherited statsComponent,
 * so every instance shares the same modifier objects. Each modifier carries a UUID from
 * AttributeHelper, which identifies it on its attribute.
 */
package net.talsario.cartaddon.abilities.nekosabertiger;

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
 * Morph ability that turns the user into SABER_TIGER_WALK, the full tiger form, and applies the
 * stat modifiers below while the ability is active.
 */
public class SaberTigerWalkPointAbility extends MorphAbility2 {
    /**
     * Registered once when the class loads and passed to the builder as its first description
     * line; the second element of the pair is left null.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "saber_tiger_walk_point",
            ImmutablePair.of("Transforms the user into a saber-toothed tiger, which focuses on speed.", null)
    );

    @Override
    public MorphInfo getTransformation() {
        // Looked up through get() on every call rather than kept in a field.
        return CartMorphs.SABER_TIGER_WALK.get();
    }

    /**
     * INSTANCE must stay declared above the modifier constants, which pass it while the class
     * initializes.
     */
    public static final AbilityCore<SaberTigerWalkPointAbility> INSTANCE = new AbilityCore.Builder<>("Saber Tiger Walk Point", AbilityCategory.DEVIL_FRUITS, SaberTigerWalkPointAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(10),
                    ContinuousComponent.getTooltip(),
                    ChangeStatsComponent.getTooltip()
            )
            .build();
    /**
     * The constructor reads the static modifiers, so it must only run once class initialization
     * has finished; an instance built while INSTANCE is still being created would pass null for
     * all seven.
     */
    public SaberTigerWalkPointAbility(AbilityCore<SaberTigerWalkPointAbility> core) {
        super(core);
        // MULTIPLY_BASE scales the base value: with the player's base movement speed of 0.1, the
        // 0.4 amount adds 0.04, giving 0.14 before other modifiers.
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
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Saber Tiger Walk Point Speed Modifier", 0.4D, AttributeModifier.Operation.MULTIPLY_BASE);
    /**
     * ADDITION adds the amount as a flat value, so punch damage rises by 8 whatever its base is.
     */
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Saber Tiger Walk Point Strength Modifier", 8D, AttributeModifier.Operation.ADDITION);
    /**
     * Six armor points, which is three armor icons on the player's bar.
     */
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Saber Tiger Walk Point Armor Modifier", 6D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Saber Tiger Walk Point Step Height Modifier", 1D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Saber Tiger Walk Point Jump Modifier", 3D, AttributeModifier.Operation.ADDITION);
    /**
     * Goes to the mod's own TOUGHNESS attribute, not vanilla armor toughness.
     */
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Saber Tiger Walk Point Toughness Modifier", 5D, AttributeModifier.Operation.ADDITION);
    /**
     * A flat ADDITION like every modifier here except speed; 4.25 is the only fractional amount.
     */
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Saber Tiger Walk Point Fall Resistance Modifier", 4.25D, AttributeModifier.Operation.ADDITION);
}
