/*
 * Defines a transformation ability whose stat bonuses exist only while its morph is active. The
 * INSTANCE builder creates each ability object through the constructor reference. The constructor
 * registers ten attribute/modifier pairs on the inherited statsComponent, and each pair is gated
 * by the same morph-state predicate. getTransformation tells the MorphAbility2 base which morph to
 * apply. The modifier constants are static, so every instance shares the same ten objects, nine of
 * them distinct.
 */
package net.talsario.cartaddon.abilities.inuokuchi;

import java.util.function.Predicate;

import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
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
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

/**
 * Morph ability whose stat bonuses apply only while the user is in the Okuchi heavy form.
 */
public class InuOkuchiHeavyPointAbility extends  MorphAbility2 {

    /**
     * Declared above INSTANCE because the builder reads DESCRIPTION during static initialisation,
     * and a field declared below it would still be null at that point.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "okuchi_heavy_point",
            ImmutablePair.of("Transforms the user into a half-mythical guardian wolf deity.", null));

    /**
     * Reached through the INSTANCE builder's constructor reference. The core it receives is passed
     * straight to the superclass.
     */
    public InuOkuchiHeavyPointAbility(AbilityCore<InuOkuchiHeavyPointAbility> core) {
        // Runs first, as Java requires. The code below then uses statsComponent and
        // morphComponent, which are inherited from MorphAbility2.
        super(core);

        // The lambda reads the morph state each time it is tested, so every modifier below
        // switches on and off with the transformation.
        Predicate<LivingEntity> isMorphed = entity -> InuOkuchiHeavyPointAbility.this.morphComponent.isMorphed();

        // The attributes are named by these field_ identifiers as they stand; each call binds one
        // attribute to one modifier under the shared predicate.
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(Attributes.field_233818_a_, HEALTH_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isMorphed);
        // STRENGTH_MODIFIER feeds the mod's PUNCH_DAMAGE attribute, so in this form punches gain a
        // flat 8.
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isMorphed);
        // Jump height rises by 2 here, against 4 in Walk Point.
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isMorphed);
        // REACH_MODIFIER is attached to two different attributes, so both gain 1 from it, and
        // changing its amount changes both.
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isMorphed);
        // Armor toughness and the mod's own TOUGHNESS attribute each receive a separate modifier,
        // each worth 3.
        this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isMorphed);
    }

    /**
     * This is the only hook that separates this class from Walk Point's morph choice, which
     * returns OKUCHI_WALK instead.
     */
    @Override
    public MorphInfo getTransformation() {
        // Calls get() on each use rather than caching the value, so the result is whatever
        // CartMorphs.OKUCHI_HEAVY holds when it is called.
        return CartMorphs.OKUCHI_HEAVY.get();
    }

    /**
     * INSTANCE must stay above the modifier constants. Each of them passes INSTANCE as its owner,
     * and Java initialises static fields in textual order.
     */
    public static final AbilityCore<InuOkuchiHeavyPointAbility> INSTANCE = new AbilityCore.Builder<InuOkuchiHeavyPointAbility>("Okuchi Heavy Point", AbilityCategory.DEVIL_FRUITS, InuOkuchiHeavyPointAbility::new)
            .addDescriptionLine(InuOkuchiHeavyPointAbility.DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChangeStatsComponent.getTooltip())
            .build();

    /**
     * Every modifier uses ADDITION, so its amount is added flat to the base value: speed gains
     * 0.065, health 25, armor 8. Walk Point reuses these same AttributeHelper UUIDs for each
     * attribute, with different amounts.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Okuchi Heavy Point Movement Modifier", 0.065D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier HEALTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_HEALTH_UUID, INSTANCE, "Okuchi Heavy Point Health Modifier", 25, AbilityAttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Okuchi Heavy Point Armor Modifier", 8, AbilityAttributeModifier.Operation.ADDITION);
    /**
     * Applies to PUNCH_DAMAGE: a flat 8, against 6 in Walk Point.
     */
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Okuchi Heavy Point Strength Modifier", 8, AbilityAttributeModifier.Operation.ADDITION);
    /**
     * Attack speed gains a flat 0.3, against 0.2 in Walk Point.
     */
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Okuchi Heavy Point Attack Speed Modifier", 0.3D, AbilityAttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Okuchi Heavy Point Jump Modifier", 2, AbilityAttributeModifier.Operation.ADDITION);
    /**
     * The amount 1 is shared by two attributes. Changing it, for example to 2, would raise reach
     * distance and attack range together.
     */
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Okuchi Heavy Point Reach Modifier", 1, AbilityAttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE, "Okuchi Heavy Point Armor Toughness Modifier", 3, AbilityAttributeModifier.Operation.ADDITION);
    /**
     * Heavy Point's toughness and armor toughness are both 3, each one higher than the matching
     * Walk Point value of 2.
     */
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Okuchi Heavy Point Toughness Modifier", 3, AbilityAttributeModifier.Operation.ADDITION);
}
