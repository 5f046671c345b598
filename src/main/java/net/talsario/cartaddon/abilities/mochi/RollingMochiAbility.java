/*
 * Turns the user into the ROLLING_MOCHI form and, while that form is on, applies six attribute
 * modifiers to movement speed, attack speed, jump height, fall resistance, step height and mining
 * speed. The constructor wires three components together. Use checks refuse activation while any
 * of four other mochi morphs is active, a stats component gates every modifier on the morph
 * component's morphed flag, and the inherited continuous component is registered alongside them.
 * The cooldown and hold time come from two fixed fields, read through overrides.
 */
package net.talsario.cartaddon.abilities.mochi;

import java.util.function.Predicate;

import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

/**
 * Morph into the ROLLING_MOCHI form. Every stat change is tied to being morphed.
 */
public class RollingMochiAbility extends MorphAbility2 {
	
    /**
     * Registered under the cartaddon namespace with the key rolling_mochi. INSTANCE reads this
     * array, so it must be initialised first; static fields initialise in textual order, so it has
     * to stay above INSTANCE.
     */
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "rolling_mochi", ImmutablePair.of("Transforms the user into a donut with immense speed.", null));
    /**
     * The 500 passed to the tooltip is a literal because MIN_COOLDOWN is an instance field and
     * cannot be read from this static context. The two must be changed together. Every modifier
     * below passes INSTANCE, so they must also stay after this line.
     */
    public static final AbilityCore<RollingMochiAbility> INSTANCE = new AbilityCore.Builder<RollingMochiAbility>("Rolling Mochi", AbilityCategory.DEVIL_FRUITS, RollingMochiAbility::new).addDescriptionLine(DESCRIPTION).addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(500F), ChangeStatsComponent.getTooltip()).build();
    /**
     * MULTIPLY_BASE adds base*amount, so movement speed becomes 2.65x the base. For example, 0.1
     * becomes 0.265.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Rolling Mochi Speed Modifier", 1.65D, AttributeModifier.Operation.MULTIPLY_BASE);
    /**
     * A flat -0.9 on attack speed. For example, 4.0 becomes 3.1.
     */
    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Rolling Mochi Attack Speed Modifier", -0.9D, AttributeModifier.Operation.ADDITION);
    /**
     * MULTIPLY_BASE 12 makes jump height 13x its base.
     */
    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Rolling Mochi Jump Modifier", 12D, AttributeModifier.Operation.MULTIPLY_BASE);
    /**
     * MULTIPLY_TOTAL scales the running total by 1+35, so fall resistance ends up 36x.
     */
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Rolling Mochi Fall Resistance Modifier", 35D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    /**
     * ADDITION of 15 raises step height by a flat 15 over its base. For example, a base of 0.5
     * becomes 15.5.
     */
    private static final AbilityAttributeModifier STEP_ASSIST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Rolling Mochi Step Assist Modifier", 15D, AttributeModifier.Operation.ADDITION);
    /**
     * MULTIPLY_BASE -1.0 cancels the base mining speed, leaving only other modifiers.
     */
    private static final AbilityAttributeModifier MINING_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MINING_SPEED_UUID, INSTANCE, "Rolling Mochi Mining Speed Modifier", -1.0D, AttributeModifier.Operation.MULTIPLY_BASE);
    /**
     * Holds the six modifier and predicate pairs added in the constructor, and is one of the three
     * components registered there.
     */
    protected final ChangeStatsComponent statsComponent;
    /**
     * Its isMorphed flag is the single switch that every stat predicate reads.
     */
    protected final MorphComponent morphComponent;
    /**
     * Read only by getCooldownTicks. Being an instance field, it is separate from the static
     * tooltip value.
     */
    private final float MIN_COOLDOWN = 500;
    /**
     * Read only by getContinuityHoldTime.
     */
    private final float HOLD_TIME = 200;

    /**
     * Each instance builds its own components, so the predicate below closes over this instance's
     * morph component and not a shared one.
     */
    public RollingMochiAbility(AbilityCore<RollingMochiAbility> core) {
        super(core);
        // Both components must exist before the predicate and addComponents refer to them, which
        // is why they are created first.
        this.statsComponent = new ChangeStatsComponent(this);
        this.morphComponent = new MorphComponent(this);
        // Blocked while another mochi morph is active. ROLLING_MOCHI itself is not in this list.
        this.addCanUseCheck((entity, ability) -> ((MorphInfo)CartMorphs.YAKI_MOCHI.get()).isActive(entity) ? AbilityUseResult.fail((ITextComponent) null) : AbilityUseResult.success());
        // Like the others, this check fails with a null message, so the refusal carries no text of
        // its own.
        this.addCanUseCheck((entity, ability) -> ((MorphInfo)CartMorphs.KURI_MOCHI.get()).isActive(entity) ? AbilityUseResult.fail((ITextComponent) null) : AbilityUseResult.success());
        this.addCanUseCheck((entity, ability) -> ((MorphInfo)CartMorphs.ZAN_GIRI_MOCHI.get()).isActive(entity) ? AbilityUseResult.fail((ITextComponent) null) : AbilityUseResult.success());
        this.addCanUseCheck((entity, ability) -> ((MorphInfo)CartMorphs.ZAN_GIRI_MOCHI2.get()).isActive(entity) ? AbilityUseResult.fail((ITextComponent) null) : AbilityUseResult.success());
        // All six modifiers check this predicate, so they apply only while morphComponent reports
        // the user as morphed.
        Predicate<LivingEntity> isActive = (entity) -> {
            return this.morphComponent.isMorphed();
        };
        // Each modifier is paired with the attribute it scales. Moving a modifier to another
        // attribute would change a different stat while keeping the same UUID and name.
        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_, SPEED_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_, ATTACK_SPEED_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_ASSIST_MODIFIER, isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.MINING_SPEED, MINING_MODIFIER, isActive);
        // continuousComponent is not declared here; it comes from the superclass.
        this.addComponents(new AbilityComponent[]{this.continuousComponent, this.statsComponent, this.morphComponent});
    }

    public MorphInfo getTransformation() {
        // Looked up from the CartMorphs registry object on every call rather than cached in a
        // field.
        return (MorphInfo)CartMorphs.ROLLING_MOCHI.get();
    }

    /**
     * 500 ticks, the same value shown in the tooltip.
     */
    public float getCooldownTicks() {
        // Returns the instance field, not the tooltip literal, so both must be edited together for
        // the tooltip to stay correct.
        return MIN_COOLDOWN;
    }

    /**
     * 200 ticks, ten seconds at 20 ticks per second.
     */
    public float getContinuityHoldTime() {
        return HOLD_TIME;
    }
}
