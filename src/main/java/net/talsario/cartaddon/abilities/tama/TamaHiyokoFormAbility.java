/*
 * Defines a hidden devil-fruit morph ability that reports CartMorphs.CANDLE_CHAMPION as its
 * transformation and, while the user is morphed, applies nine attribute modifiers. The constructor
 * registers every modifier on the inherited stats component with one shared check that reads the
 * inherited morph component. The static INSTANCE core builds the ability from its constructor
 * reference, and the modifier constants declared after it each carry that core.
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

public class TamaHiyokoFormAbility extends MorphAbility2
{
    /**
     * Registers the tooltip text under the "cartaddon" namespace and the "tama_hiyoko_form" key
     * with a null second element; the returned components become the description line of INSTANCE.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "tama_hiyoko_form", ImmutablePair.of("Transforms the user into a horse, which focuses on speed and jumping.", null));

    public TamaHiyokoFormAbility(AbilityCore<TamaHiyokoFormAbility> core)
    {
        super(core);
        // The lambda ignores its entity argument and reads this instance's morph state whenever it
        // is evaluated, so one predicate serves all nine modifiers.
        Predicate<LivingEntity> isActive =  (entity) -> this.morphComponent.isMorphed();
        // Each call pairs an attribute with a static modifier constant read at construction time,
        // so those constants must already be initialized when an instance is built.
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
        // Resolves the registry entry through get() on each call rather than caching it.
        return CartMorphs.CANDLE_CHAMPION.get();
    }

    /**
     * The advanced tooltip lists a blank line, a cooldown of 10, the continuous marker and the
     * stat-change summary, and setHidden marks the core hidden before build().
     */
    public static final AbilityCore<TamaHiyokoFormAbility> INSTANCE = new AbilityCore.Builder<TamaHiyokoFormAbility>("Tama Hiyoko Form", AbilityCategory.DEVIL_FRUITS, TamaHiyokoFormAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
            .setHidden()
            .build();
    /**
     * Static initializers run in textual order, so INSTANCE is already assigned when passed here;
     * moving these constants above it would hand them null. MULTIPLY_BASE adds base times amount,
     * so a base of 1.0 gains about 0.225, and the float literal widens to roughly 0.22499999.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, TamaHiyokoFormAbility.INSTANCE, "Tama Hiyoko Form Modifier", 0.225F, AttributeModifier.Operation.MULTIPLY_BASE);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, TamaHiyokoFormAbility.INSTANCE, "Tama Hiyoko Form Modifier", 8.0, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, TamaHiyokoFormAbility.INSTANCE, "Tama Hiyoko Form Modifier", 4.0, AttributeModifier.Operation.ADDITION);
    /**
     * The same 0.225F amount is used here with ADDITION, so it is added straight onto the base
     * rather than scaled by it.
     */
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, TamaHiyokoFormAbility.INSTANCE, "Tama Hiyoko Form Modifier", 0.225F, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, TamaHiyokoFormAbility.INSTANCE, "Tama Hiyoko Form Modifier", 2.5, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, TamaHiyokoFormAbility.INSTANCE, "Tama Hiyoko Form Modifier", 2.5, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, TamaHiyokoFormAbility.INSTANCE, "Tama Hiyoko Form Modifier", 2.0, AttributeModifier.Operation.ADDITION);
    /**
     * The int literal 1 widens to 1.0, and this modifier's name differs from the shared "Tama
     * Hiyoko Form Modifier".
     */
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, TamaHiyokoFormAbility.INSTANCE, "Tama Hiyoko Form Modifier Fall Resistance Modifier", 1, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier HEALTH_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, TamaHiyokoFormAbility.INSTANCE, "Tama Hiyoko Form Health Modifier", 10.0, AttributeModifier.Operation.ADDITION);
}
