/*
 * Turns its user into the KING_COBRA_HEAVY morph and grants stat changes while that morph is
 * active. The static block registers the description text, then builds the AbilityCore whose
 * factory lambda creates instances, then creates ten modifier constants that each point back at
 * that core. Each instance's constructor hands those modifiers to the inherited statsComponent,
 * eleven registrations in all, each with a predicate that reads the inherited morphComponent.
 * getTransformation supplies the morph that this form stands for.
 */
package net.talsario.cartaddon.abilities.hebikingcobra;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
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

public class KingCobraHeavyPointAbility extends MorphAbility2
{
    /**
     * Tooltip text registered under the "cartaddon" namespace. It must be assigned before INSTANCE
     * because the builder reads it through addDescriptionLine.
     */
    private static final ITextComponent[] DESCRIPTION;
    /**
     * The single core for this ability, built once in the static block. Every modifier below is
     * constructed with a reference to it, so it has to be assigned before any of them.
     */
    public static final AbilityCore<KingCobraHeavyPointAbility> INSTANCE;
    /**
     * The modifier constants are shared by all instances and keyed by AttributeHelper's morph
     * UUIDs. Minecraft identifies an attribute modifier by its UUID, so these share their identity
     * with any other modifier built from the same UUID.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER;
    private static final AbilityAttributeModifier HEALTH_MODIFIER;
    private static final AbilityAttributeModifier ARMOR_MODIFIER;
    private static final AbilityAttributeModifier STRENGTH_MODIFIER;
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER;
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER;
    private static final AbilityAttributeModifier REACH_MODIFIER;
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER;
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER;
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER;
    
    public KingCobraHeavyPointAbility(final AbilityCore<KingCobraHeavyPointAbility> core) {
        super((AbilityCore)core);
        // The lambda ignores its entity argument and reads this ability's own morphComponent.
        // Every modifier below is therefore gated on this ability's morph state, not on the entity
        // passed in.
        final Predicate<LivingEntity> isMorphed = entity -> morphComponent.isMorphed();
        statsComponent.addAttributeModifier(Attributes.field_233821_d_, KingCobraHeavyPointAbility.SPEED_MODIFIER, (Predicate)isMorphed);
        statsComponent.addAttributeModifier(Attributes.field_233818_a_, KingCobraHeavyPointAbility.HEALTH_MODIFIER, (Predicate)isMorphed);
        statsComponent.addAttributeModifier(Attributes.field_233826_i_, KingCobraHeavyPointAbility.ARMOR_MODIFIER, (Predicate)isMorphed);
        statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, KingCobraHeavyPointAbility.STRENGTH_MODIFIER, (Predicate)isMorphed);
        statsComponent.addAttributeModifier(Attributes.field_233825_h_, KingCobraHeavyPointAbility.ATTACK_SPEED_MODIFIER, (Predicate)isMorphed);
        statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, KingCobraHeavyPointAbility.JUMP_BOOST_MODIFIER, (Predicate)isMorphed);
        // REACH_MODIFIER is registered here and again on the next line for ATTACK_RANGE. Both
        // attributes receive the same amount, so changing that one constant changes both.
        statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, KingCobraHeavyPointAbility.REACH_MODIFIER, (Predicate)isMorphed);
        statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, KingCobraHeavyPointAbility.REACH_MODIFIER, (Predicate)isMorphed);
        statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, KingCobraHeavyPointAbility.TOUGHNESS_MODIFIER, (Predicate)isMorphed);
        statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, KingCobraHeavyPointAbility.FALL_RESISTANCE_MODIFIER, (Predicate)isMorphed);
        statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, KingCobraHeavyPointAbility.STEP_HEIGHT_MODIFIER, (Predicate)isMorphed);
    }
    
    public MorphInfo getTransformation() {
        // get() is called on each invocation, so the morph object is resolved when the method is
        // called rather than when the class loads.
        return CartMorphs.KING_COBRA_HEAVY.get();
    }
    
    static {
        // Registers a single line of text with a null second element under the key
        // "king_cobra_heavy_point". The returned array is what the builder below attaches as the
        // basic description.
        DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "king_cobra_heavy_point", new Pair[] { (Pair)ImmutablePair.of((Object)"Transforms the user into a half-bison hybrid, which focuses on strength.", (Object)null) });
        // The builder takes the display name, the category and a factory lambda that receives the
        // core. The advanced lines are tooltips only: the 10.0f passed to
        // CooldownComponent.getTooltip appears in the text, but nothing in this class starts a
        // cooldown.
        INSTANCE = (AbilityCore)new AbilityCore.Builder<KingCobraHeavyPointAbility>("Hebi King Cobra Heavy Point", AbilityCategory.DEVIL_FRUITS, (core)->new KingCobraHeavyPointAbility(core)).addDescriptionLine(KingCobraHeavyPointAbility.DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, (AbilityDescriptionLine.IDescriptionLine)CooldownComponent.getTooltip(10.0f), (AbilityDescriptionLine.IDescriptionLine)ContinuousComponent.getTooltip(), (AbilityDescriptionLine.IDescriptionLine)ChangeStatsComponent.getTooltip() }).build();
        // MULTIPLY_BASE scales the attribute's base plus any flat additions. For example, a base
        // of 0.1 with no additions becomes 0.1 + 0.1 × 0.5 = 0.15 before any total multipliers
        // apply.
        SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, (AbilityCore)KingCobraHeavyPointAbility.INSTANCE, "Hebi King Cobra Heavy Point Modifier", 0.5, AttributeModifier.Operation.MULTIPLY_BASE);
        // The ADDITION operation adds its amount flat, so this one adds 25.0 on top of the base
        // value while the morph is active.
        HEALTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, (AbilityCore)KingCobraHeavyPointAbility.INSTANCE, "Hebi King Cobra Heavy Point Modifier", 25.0, AttributeModifier.Operation.ADDITION);
        ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, (AbilityCore)KingCobraHeavyPointAbility.INSTANCE, "Hebi King Cobra Heavy Point Modifier", 12.0, AttributeModifier.Operation.ADDITION);
        STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, (AbilityCore)KingCobraHeavyPointAbility.INSTANCE, "Hebi King Cobra Heavy Point Modifier", 8.0, AttributeModifier.Operation.ADDITION);
        ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, (AbilityCore)KingCobraHeavyPointAbility.INSTANCE, "Hebi King Cobra Heavy Point Modifier", 1.0, AttributeModifier.Operation.ADDITION);
        JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, (AbilityCore)KingCobraHeavyPointAbility.INSTANCE, "Hebi King Cobra Heavy Point Modifier", 0.5, AttributeModifier.Operation.ADDITION);
        // The amount is the float 0.8f widened to double, so the value applied is very slightly
        // above 0.8.
        REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, (AbilityCore)KingCobraHeavyPointAbility.INSTANCE, "Hebi King Cobra Heavy Point Reach Modifier", 0.800000011920929, AttributeModifier.Operation.ADDITION);
        TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, (AbilityCore)KingCobraHeavyPointAbility.INSTANCE, "Hebi King Cobra Heavy Point Toughness Modifier", 4.0, AttributeModifier.Operation.ADDITION);
        FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, (AbilityCore)KingCobraHeavyPointAbility.INSTANCE, "Hebi King Cobra Heavy Point Fall Resistance Modifier", 0.25, AttributeModifier.Operation.ADDITION);
        STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, (AbilityCore)KingCobraHeavyPointAbility.INSTANCE, "Hebi King Cobra Heavy Point Step Height Modifier", 1.0, AttributeModifier.Operation.ADDITION);
    }
}
