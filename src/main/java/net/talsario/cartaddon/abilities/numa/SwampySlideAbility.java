/*
 * A sliding movement ability built on SlidingAbility, which supplies the continuous phase and
 * sliding motion; this class only provides the speed cap and sliding power and adds a step-height
 * bonus. The constructor hooks start and end callbacks onto the inherited continuousComponent, so
 * the +1 step-height modifier is applied when sliding begins and removed when it ends.
 */
package net.talsario.cartaddon.abilities.numa;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.SlidingAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class SwampySlideAbility extends SlidingAbility
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "swampy_slide", ImmutablePair.of("Allows the user to skate around using swampy feet", null));
	/**
	 * This is the float 0.6F widened to double.
	 */
	private static final double MAX_SPEED = 0.6000000238418579;
	private static final double SLIDE_POWER = 1.3;
	public static final AbilityCore<SwampySlideAbility> INSTANCE = new AbilityCore.Builder<SwampySlideAbility>("Swampy Slide", AbilityCategory.DEVIL_FRUITS, SwampySlideAbility::new)
		.addDescriptionLine(DESCRIPTION)
		.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
		.build();

	private final ChangeStatsComponent changeStatsComponent = new ChangeStatsComponent(this);
	
	/**
	 * Declared after INSTANCE so the modifier is built with a non-null core under static
	 * initialization order.
	 */
	private static final AbilityAttributeModifier STEP_HEIGHT = new AbilityAttributeModifier(UUID.fromString("b3d8d6cd-0649-4cd6-81b4-a99ed101781f"), INSTANCE, "Swampy Slide Step Height Modifier", 1D, AttributeModifier.Operation.ADDITION);

	public SwampySlideAbility(AbilityCore<SwampySlideAbility> core)
	{
		super(core);

		this.changeStatsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT.get(), STEP_HEIGHT);
		
		// Registering the component lets the ability manage the modifier it applies and removes.
		super.addComponents(this.changeStatsComponent);
		
		// addStartEvent returns the component, which lets addEndEvent be chained onto the same
		// inherited continuousComponent.
		this.continuousComponent.addStartEvent(this::startContinuityEvent).addEndEvent(this::stopContinuityEvent);
	}

	public void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.changeStatsComponent.applyModifiers(entity);
	}
	
	public void stopContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.changeStatsComponent.removeModifiers(entity);
	}
	
	/**
	 * Read by SlidingAbility as the speed cap while sliding.
	 */
	@Override
	public double getMaxSpeed()
	{
		return MAX_SPEED;
	}

	/**
	 * Read by SlidingAbility as the strength of each slide push.
	 */
	@Override
	public double getSlidingPower()
	{
		return SLIDE_POWER;
	}

}
