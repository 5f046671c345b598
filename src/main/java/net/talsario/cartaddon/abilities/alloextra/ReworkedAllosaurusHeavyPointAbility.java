/*
 * Defines the morph ability that turns its user into the allosaurus heavy form and adds attribute
 * modifiers through the stats component inherited from MorphAbility2: eight modifier constants on
 * nine attributes. Static fields build the description text, the core that creates instances
 * through the constructor reference, and one modifier per stat, all in source order; the
 * constructor then pairs each modifier with its attribute, and getTransformation names the form.
 * The walk point is built the same way with other amounts.
 */
package net.talsario.cartaddon.abilities.alloextra;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;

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
import xyz.pixelatedw.mineminenomi.init.ModMorphs;

/**
 * Morph ability for the allosaurus heavy (hybrid) form. Its stats follow
 * SpinosaurusHeavyPointAbility.
 */
public class ReworkedAllosaurusHeavyPointAbility extends MorphAbility2
{

    /**
     * The namespace literal equals ModMain.MOD_ID, and the key follows the class name in snake
     * case; the walk point uses its own key, reworked_allosaurus_walk_point.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_allosaurus_heavy_point",
            ImmutablePair.of("Transforms the user into a hybrid allosaurus.", null));

    /**
     * INSTANCE's builder holds a reference to this constructor. It reads the static modifier
     * fields, which Java sets after INSTANCE, so an instance built before class initialization
     * finishes would see them as null.
     */
    public ReworkedAllosaurusHeavyPointAbility(AbilityCore<ReworkedAllosaurusHeavyPointAbility> core)
    {
        super(core);
        this.isNew = true;

        // Each call pairs an attribute with a constant from the bottom of the class; the trailing
        // notes are hand-kept copies of those amounts, so edit both together.
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER);		//Morph Movement Speed +21%
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);		//Morph Strength +12
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);		//Morph Armor +10
        // The one REACH_MODIFIER object serves both reach distance and attack range, so its 0.2
        // lands on each and a single edit changes both.
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);		//Morph Attack Reach +0.2
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);		//Morph Attack Range +0.2
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);		//Morph Step Height +1
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);		//Morph Jump Height +1.6
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);		//Morph Toughness +7
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER);		//Morph Fall Resistance +3
    }

    /**
     * The only method besides the constructor; it picks the form from ModMorphs, and the walk
     * point returns ALLOSAURUS_WALK here instead.
     */
    @Override
    public MorphInfo getTransformation()
    {
        return ModMorphs.ALLOSAURUS_HEAVY.get();
    }

    /**
     * INSTANCE stays between DESCRIPTION and the modifiers: the builder reads DESCRIPTION, and each
     * modifier is built with INSTANCE.
     */
    public static final AbilityCore<ReworkedAllosaurusHeavyPointAbility> INSTANCE = new AbilityCore.Builder<ReworkedAllosaurusHeavyPointAbility>(
            "Reworked Allosaurus Heavy Point", AbilityCategory.DEVIL_FRUITS, ReworkedAllosaurusHeavyPointAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10),
            ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
            .build();

    /**
     * MULTIPLY_BASE adds the amount times the attribute's base value: a base of 0.1 gains 0.021
     * and reads 0.121 before any MULTIPLY_TOTAL modifiers; every other modifier here is ADDITION
     * and adds its amount as is.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE,
            "Reworked Allosaurus Heavy Point Speed Modifier", 0.21D, AttributeModifier.Operation.MULTIPLY_BASE);
    /**
     * Each UUID comes from AttributeHelper's shared morph set, which the walk point uses too; an
     * attribute instance keys modifiers by UUID, so both forms' modifiers on one attribute carry
     * the same id.
     */
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE,
            "Reworked Allosaurus Heavy Point Strength Modifier", 12.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE,
            "Reworked Allosaurus Heavy Point Armor Modifier", 10.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE,
            "Reworked Allosaurus Heavy Point Reach Modifier", 0.2D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE,
            "Reworked Allosaurus Heavy Point Step Height Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE,
            "Reworked Allosaurus Heavy Point Jump Modifier", 1.6D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE,
            "Reworked Allosaurus Heavy Point Toughness Modifier", 7.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE,
            "Reworked Allosaurus Heavy Point Fall Resistance Modifier", 3.0D, AttributeModifier.Operation.ADDITION);

}
