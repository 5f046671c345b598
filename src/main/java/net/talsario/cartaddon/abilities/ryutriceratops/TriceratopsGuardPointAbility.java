/*
 * Defines the guard triceratops transformation: a morph ability whose getTransformation returns
 * the TRICERATOPS_GUARD morph and whose stats component gets eleven attribute modifier entries in
 * the constructor. The entries use ten static modifiers, because one reach modifier serves two
 * attributes. Each modifier uses a shared morph UUID from AttributeHelper and passes INSTANCE as
 * its source, so the modifier fields must stay below INSTANCE. Java runs static initializers in
 * textual order, and a modifier declared above INSTANCE would receive null.
 */
package net.talsario.cartaddon.abilities.ryutriceratops;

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

public class TriceratopsGuardPointAbility extends MorphAbility2 {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "triceratops_guard_point",
            ImmutablePair.of("Transforms the user into an ancient triceratops, which focuses on defense and speed.", null)
            );

    /**
     * statsComponent comes from MorphAbility2; every instance registers the same static modifier
     * objects.
     */
    public TriceratopsGuardPointAbility(AbilityCore<TriceratopsGuardPointAbility> core) {
        super(core);
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, HEALTH_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER);
        // REACH_MODIFIER feeds both Forge reach distance and the mod's attack range, so both grow
        // by 2.5 through one modifier object.
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
    }

    /**
     * The morph returned here is the one ThreePointChargeAbility requires.
     */
    @Override
    public MorphInfo getTransformation() {
        return CartMorphs.TRICERATOPS_GUARD.get();
    }

    /**
     * The cooldown value 10 appears only in the tooltip; this class starts no cooldown itself.
     */
    public static final AbilityCore<TriceratopsGuardPointAbility> INSTANCE = new AbilityCore.Builder<TriceratopsGuardPointAbility>("Triceratops Guard Point", AbilityCategory.DEVIL_FRUITS, TriceratopsGuardPointAbility::new)
    		.addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
                    CooldownComponent.getTooltip(10),
                    ContinuousComponent.getTooltip(),
                    ChangeStatsComponent.getTooltip()
            		)
            .build();
    /**
     * Adds a flat 15 to maximum health.
     */
    private static final AbilityAttributeModifier HEALTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, INSTANCE, "Triceratops Guard Point Health Modifier",    15.0D, AttributeModifier.Operation.ADDITION);
    /**
     * MULTIPLY_BASE adds 0.125 times the base value, so a base speed of 0.1 gains 0.0125.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Triceratops Guard Point Speed Modifier",  0.125D, AttributeModifier.Operation.MULTIPLY_BASE);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Triceratops Guard Point Armor Modifier",          15.0D, AttributeModifier.Operation.ADDITION);
    /**
     * Adds 6 to the mod's PUNCH_DAMAGE attribute.
     */
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Triceratops Guard Point Strength Modifier", 6.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Triceratops Guard Point Attack Speed Modifier", 0.5D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Triceratops Guard Point Reach Modifier", 2.5D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Triceratops Guard Point Step Height Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
    /**
     * Adds 1.0 knockback resistance; vanilla caps that attribute at 1, so this modifier alone
     * gives full resistance.
     */
    private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE, "Triceratops Guard Point Knockback Resistance Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Triceratops Guard Point Fall Resistance Modifier", 5.0D, AttributeModifier.Operation.ADDITION);
    /**
     * Adds 5 to the mod's TOUGHNESS attribute, not to vanilla armor toughness; fall resistance
     * above gets the same 5.
     */
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Triceratops Guard Point Toughness Modifier", 5.0D, AttributeModifier.Operation.ADDITION);

}
