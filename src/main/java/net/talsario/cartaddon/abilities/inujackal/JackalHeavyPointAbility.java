/*
 * Morph ability that transforms the user into the jackal heavy morph and applies a fixed set of
 * additive stat bonuses while that morph is active. The constructor registers eight attribute
 * modifiers with the inherited stats component. Each modifier is gated by a predicate that reads
 * the inherited morph component, so the bonuses follow the morph state and not just ownership of
 * the ability. getTransformation tells the base class which morph to use. The modifiers are static
 * constants built from INSTANCE, one per stat, except that one reach modifier serves two
 * attributes.
 */
package net.talsario.cartaddon.abilities.inujackal;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier.Operation;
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
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class JackalHeavyPointAbility extends MorphAbility2
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "jackal_heavy_point", 
    		new Pair[] { ImmutablePair.of("Transforms the user into a half-wolf hybrid.", null)});

    public JackalHeavyPointAbility(AbilityCore<JackalHeavyPointAbility> core)
    {
        super(core);
        
        // A single predicate is shared by all eight modifiers. It ignores its entity argument and
        // only asks this ability's morph component whether it is morphed.
        Predicate<LivingEntity> isMorphed = ((entity) -> JackalHeavyPointAbility.this.morphComponent.isMorphed());              

        // The values are movement speed +0.025, armor +10, punch damage +7, attack speed +0.15,
        // jump height +1.25, reach and attack range +1.25 each, and toughness +5. Every one uses
        // ADDITION, so each adds straight onto its attribute.
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isMorphed);
        // REACH_MODIFIER is reused here, so the Forge reach distance and the mod's attack range
        // grow by the same 1.25.
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isMorphed);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isMorphed);
    }

    @Override
    public MorphInfo getTransformation() 
    {
        // Supplies the jackal heavy morph as the form this ability switches the user into.
        return CartMorphs.JACKAL_HEAVY.get();
    }

    /**
     * Built before the modifier constants below, which each take this core as an argument.
     */
    public static final AbilityCore<JackalHeavyPointAbility> INSTANCE = new AbilityCore.Builder<JackalHeavyPointAbility>("Jackal Heavy Point", AbilityCategory.DEVIL_FRUITS, JackalHeavyPointAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChangeStatsComponent.getTooltip())
            .build();
    /**
     * These are declared after INSTANCE because each modifier takes INSTANCE. Java initializes
     * static fields in textual order, so moving them above INSTANCE would pass null. Their UUIDs
     * are the shared morph constants from AttributeHelper and are not created here.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Jackal Heavy Point Movement Modifier", 0.025, Operation.ADDITION);
    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Jackal Heavy Point Armor Modifier", 10D, Operation.ADDITION);
    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Jackal Heavy Point Strength Modifier", 7D, Operation.ADDITION);
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Jackal Heavy Point Attack Speed Modifier", 0.15D, Operation.ADDITION);
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Jackal Heavy Point Jump Modifier", 1.25D, Operation.ADDITION);
    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Jackal Heavy Point Reach Modifier", 1.25D, Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Jackal Heavy Point Toughness Modifier", 5D, Operation.ADDITION);
}
