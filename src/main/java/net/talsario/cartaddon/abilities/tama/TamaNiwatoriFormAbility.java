/*
 * Defines a hidden devil-fruit morph ability with the same structure as the hiyoko form, returning
 * the same CANDLE_CHAMPION morph but carrying larger modifier amounts. The constructor registers
 * nine modifiers on the inherited stats component, all gated by one check on the inherited morph
 * component. INSTANCE is built first, and the modifier constants that follow pass it as their
 * owning core.
 */
package net.talsario.cartaddon.abilities.tama;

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

public class TamaNiwatoriFormAbility extends MorphAbility2
{
    /**
     * Stores the text under the "tama_niwatori_form" key, distinct from the hiyoko key, so the two
     * forms keep separate description entries even though their strings match.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "tama_niwatori_form", ImmutablePair.of("Transforms the user into a horse, which focuses on speed and jumping.", null));

    public TamaNiwatoriFormAbility(AbilityCore<TamaNiwatoriFormAbility> core)
    {
        super(core);
        // One predicate is shared by every modifier; it reads only this instance's morph component
        // and never its entity argument.
        Predicate<LivingEntity> isActive =  (entity) -> this.morphComponent.isMorphed();
        // The modifiers use the same AttributeHelper UUID constants as the hiyoko form, so on a
        // given attribute both forms' modifiers share one key.
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, HEALTH_BOOST_MODIFIER, isActive);
    }

    @Override
    public MorphInfo getTransformation() 
    {
        // Returns the same morph as the hiyoko form, so the two abilities differ only in their
        // stat amounts, names and description keys.
        return CartMorphs.CANDLE_CHAMPION.get();
    }

    /**
     * The factory is the constructor reference, and the tooltip advertises a cooldown of 10,
     * continuous use and stat changes.
     */
    public static final AbilityCore<TamaNiwatoriFormAbility> INSTANCE = new AbilityCore.Builder<TamaNiwatoriFormAbility>("Tama Niwatori Form", AbilityCategory.DEVIL_FRUITS, TamaNiwatoriFormAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
            .setHidden()
            .build();
    /**
     * Declared after INSTANCE so the core is non-null here. With MULTIPLY_BASE a base of 1.0 gains
     * exactly 0.25, since this literal is a double rather than a float.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, TamaNiwatoriFormAbility.INSTANCE, "Tama Niwatori Form Modifier", 0.25, AttributeModifier.Operation.MULTIPLY_BASE);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, TamaNiwatoriFormAbility.INSTANCE, "Tama Niwatori Form Modifier", 10.0, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, TamaNiwatoriFormAbility.INSTANCE, "Tama Niwatori Form Modifier", 6.0, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, TamaNiwatoriFormAbility.INSTANCE, "Tama Niwatori Form Modifier", 0.25, AttributeModifier.Operation.ADDITION);
    /**
     * Adds 4.5 to JUMP_HEIGHT, against 2.5 in the hiyoko form; the step-height amount below
     * likewise rises from 2.5 to 3.5.
     */
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, TamaNiwatoriFormAbility.INSTANCE, "Tama Niwatori Form Modifier", 4.5, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, TamaNiwatoriFormAbility.INSTANCE, "Tama Niwatori Form Modifier", 3.5, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, TamaNiwatoriFormAbility.INSTANCE, "Tama Niwatori Form Modifier", 4.0, AttributeModifier.Operation.ADDITION);
    /**
     * A flat 100.0 to FALL_RESISTANCE while morphed, against 1 in the hiyoko form; this name also
     * departs from the shared "Tama Niwatori Form Modifier".
     */
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, TamaNiwatoriFormAbility.INSTANCE, "Tama Niwatori Form Modifier Fall Resistance Modifier", 100.0D, AttributeModifier.Operation.ADDITION);
    /**
     * Adds 25.0 to field_233818_a_ while morphed, compared with 10.0 for the hiyoko form.
     */
    private static final AbilityAttributeModifier HEALTH_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, TamaNiwatoriFormAbility.INSTANCE, "Tama Niwatori Form Health Modifier", 25.0, AttributeModifier.Operation.ADDITION);
}
