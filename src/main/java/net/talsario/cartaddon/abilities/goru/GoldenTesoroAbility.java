/*
 * Makes a morph ability that turns the user into the GOLDEN_TESORO morph and, while morphed,
 * applies a fixed set of stat modifiers. It also runs as a continuous ability whose cooldown grows
 * with how long it was held. The static modifiers are built from INSTANCE. The constructor
 * registers each modifier with statsComponent behind a predicate that reads
 * morphComponent.isMorphed(), so the bonuses follow the morph state rather than any call order.
 * getTransformation supplies the morph, getContinuityHoldTime returns the hold limit, and
 * getCooldownTicks derives the cooldown from the continuous component's time.
 */
package net.talsario.cartaddon.abilities.goru;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.AttributeHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class GoldenTesoroAbility extends MorphAbility2
{
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "golden_tesoro", 
    		ImmutablePair.of("Transforms the user into a giant gold golem that can destroy battleships.", null));

    /**
     * The tooltip figures 600, 100 and 700 repeat HOLD_TIME, MIN_COOLDOWN and MAX_COOLDOWN by
     * value, so a change to those fields must be copied here by hand. 700 is 100 plus the full 600
     * hold.
     */
    public static final AbilityCore<GoldenTesoroAbility> INSTANCE = new AbilityCore.Builder<GoldenTesoroAbility>("Golden Tesoro", AbilityCategory.DEVIL_FRUITS, GoldenTesoroAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(
                    AbilityDescriptionLine.NEW_LINE,
            		ContinuousComponent.getTooltip(600.0F),
            		CooldownComponent.getTooltip(100.0F, 700.0F),
                    ChangeStatsComponent.getTooltip()
            	)
            .build();

    /**
     * Every modifier below names INSTANCE, which Java initializes first because static fields run
     * in textual order. Using it by simple name before its declaration would not compile.
     * MULTIPLY_BASE with -0.5 adds base times -0.5, so a base speed of 0.1 becomes 0.05.
     */
    private static final AbilityAttributeModifier SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_MOVEMENT_SPEED_UUID, INSTANCE, "Golden Tesoro Modifier", -0.5D, AttributeModifier.Operation.MULTIPLY_BASE);

    private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_UUID, INSTANCE, "Golden Tesoro Armor Modifier", 10D, AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier STRENGTH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STRENGTH_UUID, INSTANCE, "Golden Tesoro Strength Modifier", 12, AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier ATTACK_SPEED_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_SPEED_UUID, INSTANCE, "Golden Tesoro Attack Speed Modifier", -0.5, AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_JUMP_BOOST_UUID, INSTANCE, "Golden Tesoro Jump Modifier", 1.0, AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier REACH_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ATTACK_REACH_UUID, INSTANCE, "Golden Tesoro Reach Modifier", 10.0, AttributeModifier.Operation.ADDITION);

    private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_ARMOR_TOUGHNESS_UUID, INSTANCE, "Golden Tesoro Armor Toughness Modifier", 4.0, AttributeModifier.Operation.ADDITION);
    private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_TOUGHNESS_UUID, INSTANCE, "Golden Tesoro Toughness Modifier", 4.0, AttributeModifier.Operation.ADDITION);

    /**
     * MULTIPLY_TOTAL scales the running total by 1 + 18, so a fall resistance of 1.0 becomes 19.0.
     */
    private static final AbilityAttributeModifier FALL_RESISTANCE_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_FALL_RESISTANCE_UUID, INSTANCE, "Golden Tesoro Fall Resistance Modifier", 18.0, AttributeModifier.Operation.MULTIPLY_TOTAL);

    private static final AbilityAttributeModifier STEP_ASSIST_MODIFIER = new AbilityAttributeModifier(AttributeHelper.MORPH_STEP_HEIGHT_UUID, INSTANCE, "Golden Tesoro Step Assist Modifier", 5, AttributeModifier.Operation.ADDITION);
    
	/**
	 * This is returned unchanged by getContinuityHoldTime and is also the largest amount
	 * getCooldownTicks adds to MIN_COOLDOWN.
	 */
	private final float HOLD_TIME = 600;

	/**
	 * This is the fixed floor of the cooldown, reached when the continue time is 0.
	 */
	private final float MIN_COOLDOWN = 100;
	private final float MAX_COOLDOWN = 700;
	
    public GoldenTesoroAbility(AbilityCore<GoldenTesoroAbility> core)
    {
        super(core);

        // The lambda ignores its argument and reads the morph state on each check, so the
        // modifiers apply only while the user is morphed.
        Predicate<LivingEntity> isActive = (player) -> this.morphComponent.isMorphed();

        this.statsComponent.addAttributeModifier(Attributes.field_233821_d_,     SPEED_MODIFIER,             isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233826_i_,              ARMOR_MODIFIER,             isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.PUNCH_DAMAGE,         STRENGTH_MODIFIER,          isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233825_h_,       ATTACK_SPEED_MODIFIER,      isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT,     JUMP_BOOST_MODIFIER,        isActive);
        this.statsComponent.addAttributeModifier(ForgeMod.REACH_DISTANCE,       REACH_MODIFIER,             isActive);
        // The same REACH_MODIFIER object is attached to two separate attributes, so both reach
        // values get +10 under one UUID.
        this.statsComponent.addAttributeModifier(ModAttributes.ATTACK_RANGE,    REACH_MODIFIER,             isActive);
        this.statsComponent.addAttributeModifier(Attributes.field_233827_j_,    ARMOR_TOUGHNESS_MODIFIER,   isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.TOUGHNESS,       TOUGHNESS_MODIFIER,         isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.FALL_RESISTANCE, FALL_RESISTANCE_MODIFIER,   isActive);
        this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT,     STEP_ASSIST_MODIFIER,       isActive);
        
        // This adds the continuous component, whose continue time getCooldownTicks reads.
        this.addComponents(this.continuousComponent);
    }

      
    /**
     * This resolves the morph through the supplier's get() on every call instead of caching it.
     */
    public MorphInfo getTransformation()
    {
        return CartMorphs.GOLDEN_TESORO.get();
    }
	
	public float getContinuityHoldTime()
	{
		return HOLD_TIME;
	}
	
    @Override
    public float getCooldownTicks() {
    	// The cooldown is the base plus the time held. Holding for 250 gives 100 + 250 = 350, and
    	// holding the full 600 gives 700.
    	return MIN_COOLDOWN + this.continuousComponent.getContinueTime();
    }
    
   
}
