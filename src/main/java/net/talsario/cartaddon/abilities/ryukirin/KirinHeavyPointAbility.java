/*
 * Declares the hybrid morph ability: its icon, the flight passive and ten attribute modifiers go
 * to the Nidhogg heavy-point superclass, which owns the transform, while getTransformation swaps
 * in the kirin hybrid morph. The core is built before the modifiers because each modifier takes it
 * in its constructor. Every modifier here uses ADDITION, so each amount is added to its attribute.
 * Compared with the full morph, this one drops attack speed and doubled health and adds movement
 * speed, jump, step height and a flat health bonus.
 */
package net.talsario.cartaddon.abilities.ryukirin;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.abilities.ryunidhogg.NidhoggHeavyPointAbility;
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
 * Kirin hybrid morph (KIRIN_HEAVY): Nidhogg's hybrid morph with the modifiers below, named for
 * the kirin, and flight through the KirinFlightAbility passive, which takes this ability's slower
 * flight values when both points are continuous.
 */
public class KirinHeavyPointAbility extends NidhoggHeavyPointAbility {

    /**
     * Icon path handed to the superclass constructor.
     */
    private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon",
                                                                    "textures/abilities/kirin_heavy_point.png");
    /**
     * Same one-line description layout as the full morph, under the key kirin_heavy_point.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kirin_heavy_point", new Pair[]{ImmutablePair.of(
            "The user transforms into a mythical kirin-hybrid.", null)});
    /**
     * INSTANCE must be declared before every modifier. Static fields initialize in text order, and
     * each modifier captures INSTANCE when it is built.
     */
    public static final AbilityCore<KirinHeavyPointAbility> INSTANCE = (AbilityCore<KirinHeavyPointAbility>) new AbilityCore.Builder("Kirin Heavy Point",
            AbilityCategory.DEVIL_FRUITS, KirinHeavyPointAbility::new).addDescriptionLine(KirinHeavyPointAbility.DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10.0f),
                    ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip()).build();

    /**
     * An additive 0.05 is added straight onto the movement attribute's base value.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_MOVEMENT_SPEED_UUID,
            INSTANCE, "Kirin Heavy Point Speed Modifier", 0.05, AttributeModifier.Operation.ADDITION);
    /**
     * Adds 6 to the jump boost attribute; the full morph has no jump modifier.
     */
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_JUMP_BOOST_UUID,
            INSTANCE, "Kirin Heavy Point Jump Modifier", 6, AttributeModifier.Operation.ADDITION);
    /**
     * Strength rises by 15 here, against 12 in the full morph.
     */
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_STRENGTH_UUID,
            INSTANCE, "Kirin Heavy Point Strength Modifier", 15, AttributeModifier.Operation.ADDITION);
    /**
     * Armor rises by 15 here, against 20 in the full morph.
     */
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ARMOR_UUID,
            INSTANCE, "Kirin Heavy Point Armor Modifier", 15, AttributeModifier.Operation.ADDITION);
    /**
     * Adds 10 to armor toughness; it is kept apart from TOUGHNESS_MODIFIER, which has its own
     * UUID.
     */
    private static final AbilityAttributeModifier ARMOR_THOUGNESS_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID,
            INSTANCE, "Kirin Heavy Point Armor Toughness Modifier", 10, AttributeModifier.Operation.ADDITION);
    /**
     * Adds 3.0 to knockback resistance, against 10 in the full morph.
     */
    private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID,
            INSTANCE, "Kirin Heavy Point Knockback Resistance Modifier", 3.0, AttributeModifier.Operation.ADDITION);
    /**
     * Reach rises by 5.5, one less than the full morph's 6.5.
     */
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ATTACK_REACH_UUID,
            INSTANCE, "Kirin Heavy Point Reach Modifier", 5.5, AttributeModifier.Operation.ADDITION);
    /**
     * An additive 100 is added to max health, so a base of 20 becomes 120.
     */
    private static final AbilityAttributeModifier HEALTH_BOOST_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_HEALTH_UUID,
            INSTANCE, "Kirin Heavy Point Health Modifier", 100, AttributeModifier.Operation.ADDITION);
    /**
     * Step height rises by 1.5; the full morph leaves it unchanged.
     */
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_STEP_HEIGHT_UUID,
            INSTANCE, "Kirin Heavy Point Step Modifier", 1.5, AttributeModifier.Operation.ADDITION);
    /**
     * Toughness rises by 8.0 here, against 10 in the full morph.
     */
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_TOUGHNESS_UUID,
            INSTANCE, "Kirin Heavy Point Toughness Modifier", 8.0, AttributeModifier.Operation.ADDITION);

    /**
     * The modifiers reach the superclass in this order, which differs from their declaration
     * order: jump comes after knockback resistance. Nothing in this class reads the order.
     */
    public KirinHeavyPointAbility(AbilityCore<KirinHeavyPointAbility> core) {
        super(core, DEFAULT_ICON, KirinFlightAbility.INSTANCE, SPEED_MODIFIER, STRENGTH_MODIFIER, ARMOR_MODIFIER, ARMOR_THOUGNESS_MODIFIER,
                KNOCKBACK_RESISTANCE_MODIFIER, JUMP_BOOST_MODIFIER, REACH_MODIFIER, HEALTH_BOOST_MODIFIER, STEP_HEIGHT_MODIFIER, TOUGHNESS_MODIFIER);
    }

    /**
     * Returns the kirin hybrid morph, which takes the place of the superclass's own choice of
     * morph.
     */
    @Override
    public MorphInfo getTransformation() { return CartMorphs.KIRIN_HEAVY.get(); }
}
