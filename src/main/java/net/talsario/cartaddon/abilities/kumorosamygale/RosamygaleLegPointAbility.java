/*
 * Defines a Devil Fruit morph ability that reports the ROSAMYGALE_LEG morph as its transformation
 * and registers eleven attribute modifiers with the inherited statsComponent. Class initialisation
 * runs in textual order: the description text first, then the INSTANCE core, then the static
 * block, which builds each modifier against INSTANCE. The core's factory later runs the
 * constructor, which attaches those static modifiers to each new instance.
 * RosamygaleWalkPointAbility follows the same layout with different amounts, and SilkShotAbility
 * accepts either of the two morphs.
 */
package net.talsario.cartaddon.abilities.kumorosamygale;

import net.minecraft.entity.ai.attributes.AttributeModifier;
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

public class RosamygaleLegPointAbility extends MorphAbility2 
{
	 
	/**
	 * Registers the one-line tooltip under the cartaddon key rosamygale_leg_point. It is declared
	 * first, so it is already set when the builder chain for INSTANCE reads it.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "rosamygale_leg_point", new Pair[]{ImmutablePair.of("Transforms the user into an ancient triceratops, which focuses on defense and speed.", (Object)null)});

    /**
     * Runs through the RosamygaleLegPointAbility::new factory held by INSTANCE. It reads the
     * static modifiers, so it relies on the static block having finished. Every instance hands the
     * same static modifier objects to its own statsComponent.
     */
    public RosamygaleLegPointAbility(AbilityCore<RosamygaleLegPointAbility> core) {
        super(core);
        // Vanilla attributes are referenced through their field_ names, mod attributes through
        // ModAttributes, and block reach through ForgeMod.
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, HEALTH_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER);
        // REACH_MODIFIER is attached to both ForgeMod.REACH_DISTANCE and
        // ModAttributes.ATTACK_RANGE, so each of those attributes gains 3.0 from one modifier
        // object with one UUID.
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);
        this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);
    }

    @Override
    public MorphInfo getTransformation() {
        return CartMorphs.ROSAMYGALE_LEG.get();
    }

    /**
     * Declared before the modifier fields and the static block, so static initialisation sets it
     * first. The static block then passes it as the owner of every modifier, and moving that block
     * above this field would break that link.
     */
    public static final AbilityCore<RosamygaleLegPointAbility> INSTANCE = new AbilityCore.Builder<RosamygaleLegPointAbility>
    ("Rosamygale Leg Point", AbilityCategory.DEVIL_FRUITS, RosamygaleLegPointAbility::new)
    .addDescriptionLine(DESCRIPTION)
    .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
    .build();
    
    /**
     * These fields have no initialisers because each modifier needs INSTANCE, which exists only
     * once the builder above has run. The static block assigns them.
     */
    private static final AbilityAttributeModifier HEALTH_MODIFIER;
    private static final AbilityAttributeModifier SPEED_MODIFIER;
    private static final AbilityAttributeModifier ARMOR_MODIFIER;
    private static final AbilityAttributeModifier STRENGTH_MODIFIER;
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER;
    private static final AbilityAttributeModifier REACH_MODIFIER;
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER;
    private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER;
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER;
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER;
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER;

	static {
        // ADDITION amounts go straight onto the attribute, so health gains a flat 10.0. The UUIDs
        // are AttributeHelper's shared MORPH_* constants, the same ones RosamygaleWalkPointAbility
        // uses, so both forms' modifiers carry the same identity on a given attribute.
        HEALTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, INSTANCE, "Rosamygale Leg Point Health Modifier", 10.0, AttributeModifier.Operation.ADDITION);
        // MULTIPLY_BASE adds the base value times the amount rather than a flat number. For
        // example, a base of 0.1 gains 0.1 × 0.35 = 0.035.
        SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Rosamygale Leg Guard Point Speed Modifier", 0.35, AttributeModifier.Operation.MULTIPLY_BASE);
        ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Rosamygale Leg Point Armor Modifier", 10.0, AttributeModifier.Operation.ADDITION);
        STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Rosamygale Leg Point Strength Modifier", 8.0, AttributeModifier.Operation.ADDITION);
        // The float literal 1.2f widens to a double, so the stored amount is about 1.2000000477
        // rather than exactly 1.2.
        ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Rosamygale Leg Point Attack Speed Modifier", 1.2f, AttributeModifier.Operation.ADDITION);
        // One modifier covers both reach attributes, so changing this amount changes both of them.
        REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Rosamygale Leg Point Reach Modifier", 3.0, AttributeModifier.Operation.ADDITION);
        STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Rosamygale Leg Point Step Height Modifier", 15.0, AttributeModifier.Operation.ADDITION);
        KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE, "Rosamygale Leg Point Knockback Resistance Modifier", 1.0, AttributeModifier.Operation.ADDITION);
        FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Rosamygale Leg Point Fall Resistance Modifier", 5.0, AttributeModifier.Operation.ADDITION);
        TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Rosamygale Leg Point Toughness Modifier", 5.0, AttributeModifier.Operation.ADDITION);
        JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Rosamygale Leg Point Modifier", 5.0, AttributeModifier.Operation.ADDITION);
    }
}
