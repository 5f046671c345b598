/*
 * Morph ability that turns the user into the AXOLOTL_WALK form and, while that form is on, raises
 * movement speed, armor, regen rate and toughness. The constructor registers four stat modifiers
 * on the stats component. Each is gated by a predicate that reads this ability's morph state, so
 * the bonuses follow the morph rather than a single use. The modifiers are static and shared by
 * every instance, and they are built from INSTANCE, so the order of the static fields matters.
 */
package net.talsario.cartaddon.abilities.saraaxolotlextra;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;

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
 * Morph into the axolotl walk form. The stat modifiers below apply only while morphed; the form
 * is quick and heals faster.
 */
public class ReworkedAxolotlWalkPointAbility extends MorphAbility2 {

    /**
     * Declared above INSTANCE because static fields initialize in the order they are written;
     * declared later, it would still be null when the builder reads it.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_axolotl_walk_point",
            ImmutablePair.of("Transforms the user into an axolotl, which focuses on speed and regeneration.", null));

    public ReworkedAxolotlWalkPointAbility(AbilityCore<ReworkedAxolotlWalkPointAbility> core) {
        super(core);
        // The lambda ignores its entity argument and checks only this ability's own morph
        // component, so all four modifiers switch on and off together.
        Predicate<LivingEntity> isMorphed = entity -> this.morphComponent.isMorphed();
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.REGEN_RATE, REGEN_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isMorphed);
    }

    @Override
    public MorphInfo getTransformation() {
        // Returns the morph registered as AXOLOTL_WALK, the same form on every use.
        return ModMorphs.AXOLOTL_WALK.get();
    }

    /**
     * INSTANCE must stay above the modifiers, which are built with it.
     */
    public static final AbilityCore<ReworkedAxolotlWalkPointAbility> INSTANCE = new AbilityCore.Builder<ReworkedAxolotlWalkPointAbility>("Axolotl Walk Point", AbilityCategory.DEVIL_FRUITS, ReworkedAxolotlWalkPointAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10), ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
            .build();

    /**
     * MULTIPLY_BASE adds base × 0.5, so a base speed of 0.1 gains 0.05 and becomes 0.15.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Axolotl Walk Point Speed Modifier", 0.5f, AttributeModifier.Operation.MULTIPLY_BASE);
    /**
     * This and the two modifiers below are flat additions: +4 armor, +0.5 regen rate and +1
     * toughness on top of the attribute's value.
     */
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Axolotl Walk Point Armor Modifier", 4, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REGEN_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_REGEN_RATE_UUID, INSTANCE, "Axolotl Walk Point Regen Modifier", 0.5f, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Axolotl Walk Point Toughness Modifier", 1, AttributeModifier.Operation.ADDITION);
}
