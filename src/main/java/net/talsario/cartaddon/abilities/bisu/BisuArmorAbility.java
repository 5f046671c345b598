/*
 * Turns the user into the Advanced Bisu Hei morph and, while morphed, adds armor, punch damage,
 * reach, attack range, toughness, fall resistance and step height bonuses and lowers attack speed.
 * The constructor registers every modifier with the inherited stats component behind one predicate
 * that reads the morph component, so the bonuses follow the morph state. The continuous component
 * keeps the form up for up to 1200 ticks. The cooldown afterwards grows with how long the form was
 * held.
 */
package net.talsario.cartaddon.abilities.bisu;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class BisuArmorAbility extends MorphAbility2 {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "bisu_armor", new Pair[]{ImmutablePair.of("Transforms the user into a Advanced Bisu Hei.", null)});
    /**
     * The tooltip's cooldown range matches getCooldownTicks: 100 when the form ends at once, and
     * 100 + 1200 / 2 = 700 after a full hold.
     */
    public static final AbilityCore<BisuArmorAbility> INSTANCE = new AbilityCore.Builder("Bisu Armor", AbilityCategory.DEVIL_FRUITS, BisuArmorAbility::new).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(1200.0F), CooldownComponent.getTooltip(100.0F, (float)700), ChangeStatsComponent.getTooltip()}).build();
    /**
     * These modifiers are assigned in the static block at the end of the class. That block runs
     * after INSTANCE above is built, so each modifier can reference the ability core.
     */
    private static final AbilityAttributeModifier ARMOR_MODIFIER;
    private static final AbilityAttributeModifier STRENGTH_MODIFIER;
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER;
    private static final AbilityAttributeModifier REACH_MODIFIER;
    private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER;
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER;

    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER;
    private static final AbilityAttributeModifier STEP_ASSIST_MODIFIER;
    private final float HOLD_TIME = 1200.0F;
    private final float MIN_COOLDOWN = 100.0F;
    private final float MAX_COOLDOWN = 700.0F;

    public BisuArmorAbility(AbilityCore<BisuArmorAbility> core) {
        super(core);
        // One predicate is shared by every modifier below. It checks the morph component, not the
        // continuity, so each bonus applies only while the user is morphed.
        Predicate<LivingEntity> isActive = (entity) -> {
            return this.morphComponent.isMorphed();
        };
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, STRENGTH_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE, REACH_MODIFIER, isActive);
        // The same REACH_MODIFIER, with its single UUID, feeds both block reach and the mod's
        // attack range, so both grow by 3 while morphed.
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE, REACH_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_ASSIST_MODIFIER, isActive);
        // Only the continuous component is added here; the stats and morph components used above
        // are inherited.
        this.addComponents(new AbilityComponent[]{this.continuousComponent});
    }

    public MorphInfo getTransformation() {
        return CartMorphs.ADVANCED_BISU_HEI.get();
    }

    /**
     * The form lasts at most 1200 ticks, the same figure the tooltip shows.
     */
    public float getContinuityHoldTime() {
        return 1200.0F;
    }

    @Override
    public float getCooldownTicks() {
        // Half of the time held is added to the 100-tick base. Ending after 400 ticks gives 100 +
        // 200 = 300, and a full 1200 gives 700.
        return 100.0F + this.continuousComponent.getContinueTime() / 2.0F;
    }

    static {
        ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Bisu Armor Modifier", 12.0D, AttributeModifier.Operation.ADDITION);
        STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Bisu Strength Modifier", 8.0D, AttributeModifier.Operation.ADDITION);
        // The negative addition lowers attack speed by 0.5 while the form is on.
        ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Bisu Attack Speed Modifier", -0.5D, AttributeModifier.Operation.ADDITION);
        REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Bisu Reach Modifier", 3D, AttributeModifier.Operation.ADDITION);
        ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE, "Bisu Armor Toughness Modifier", 4.0D, AttributeModifier.Operation.ADDITION);
        TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Bisu Toughness Modifier", 4D, AttributeModifier.Operation.ADDITION);
        // MULTIPLY_TOTAL scales the final value by 1 + 2, so fall resistance triples rather than
        // rising by 2.
        FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Bisu Fall Resistance Modifier", 2D, AttributeModifier.Operation.MULTIPLY_TOTAL);
        STEP_ASSIST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Bisu Step Assist Modifier", 2D, AttributeModifier.Operation.ADDITION);
    }
}
