/*
 * Holds nine attribute modifiers for a giant-style morph and copies them into a
 * ChangeStatsComponent when addTo is called. They are built once from a core, a display name and
 * nine values. Every modifier reuses a fixed morph UUID from AttributeHelper and takes its text
 * name from the name argument, so two morphs built from this class differ in name and values but
 * not in UUID. addTo is meant to be called on the stats component of the morph, as
 * ReworkedDekaDekaAbility does in its constructor.
 */
package net.talsario.cartaddon.abilities.deka;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

/**
 * The stat modifiers of a giant morph, built once with its ability core and named after it: strength, armor,
 * toughness, reach (attack reach and range), step height, knockback resistance, jump height and fall resistance are
 * added, the movement speed is a multiple of the base.
 */
public class GiantMorphStats
{
    private final AbilityAttributeModifier strength;
    private final AbilityAttributeModifier armor;
    private final AbilityAttributeModifier toughness;
    private final AbilityAttributeModifier reach;
    private final AbilityAttributeModifier stepHeight;
    private final AbilityAttributeModifier knockbackResistance;
    private final AbilityAttributeModifier jump;
    private final AbilityAttributeModifier fallResistance;
    private final AbilityAttributeModifier speed;

    /**
     * The nine doubles are positional and share one type, so a swapped pair still compiles; the
     * order is strength, armor, toughness, reach, step height, knockback resistance, jump, fall
     * resistance, speed.
     */
    public GiantMorphStats(AbilityCore<?> core, String name, double strength, double armor, double toughness, double reach, double stepHeight, double knockbackResistance, double jump, double fallResistance, double speed)
    {
        // ADDITION adds the value to the attribute as is, e.g. a strength of 10 adds 10.
        this.strength = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, core, name + " Strength Modifier", strength, AttributeModifier.Operation.ADDITION);
        this.armor = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, core, name + " Armor Modifier", armor, AttributeModifier.Operation.ADDITION);
        this.toughness = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, core, name + " Toughness Modifier", toughness, AttributeModifier.Operation.ADDITION);
        this.reach = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, core, name + " Reach Modifier", reach, AttributeModifier.Operation.ADDITION);
        this.stepHeight = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, core, name + " Step Height Modifier", stepHeight, AttributeModifier.Operation.ADDITION);
        this.knockbackResistance = new AbilityAttributeModifier(AttributeHelper.MORPH_KNOCKBACK_RESISTANCE_UUID, core, name + " Knockback Resistance Modifier", knockbackResistance, AttributeModifier.Operation.ADDITION);
        this.jump = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, core, name + " Jump Modifier", jump, AttributeModifier.Operation.ADDITION);
        this.fallResistance = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, core, name + " Fall Resistance Modifier", fallResistance, AttributeModifier.Operation.ADDITION);
        // MULTIPLY_BASE adds base × value, so -0.1 on a base of 0.1 gives 0.1 + 0.1 × -0.1 = 0.09,
        // a 10% slowdown.
        this.speed = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, core, name + " Speed Modifier", speed, AttributeModifier.Operation.MULTIPLY_BASE);
    }

    /**
     * Gives the morph's stats component all the modifiers; the reach one counts for attack reach and attack range.
     */
    public void addTo(ChangeStatsComponent stats)
    {
        stats.addAttributeModifier(ModAttributes.PUNCH_DAMAGE, this.strength);
        stats.addAttributeModifier(Attributes.field_233826_i_, this.armor);
        stats.addAttributeModifier(ModAttributes.TOUGHNESS, this.toughness);
        // The same reach modifier object is registered on both reach attributes, so the two always
        // move together.
        stats.addAttributeModifier(ForgeMod.REACH_DISTANCE, this.reach);
        stats.addAttributeModifier(ModAttributes.ATTACK_RANGE, this.reach);
        stats.addAttributeModifier(ModAttributes.STEP_HEIGHT, this.stepHeight);
        stats.addAttributeModifier(Attributes.field_233820_c_, this.knockbackResistance);
        stats.addAttributeModifier(ModAttributes.JUMP_HEIGHT, this.jump);
        stats.addAttributeModifier(ModAttributes.FALL_RESISTANCE, this.fallResistance);
        stats.addAttributeModifier(Attributes.field_233821_d_, this.speed);
    }
}
