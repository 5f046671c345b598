/*
 * Defines the artificial Seiryu flying form as a subclass of SeiryuFlyPointAbility that supplies
 * only data: an icon, the flight passive's core, a 0.85 factor and eight attribute modifiers. All
 * of these go to the parent constructor, which does the work. The modifiers are static, so every
 * instance shares them. Each one is keyed to a morph UUID from AttributeHelper and bound to
 * INSTANCE. Seven of them add flat amounts and one scales max health. Because the fields read
 * INSTANCE during static initialization, the order of the static declarations matters.
 */
package net.talsario.cartaddon.abilities.uoseriyu.artificial;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.abilities.uoseriyu.SeiryuFlyPointAbility;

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

/**
 * Artificial Seiryu dragon morph (SEIRYU_FLY). While continuous it applies the stat modifiers
 * below, cuts incoming damage by 15% like ArtificialSeiryuHeavyPointAbility, and switches flight
 * on or off through the ArtificialSeiryuFlightPassiveAbility passive, which reads this ability's
 * continuity for its speed.
 */
public class ArtificialSeiryuFlyPointAbility extends SeiryuFlyPointAbility {

    /**
     * Handed to the parent constructor, not to the core builder.
     */
    private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/artificial_seiryu_fly_point.png");
    /**
     * Registered under the "artificial_seiryu_fly_point" key in the "cartaddon" namespace, and
     * read by the INSTANCE builder.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "artificial_seiryu_fly_point", new Pair[]{ImmutablePair.of(
            "The user transforms into an artificial mythical dragon.", null)});
    /**
     * INSTANCE must stay above the modifier fields, which capture it while the class initializes.
     */
    public static final AbilityCore<ArtificialSeiryuFlyPointAbility> INSTANCE = new AbilityCore.Builder<ArtificialSeiryuFlyPointAbility>("Artificial Seiryu Fly Point",
            AbilityCategory.DEVIL_FRUITS, ArtificialSeiryuFlyPointAbility::new).addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10.0f),
                    ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip()).build();
    /**
     * ADDITION adds the amount to the base value before any multiply operation runs, so this gives
     * a flat +10 strength.
     */
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Artificial Seiryu Fly Point Strength Modifier", 10, AttributeModifier.Operation.ADDITION);
    /**
     * A flat +0.35 on attack speed.
     */
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Artificial Seiryu Fly Point Attack Speed Modifier", 0.35, AttributeModifier.Operation.ADDITION);
    /**
     * A flat +14 armor. The UUID is a shared morph UUID, so another modifier using the same UUID
     * on this attribute would collide with it.
     */
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Artificial Seiryu Fly Point Armor Modifier", 14, AttributeModifier.Operation.ADDITION);
    /**
     * A flat +8 on armor toughness, kept under its own UUID, separate from the TOUGHNESS_MODIFIER
     * below.
     */
    private static final AbilityAttributeModifier ARMOR_THOUGNESS_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE, "Artificial Seiryu Fly Point Armor Toughness Modifier", 8, AttributeModifier.Operation.ADDITION);
    /**
     * Vanilla knockback resistance is clamped to the range 0 to 1, so any addition of 1 or more
     * already gives full resistance, and 10 behaves the same as 1.
     */
    private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE, "Artificial Seiryu Fly Point Knockback Resistance Modifier", 10, AttributeModifier.Operation.ADDITION);
    /**
     * A flat +6.5 blocks of attack reach.
     */
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Artificial Seiryu Fly Point Reach Modifier", 6.5, AttributeModifier.Operation.ADDITION);
    /**
     * A separate toughness attribute with its own UUID, so it stacks with the armor toughness
     * modifier instead of replacing it.
     */
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Artificial Seiryu Fly Point Toughness Modifier", 8, AttributeModifier.Operation.ADDITION);
    /**
     * MULTIPLY_TOTAL scales the final value by (1 + amount), so 1 doubles max health.
     */
    private static final AbilityAttributeModifier HEALTH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_HEALTH_UUID, INSTANCE, "Artificial Seiryu Fly Point Max Health Modifier", 1, AttributeModifier.Operation.MULTIPLY_TOTAL);

    /**
     * Building the first instance also makes ArtificialSeiryuFlightPassiveAbility's class
     * initialize, because its INSTANCE is read here.
     */
    public ArtificialSeiryuFlyPointAbility(AbilityCore<ArtificialSeiryuFlyPointAbility> core) {
        // The modifiers are passed in a fixed order as varargs after the 0.85 factor.
        super(core, DEFAULT_ICON, ArtificialSeiryuFlightPassiveAbility.INSTANCE, 0.85f, STRENGTH_MODIFIER, ATTACK_SPEED_MODIFIER, ARMOR_MODIFIER,
                ARMOR_THOUGNESS_MODIFIER, KNOCKBACK_RESISTANCE_MODIFIER, REACH_MODIFIER, TOUGHNESS_MODIFIER, HEALTH_MODIFIER);
    }
}
