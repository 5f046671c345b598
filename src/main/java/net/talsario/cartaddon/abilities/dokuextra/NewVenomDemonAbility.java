/*
 * Turns the user into the VENOM_DEMON2 form from CartMorphs and attaches eight additive attribute
 * modifiers to the statsComponent inherited from MorphAbility2. The hold time of 1200 and the
 * cooldown of 900 come from the two overrides, while the tooltip on INSTANCE repeats the same
 * numbers as separate literals. The static fields depend on declaration order: DESCRIPTION first,
 * then INSTANCE, then the modifiers that are built with INSTANCE, and the constructor reads those
 * modifiers.
 */
package net.talsario.cartaddon.abilities.dokuextra;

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
 * Morph ability for the VENOM_DEMON2 form. Poison Splash cannot be used while it is active.
 */
public class NewVenomDemonAbility extends MorphAbility2
{

    /**
     * Key new_venom_demon under the cartaddon id; it has to sit above INSTANCE because the builder
     * reads it during the same static initialisation.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "new_venom_demon",
            ImmutablePair.of("The user covers themselves in a giant demon of venom, poisoning everything they touch.", null));

    /**
     * The constructor reads the static modifier fields, so an instance must only be made once
     * class initialisation has assigned them; a call made before that would pass nulls to
     * addAttributeModifier.
     */
    public NewVenomDemonAbility(AbilityCore<NewVenomDemonAbility> core)
    {
        super(core);
        this.isNew = true;

        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER);		//Morph Strength +8
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);		//Morph Armor +6
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);		//Morph Toughness +4
        // The same REACH_MODIFIER object is also added to ATTACK_RANGE on the next line, so its
        // single amount of 1 changes both attributes.
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER);		//Morph Attack Reach +1
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER);		//Morph Attack Range +1
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);		//Morph Step Height +1
        this.statsComponent.addAttributeModifier(Attributes.field_233820_c_, KNOCKBACK_RESISTANCE_MODIFIER);		//Morph Knockback Resistance +0.5
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER);		//Morph Fall Resistance +5
    }

    @Override
    public MorphInfo getTransformation()
    {
        // Looked up through get() on every call rather than kept in a field.
        return CartMorphs.VENOM_DEMON2.get();
    }

    @Override
    public float getContinuityHoldTime()
    {
        // Must be kept equal to the 1200F passed to ContinuousComponent.getTooltip on INSTANCE,
        // which is a separate literal.
        return 1200F;
    }

    @Override
    public float getCooldownTicks()
    {
        // Must be kept equal to the 900 passed to CooldownComponent.getTooltip on INSTANCE, which
        // is a separate literal.
        return 900F;
    }

    /**
     * INSTANCE stays between DESCRIPTION and the modifiers: the builder reads DESCRIPTION, and each
     * modifier is built with INSTANCE.
     */
    public static final AbilityCore<NewVenomDemonAbility> INSTANCE = new AbilityCore.Builder<NewVenomDemonAbility>(
            "Venom Demon", AbilityCategory.DEVIL_FRUITS, NewVenomDemonAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(900),
            ContinuousComponent.getTooltip(1200F), ChangeStatsComponent.getTooltip())
            .build();

    /**
     * Every modifier here uses ADDITION, so its amount is added as it stands, e.g. PUNCH_DAMAGE
     * gains 8. The UUIDs are AttributeHelper's shared morph constants, the same ones
     * CandleChampion2Ability uses for its own modifiers.
     */
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE,
            "Venom Demon Strength Modifier", 8.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE,
            "Venom Demon Armor Modifier", 6.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE,
            "Venom Demon Toughness Modifier", 4.0D, AttributeModifier.Operation.ADDITION);
    /**
     * One modifier for two attributes; editing its amount changes reach and attack range together.
     */
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE,
            "Venom Demon Reach Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE,
            "Venom Demon Step Height Modifier", 1.0D, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier KNOCKBACK_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, INSTANCE,
            "Venom Demon Knockback Resistance Modifier", 0.5D, AttributeModifier.Operation.ADDITION);
    /**
     * Last static field; after it is set, class initialisation is complete and the constructor
     * sees no nulls.
     */
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE,
            "Venom Demon Fall Resistance Modifier", 5.0D, AttributeModifier.Operation.ADDITION);

}
