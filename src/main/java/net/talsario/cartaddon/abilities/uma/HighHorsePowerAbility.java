/*
 * Defines a toggled sprint ability for the UMA_WALK and UMA_GUARD morphs. A first use starts a
 * hold of HOLD_TIME through the ContinuousComponent, and a second use during the hold ends it
 * early. The start event applies the step-height modifier. Each tick moves the entity along its
 * scaled look vector, or ends the hold once func_70089_S returns false. The end event removes the
 * modifier and starts a cooldown that grows with how long the hold ran.
 */
package net.talsario.cartaddon.abilities.uma;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.talsario.cartaddon.init.CartI18n;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class HighHorsePowerAbility extends Ability
{

	/**
	 * Registers one English description line, paired with null, under the cartaddon namespace and
	 * the high_horse_power key.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText
	(
		"cartaddon", "high_horse_power", 
		new Pair[]
		{
		    ImmutablePair.of("The user boosts their speed for a short amount of time.", null)
		}
	);
	
	/**
	 * The tooltip range of 400 to 480 repeats the MIN_COOLDOWN and MAX_COOLDOWN literals, so
	 * change both places together.
	 */
	public static final AbilityCore<HighHorsePowerAbility> INSTANCE = new AbilityCore.Builder<HighHorsePowerAbility>("High Horse Power", AbilityCategory.DEVIL_FRUITS, HighHorsePowerAbility::new)
	.addDescriptionLine(DESCRIPTION)
	.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
	.addAdvancedDescriptionLine(
			AbilityDescriptionLine.NEW_LINE, 
			CooldownComponent.getTooltip(400F, 480F),
			ChangeStatsComponent.getTooltip())
	.build();
	
	/**
	 * The fixed UUID lets removeModifiers find the same modifier that applyModifiers added, which
	 * adds 3 to step height. This field must stay below INSTANCE, because static fields initialize
	 * in textual order and it passes INSTANCE.
	 */
	private static final AbilityAttributeModifier STEP_ASSIST_MODIFIER = new AbilityAttributeModifier(UUID.fromString("576c0635-1783-4f3a-86f6-56cb680c3ab9"), INSTANCE, "High Horse Power Step Assist Modifier", 3D, AttributeModifier.Operation.ADDITION);
	
	protected final ChangeStatsComponent statsComponent;
	private final ContinuousComponent continuousComponent;
	private final RequireMorphComponent requireMorphComponent;
	
	private final float MIN_COOLDOWN = 400F;
	private final float MAX_COOLDOWN = 480F;
	/**
	 * HOLD_TIME is the duration handed to triggerContinuity, and 400 plus this 80 matches the 480
	 * ceiling shown in the tooltip.
	 */
	private final float HOLD_TIME = 80F;
	
	public HighHorsePowerAbility(AbilityCore<HighHorsePowerAbility> core) 
	{
		super(core);
		this.isNew = true;
		
		// The ability is gated by morph, so it can only be used while the user is in one of these
		// two forms.
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.UMA_WALK.get(), CartMorphs.UMA_GUARD.get());
		this.continuousComponent = new ContinuousComponent(this)
		.addStartEvent(this::startContinuityEvent)
		.addTickEvent(this::onConinuityTick)
		.addEndEvent(this::stopContinuityEvent);
		this.statsComponent = new ChangeStatsComponent(this);
		this.statsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_ASSIST_MODIFIER);
		

		// Components are registered only after every field is assigned, so the event method
		// references bound above already point at live components.
		this.addComponents(this.requireMorphComponent, this.continuousComponent, this.statsComponent);
		this.addUseEvent(this::useEvent);
		this.addCanUseCheck(this::addCanUseCheck);
	}
	
	/**
	 * The check fails with the ABILITY_HEAL_LOW message only when no hold is running and the first
	 * entity value is below three quarters of the second. For example, with the second value at
	 * 20, a use fails when the first is below 15 and passes at 15.
	 */
	private AbilityUseResult addCanUseCheck(LivingEntity entity, IAbility ability)
	{
		// While the hold runs the check passes, so a second use can still end it early.
		if (!this.continuousComponent.isContinuous() && entity.func_110143_aJ() < entity.func_110138_aP() * 0.75D)
		{
			TranslationTextComponent text = new TranslationTextComponent(CartI18n.ABILITY_HEAL_LOW);
			
			return AbilityUseResult.fail(text);
		}		
		return AbilityUseResult.success();
	}

    private void useEvent(LivingEntity entity, IAbility ability) 
    {	
    	// The ContinuousComponent state is the toggle: idle starts a hold, and running stops it,
    	// which fires the end event.
    	if (!this.continuousComponent.isContinuous())
    	{
        	this.continuousComponent.triggerContinuity(entity, this.HOLD_TIME);		    		    		
    	}
       	else this.continuousComponent.stopContinuity(entity);
    }
    
    private void startContinuityEvent(LivingEntity entity, IAbility ability)
    {
    	this.statsComponent.applyModifiers(entity);
    }
    
	private void onConinuityTick(LivingEntity entity, IAbility ability)
	{
		// When the check fails partway through, stopping the hold still runs the end event, so the
		// modifier is removed and the cooldown starts.
		if (entity.func_70089_S())
		{
			Vector3d look = entity.func_70040_Z();
			// The factors 1.2, 0 and 1.2 are applied to the look vector before it is passed to
			// func_213315_a on each tick of the hold.
			Vector3d speed = look.func_216372_d(1.2D, 0.0D, 1.2D);
			entity.func_213315_a(MoverType.SELF, speed);
		}
		else this.continuousComponent.stopContinuity(entity);
	}
	
	private void stopContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// The modifier is removed before the cooldown starts, so the step bonus never outlasts the
		// hold, whether it ended early or on time.
		this.statsComponent.removeModifiers(entity);
		this.cooldownComponent.startCooldown(entity, getCooldownTicks());
	}
	
	public float getCooldownTicks()
	{
		// Example: if getContinueTime returns 30, the cooldown is 430; at the full 80-tick hold it
		// would be 480.
		return this.MIN_COOLDOWN + (this.continuousComponent.getContinueTime());
	}
}
