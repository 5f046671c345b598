/*
 * Defines the Volt Amaru morph ability. getTransformation names the CartMorphs.VOLT_AMARU morph.
 * The constructor hands seven modifier objects to the inherited statsComponent for eight
 * attributes, with one object used twice. The modifiers are static, each built with INSTANCE and
 * an AttributeHelper morph UUID. The flight passive in this package checks the same morph to
 * decide whether flying is allowed.
 */
package net.talsario.cartaddon.abilities.goroextra;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;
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

/**
 * Morph ability for the VOLT_AMARU form. While it is active VoltageUpAbility recharges voltage
 * on its own and draws larger sparks.
 */
public class ReworkedVoltAmaruAbility extends MorphAbility2 {

    /**
     * DESCRIPTION must stay above INSTANCE, because INSTANCE's builder reads it while the class
     * initialises; placed below, the builder would receive null.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_volt_amaru",
            ImmutablePair.of("The user covers themselves in thunder drums, becoming a giant thunder god.", null));

    public ReworkedVoltAmaruAbility(AbilityCore<ReworkedVoltAmaruAbility> core) {
        super(core);
        this.isNew = true;

        // The inline notes give each amount. Every modifier is ADDITION except speed, which is
        // MULTIPLY_BASE.
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);		//Morph Strength +8
        // Armor and knockback resistance use vanilla Attributes, reach uses ForgeMod, and the rest
        // come from ModAttributes.
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);		//Morph Armor +6
        // REACH_MODIFIER is reused for both REACH_DISTANCE and ATTACK_RANGE, so changing its
        // amount or UUID changes both.
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);		//Morph Attack Reach +1
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);		//Morph Attack Range +1
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);		//Morph Step Height +1
        this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_MODIFIER);		//Morph Knockback Resistance +0.5
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER);		//Morph Fall Resistance +10
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);		//Morph Movement Speed +15%
    }

    @Override
    public MorphInfo getTransformation() {
        // The flight passive reads CartMorphs.VOLT_AMARU directly rather than calling this method.
        // If this ever returns another morph, the two will no longer agree.
        return CartMorphs.VOLT_AMARU.get();
    }

    /**
     * INSTANCE stays between DESCRIPTION and the modifiers: the builder reads DESCRIPTION, and each
     * modifier is built with INSTANCE.
     */
    public static final AbilityCore<ReworkedVoltAmaruAbility> INSTANCE = new AbilityCore.Builder<ReworkedVoltAmaruAbility>(
            "Volt Amaru", AbilityCategory.DEVIL_FRUITS, ReworkedVoltAmaruAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10),
            ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
            .build();

    /**
     * Static fields initialise in the order written, so these must stay below INSTANCE; placed
     * above it, they would be built with a null core.
     */
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE,
            "Volt Amaru Strength Modifier", 8.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE,
            "Volt Amaru Armor Modifier", 6.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE,
            "Volt Amaru Reach Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE,
            "Volt Amaru Step Height Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE,
            "Volt Amaru Knockback Resistance Modifier", 0.5D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE,
            "Volt Amaru Fall Resistance Modifier", 10.0D, AttributeModifier.Operation.ADDITION);
    /**
     * MULTIPLY_BASE adds the base value times 0.15, so a base speed of 0.1 gains 0.015. Unlike the
     * ADDITION modifiers, this one scales with the base.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE,
            "Volt Amaru Speed Modifier", 0.15D, AttributeModifier.Operation.MULTIPLY_BASE);

}
