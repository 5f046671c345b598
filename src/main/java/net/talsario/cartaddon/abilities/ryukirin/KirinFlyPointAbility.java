/*
 * Declares a morph ability by handing its own icon, flight passive and attribute modifiers to the
 * Nidhogg fly-point superclass, which does the transforming. The one behaviour overridden here is
 * which morph is used. The static core is built first and each modifier is tied to it, so the
 * order of the static fields matters. Every amount is added to its attribute except the max health
 * one, which multiplies the total.
 */
package net.talsario.cartaddon.abilities.ryukirin;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.abilities.ryunidhogg.NidhoggFlyPointAbility;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

/**
 * Full kirin morph (KIRIN_FLY): Nidhogg's dragon morph with the modifiers below, named for the
 * kirin, and flight through the KirinFlightAbility passive, whose speed reads this ability's
 * continuity.
 */
public class KirinFlyPointAbility extends NidhoggFlyPointAbility {

    /**
     * Handed to the superclass constructor as this ability's icon.
     */
    private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/kirin_fly_point.png");
    /**
     * A one-element array of pairs under the key kirin_fly_point; the second half of the pair is
     * null.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kirin_fly_point", new Pair[]{ImmutablePair.of(
            "The user transforms into a mythical kirin.", null)});
    /**
     * INSTANCE must stay above the modifier fields. Java runs static initializers in text order,
     * so a modifier declared earlier would be built with a null core.
     */
    public static final AbilityCore<KirinFlyPointAbility> INSTANCE = (AbilityCore<KirinFlyPointAbility>) new AbilityCore.Builder("Kirin Fly Point",
            AbilityCategory.DEVIL_FRUITS, KirinFlyPointAbility::new).addDescriptionLine(KirinFlyPointAbility.DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10.0f),
                    ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip()).build();
    /**
     * Each modifier pairs a morph UUID from AttributeHelper with this core and an amount; with
     * ADDITION the amount is added, so strength gains 12. KirinHeavyPointAbility uses the same
     * UUIDs with its own amounts.
     */
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Kirin Fly Point Strength Modifier", 12, AttributeModifier.Operation.ADDITION);
    /**
     * Attack speed rises by 0.35; the hybrid form has no attack speed modifier.
     */
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Kirin Fly Point Attack Speed Modifier", 0.35, AttributeModifier.Operation.ADDITION);
    /**
     * Armor rises by 20, against 15 in the hybrid form.
     */
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Kirin Fly Point Armor Modifier", 20, AttributeModifier.Operation.ADDITION);
    /**
     * Adds 10 to armor toughness, the same as the hybrid form.
     */
    private static final AbilityAttributeModifier ARMOR_THOUGNESS_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE, "Kirin Fly Point Armor Toughness Modifier", 10, AttributeModifier.Operation.ADDITION);
    /**
     * Adds 10 to knockback resistance, against 3.0 in the hybrid form.
     */
    private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE, "Kirin Fly Point Knockback Resistance Modifier", 10, AttributeModifier.Operation.ADDITION);
    /**
     * The same modifier instance, with a single UUID, is registered on both reach attributes in
     * the constructor.
     */
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Kirin Fly Point Reach Modifier", 6.5, AttributeModifier.Operation.ADDITION);
    /**
     * Kept apart from ARMOR_THOUGNESS_MODIFIER: it uses the morph toughness UUID rather than the
     * armor toughness one, and adds 10.
     */
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Kirin Fly Point Toughness Modifier", 10, AttributeModifier.Operation.ADDITION);
    /**
     * MULTIPLY_TOTAL scales the final value by (1 + amount), so 1 doubles max health: a base of 20
     * becomes 40.
     */
    private static final AbilityAttributeModifier HEATLH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_HEALTH_UUID, INSTANCE, "Kirin Fly Point Max Health Modifier", 1, AttributeModifier.Operation.MULTIPLY_TOTAL);

    /**
     * KirinFlightAbility.INSTANCE goes in as the flight passive, followed by the modifiers; unlike
     * the hybrid form, this one passes no speed, jump or step height modifiers.
     */
    public KirinFlyPointAbility(AbilityCore<KirinFlyPointAbility> core) {
        super(core, DEFAULT_ICON, KirinFlightAbility.INSTANCE, STRENGTH_MODIFIER, ATTACK_SPEED_MODIFIER, ARMOR_MODIFIER, ARMOR_THOUGNESS_MODIFIER,
                KNOCKBACK_RESISTANCE_MODIFIER, REACH_MODIFIER, TOUGHNESS_MODIFIER, HEATLH_MODIFIER);
    }

    /**
     * Overrides the superclass's choice of morph with the kirin one; the stats above still come
     * from this class.
     */
    @Override
    public MorphInfo getTransformation() { return CartMorphs.KIRIN_FLY.get(); }
}
