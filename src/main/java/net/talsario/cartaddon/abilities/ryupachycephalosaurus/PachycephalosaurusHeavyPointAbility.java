/*
 * Defines a devil-fruit morph ability that turns the user into the PACHYCEPHALOSAURUS_HEAVY morph
 * and applies its own set of attribute modifiers. When the class initializes, the static block
 * creates the AbilityCore and then the modifiers that reference it. Each instance the core's
 * factory creates then attaches those modifiers to statsComponent in its constructor. Its layout
 * matches the guard point ability, but with different amounts: more strength and toughness, a
 * speed gain instead of a loss, and less reach and knockback resistance.
 */
package net.talsario.cartaddon.abilities.ryupachycephalosaurus;

import net.minecraft.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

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
 * Every instance reuses the static modifiers below, so an amount edited there applies to all users
 * of this ability at once.
 */
public class PachycephalosaurusHeavyPointAbility extends MorphAbility2 {

    /**
     * Registered as "pachycephalosaurus_heavy_point" under "cartaddon". The pair's second value is
     * null, and the array is filled before the static block, which reads it.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "pachycephalosaurus_heavy_point",
            new Pair[]{ImmutablePair.of("Transforms the user into an ancient brachiosaurus, which focuses on defense.", null)});

    /**
     * The core's factory runs this, and since class initialization comes first, every modifier
     * passed below is already built.
     */
    public PachycephalosaurusHeavyPointAbility(AbilityCore<PachycephalosaurusHeavyPointAbility> core) {
        super(core);
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, HEALTH_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER);
        // One REACH_MODIFIER instance serves both reach and attack range, giving each +1 under the
        // same UUID.
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER);
    }

    /**
     * Fetches the heavy morph from CartMorphs through get() on each call.
     */
    public MorphInfo getTransformation() {
        return CartMorphs.PACHYCEPHALOSAURUS_HEAVY.get();
    }

    /**
     * Built before the modifiers, which each take this core as an argument, so this step must stay
     * first in the static block.
     */
    public static final AbilityCore<PachycephalosaurusHeavyPointAbility> INSTANCE;
    private static final AbilityAttributeModifier HEALTH_MODIFIER;
    private static final AbilityAttributeModifier SPEED_MODIFIER;
    private static final AbilityAttributeModifier ARMOR_MODIFIER;
    private static final AbilityAttributeModifier STRENGTH_MODIFIER;
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER;
    private static final AbilityAttributeModifier REACH_MODIFIER;
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER;
    private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER;
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER;
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER;

    static {
        // New instances come from the constructor reference passed as the factory. The advanced
        // tooltip lists a blank line, a cooldown of 10, and the continuous and stat-change notes.
        INSTANCE = new AbilityCore.Builder("Pachycephalosaurus Heavy Point", AbilityCategory.DEVIL_FRUITS, PachycephalosaurusHeavyPointAbility::new).addDescriptionLine(DESCRIPTION)
                .addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10.0F),
                        ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip()}).build();
        // Adds 15 to health, so a base of 20 becomes 35, five less than the guard point ability
        // gives.
        HEALTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, INSTANCE, "Pachycephalosaurus Heavy Point Health Modifier", 15D, Operation.ADDITION);
        // MULTIPLY_BASE adds base × 0.05, so a base of 0.1 becomes 0.105, a 5% speedup.
        SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Pachycephalosaurus Heavy Point Speed Modifier", 0.05D, Operation.MULTIPLY_BASE);
        ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Pachycephalosaurus Heavy Point Armor Modifier", 15.0D, Operation.ADDITION);
        STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Pachycephalosaurus Heavy Point Strength Modifier", 8.0D, Operation.ADDITION);
        // The amount is the double value of the float 0.2, the same attack speed cut as in the
        // guard point ability.
        ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Pachycephalosaurus Heavy Point Attack Speed Modifier", -0.20000000298023224D, Operation.ADDITION);
        REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Pachycephalosaurus Heavy Point Reach Modifier", 1D, Operation.ADDITION);
        STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Pachycephalosaurus Heavy Point Step Height Modifier", 1D, Operation.ADDITION);
        // Half of the guard point's knockback resistance, using the same shared UUID.
        KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE, "Pachycephalosaurus Heavy Point Knockback Resistance Modifier", 0.5D, Operation.ADDITION);
        // Toughness +8 and strength +8 are both higher than the guard point's 7 and 5.
        TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Pachycephalosaurus Heavy Point Toughness Modifier", 8.0D, Operation.ADDITION);
        FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Pachycephalosaurus Heavy Point Fall Resistance Modifier", 3.0D, Operation.ADDITION);
    }
}
