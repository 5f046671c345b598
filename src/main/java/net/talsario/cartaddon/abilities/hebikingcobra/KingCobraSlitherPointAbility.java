/*
 * Turns its user into the KING_COBRA_SLITHER morph and applies stat modifiers only while that
 * morph is active. It mirrors the heavy form's structure: the static block registers the
 * description, builds the AbilityCore with a constructor-calling factory, and then creates ten
 * modifiers that reference that core. The constructor registers those modifiers eleven times on
 * the inherited statsComponent, each time with a predicate that reads the inherited
 * morphComponent. Compared with the heavy form's values, every amount here is larger except the
 * one on STRENGTH_MODIFIER, which is 7.0 against 8.0.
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

public class KingCobraSlitherPointAbility extends MorphAbility2
{
    /**
     * Holds the registered description text. It is assigned first in the static block because
     * INSTANCE's builder reads it.
     */
    private static final ITextComponent[] DESCRIPTION;
    /**
     * The single core for this ability. The modifier constants take it as a constructor argument,
     * which is why it is assigned before them in the static block.
     */
    public static final AbilityCore<KingCobraSlitherPointAbility> INSTANCE;
    /**
     * The modifiers use the same AttributeHelper UUIDs as the heavy form's modifiers. Because
     * Minecraft keys attribute modifiers by UUID, a modifier from one form and one from the other
     * share a slot on a given attribute.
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
    
    public KingCobraSlitherPointAbility(final AbilityCore<KingCobraSlitherPointAbility> core) {
        super((AbilityCore)core);
        // The lambda never reads its entity parameter. Whether a modifier counts depends solely on
        // this ability instance's morphComponent.isMorphed().
        final Predicate<LivingEntity> isMorphed = entity -> morphComponent.isMorphed();
        statsComponent.addAttributeModifier(Attributes.field_233821_d_, KingCobraSlitherPointAbility.SPEED_MODIFIER, (Predicate)isMorphed);
        statsComponent.addAttributeModifier(Attributes.field_233818_a_, KingCobraSlitherPointAbility.HEALTH_MODIFIER, (Predicate)isMorphed);
        statsComponent.addAttributeModifier(Attributes.field_233826_i_, KingCobraSlitherPointAbility.ARMOR_MODIFIER, (Predicate)isMorphed);
        statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, KingCobraSlitherPointAbility.STRENGTH_MODIFIER, (Predicate)isMorphed);
        statsComponent.addAttributeModifier(Attributes.field_233825_h_, KingCobraSlitherPointAbility.ATTACK_SPEED_MODIFIER, (Predicate)isMorphed);
        statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, KingCobraSlitherPointAbility.JUMP_BOOST_MODIFIER, (Predicate)isMorphed);
        // This line and the next reuse one REACH_MODIFIER object, so REACH_DISTANCE and
        // ATTACK_RANGE each gain 1.0 together while morphed.
        statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, KingCobraSlitherPointAbility.REACH_MODIFIER, (Predicate)isMorphed);
        statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, KingCobraSlitherPointAbility.REACH_MODIFIER, (Predicate)isMorphed);
        statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, KingCobraSlitherPointAbility.TOUGHNESS_MODIFIER, (Predicate)isMorphed);
        statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, KingCobraSlitherPointAbility.FALL_RESISTANCE_MODIFIER, (Predicate)isMorphed);
        statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, KingCobraSlitherPointAbility.STEP_HEIGHT_MODIFIER, (Predicate)isMorphed);
    }
    
    public MorphInfo getTransformation() {
        // Resolves the slither morph through get() on each call, rather than holding it in a
        // field.
        return CartMorphs.KING_COBRA_SLITHER.get();
    }
    
    static {
        // Registers one text line under the key "king_cobra_slither_point", with a null second
        // element in the pair. The result becomes DESCRIPTION.
        DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "king_cobra_slither_point", new Pair[] { (Pair)ImmutablePair.of((Object)"Transforms the user into a half-bison hybrid, which focuses on strength.", (Object)null) });
        // The factory lambda is how the core creates new instances of this ability. The advanced
        // description lists the cooldown, continuous and stat-change tooltips; the 10.0f value
        // only feeds the cooldown tooltip.
        INSTANCE = (AbilityCore)new AbilityCore.Builder<KingCobraSlitherPointAbility>("Hebi King Cobra Slither Point", AbilityCategory.DEVIL_FRUITS, (core)->new KingCobraSlitherPointAbility(core)).addDescriptionLine(KingCobraSlitherPointAbility.DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, (AbilityDescriptionLine.IDescriptionLine)CooldownComponent.getTooltip(10.0f), (AbilityDescriptionLine.IDescriptionLine)ContinuousComponent.getTooltip(), (AbilityDescriptionLine.IDescriptionLine)ChangeStatsComponent.getTooltip() }).build();
        // With MULTIPLY_BASE the result is base plus additions, multiplied by 1.7. For example,
        // 0.1 becomes 0.1 + 0.07 = 0.17.
        SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, (AbilityCore)KingCobraSlitherPointAbility.INSTANCE, "Hebi King Cobra Slither Point Modifier", 0.7, AttributeModifier.Operation.MULTIPLY_BASE);
        // A flat ADDITION of 30.0, five more than the heavy form's value on the same UUID.
        HEALTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, (AbilityCore)KingCobraSlitherPointAbility.INSTANCE, "Hebi King Cobra Slither Point Modifier", 30.0, AttributeModifier.Operation.ADDITION);
        ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, (AbilityCore)KingCobraSlitherPointAbility.INSTANCE, "Hebi King Cobra Slither Point Modifier", 14.0, AttributeModifier.Operation.ADDITION);
        STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, (AbilityCore)KingCobraSlitherPointAbility.INSTANCE, "Hebi King Cobra Slither Point Modifier", 7.0, AttributeModifier.Operation.ADDITION);
        // The amount is 1.2f widened to double, hence the long decimal. The fall-resistance value
        // below comes from 0.35f in the same way.
        ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, (AbilityCore)KingCobraSlitherPointAbility.INSTANCE, "Hebi King Cobra Slither Point Modifier", 1.2000000476837158, AttributeModifier.Operation.ADDITION);
        JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, (AbilityCore)KingCobraSlitherPointAbility.INSTANCE, "Hebi King Cobra Slither Point Modifier", 1.0, AttributeModifier.Operation.ADDITION);
        REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, (AbilityCore)KingCobraSlitherPointAbility.INSTANCE, "Hebi King Cobra Slither Point Reach Modifier", 1.0, AttributeModifier.Operation.ADDITION);
        TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, (AbilityCore)KingCobraSlitherPointAbility.INSTANCE, "Hebi King Cobra Slither Point Toughness Modifier", 5.0, AttributeModifier.Operation.ADDITION);
        FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, (AbilityCore)KingCobraSlitherPointAbility.INSTANCE, "Hebi King Cobra Slither Point Fall Resistance Modifier", 0.3499999940395355, AttributeModifier.Operation.ADDITION);
        // Adds 2.0 flat, twice the heavy form's step-height amount.
        STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, (AbilityCore)KingCobraSlitherPointAbility.INSTANCE, "Hebi King Cobra Slither Point Step Height Modifier", 2.0, AttributeModifier.Operation.ADDITION);
    }
}
