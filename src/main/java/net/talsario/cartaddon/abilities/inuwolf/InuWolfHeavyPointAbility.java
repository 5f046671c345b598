/*
 * Turns the user into the heavy wolf morph and ties a set of additive attribute boosts to it.
 * getTransformation names the morph that the inherited morph logic applies. The constructor
 * registers the static modifiers with the inherited stats component, and every registration goes
 * through one predicate that reads the inherited morph component's state. INSTANCE builds the
 * registry entry with the description and the stats tooltip. The modifier fields hold the amounts
 * and reuse the shared morph UUIDs.
 */
package net.talsario.cartaddon.abilities.inuwolf;

import java.util.function.Predicate;

import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ForgeMod;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

/**
 * Morph into the heavy wolf form, with stat boosts that apply only while morphed.
 */
public class InuWolfHeavyPointAbility extends MorphAbility2{

    /**
     * INSTANCE reads this text as its description line, so this field must come before INSTANCE in
     * textual order. It does.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText
            (
                    "cartaddon",
                    "wolf_heavy_point",
                    new Pair[] {ImmutablePair.of("Transforms the user into a half-wolf hybrid.", null)}
            );

    @Override
    public MorphInfo getTransformation() {
        // Calls the supplier on each call instead of holding the morph in a field, so nothing is
        // resolved when the class loads.
        return CartMorphs.WOLF_HEAVY.get();
    }

    /**
     * Reads the static modifier fields, which are only non-null once class initialisation has
     * passed their declarations below.
     */
    public InuWolfHeavyPointAbility(AbilityCore<InuWolfHeavyPointAbility> core) {
        // The stats component and morph component used below come from the superclass, so they
        // exist once super returns.
        super(core);

        // The entity argument is ignored. Every modifier follows this ability's own morph state.
        Predicate<LivingEntity> isMorphed = (entity) -> this.morphComponent.isMorphed();
        // Additive speed. On a player's base movement speed of 0.1, this gives 0.115, about 15%
        // faster.
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isMorphed);
        // Armor +10, added to the entity's base armor only while morphed.
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isMorphed);
        // Punch damage +10. The modifier is named strength but targets the mod's punch damage
        // attribute.
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isMorphed);
        // Attack speed +0.2. On a player's base attack speed of 4.0 this gives 4.2, a slightly
        // shorter attack cooldown.
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isMorphed);
        // Jump height +1.05 on the mod's own jump attribute, not on vanilla jump strength.
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isMorphed);
        // Reach distance +1 block for interaction while morphed.
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isMorphed);
        // The same +1 modifier serves both reach distance and attack range. Editing REACH_MODIFIER
        // changes both.
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isMorphed);
        // Vanilla armor toughness +4. It reduces how much armor high-damage hits can bypass.
        this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER, isMorphed);
        // The mod's separate toughness attribute. It has its own modifier field and UUID, so it
        // can be tuned apart from armor toughness even though both are 4 now.
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isMorphed);

    }

    /**
     * Must stay above the modifier fields below. Static fields initialise in textual order, and
     * each modifier reads INSTANCE when it is created.
     */
    public static final AbilityCore<InuWolfHeavyPointAbility> INSTANCE =
            new AbilityCore.Builder<>("Wolf Heavy Point", AbilityCategory.DEVIL_FRUITS, InuWolfHeavyPointAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .addAdvancedDescriptionLine(
                            AbilityDescriptionLine.NEW_LINE,
                            ChangeStatsComponent.getTooltip()
                    )
                    .build();

    /**
     * Uses the shared morph UUIDs from AttributeHelper rather than ones unique to this ability.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE,
            "Wolf Heavy Point Movement Modifier", 0.015, AttributeModifier.Operation.ADDITION);
    /**
     * Each field below pairs one shared morph UUID with one amount. Changing a number here changes
     * the boost without touching the constructor.
     */
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ARMOR_UUID, INSTANCE,
            "Wolf Heavy Point Armor Modifier", 10D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE,
            "Wolf Heavy Point Strength Modifier", 10D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE,
            "Wolf Heavy Point Attack Speed Modifier", 0.2D, AttributeModifier.Operation.ADDITION);
    /**
     * Jump +1.05 is additive on the mod's jump height attribute.
     */
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_JUMP_BOOST_UUID ,INSTANCE,
            "Wolf Heavy Point Jump Modifier", 1.05D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE,
            "Wolf Heavy Point Reach Modifier", 1D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE,
            "Wolf Heavy Point Armor Toughness Modifier", 4D, AttributeModifier.Operation.ADDITION);
    /**
     * Listed last, and like every modifier here it relies on INSTANCE already being built above
     * it.
     */
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(
            AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE,
            "Wolf Heavy Point Toughness Modifier", 4D, AttributeModifier.Operation.ADDITION);

}
