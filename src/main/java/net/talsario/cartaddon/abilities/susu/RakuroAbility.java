/*
 * Implements a toggled soot-armour ability: one use starts a continuity of up to HOLD_TIME ticks,
 * and a second use while it runs stops it early. The start event applies four attribute modifiers
 * through changeStatsComponent and shows the body overlay. The tick event keeps two short effects
 * refreshed. The end event undoes both and starts a cooldown that grows with how long the ability
 * ran. All three components are registered together in the constructor, and the use event only
 * dispatches to the continuous component, which drives the other callbacks.
 */
package net.talsario.cartaddon.abilities.susu;

import java.awt.Color;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartResources;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class RakuroAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "rakuro", 
			new Pair[] { ImmutablePair.of("The user coats themselves in a heavy layer of soot, increasing defense and fire resistance for a short while.", null) });
	
	/**
	 * All three values are tick counts. MIN_COOLDOWN and MAX_COOLDOWN feed the tooltip, while the
	 * cooldown actually applied is computed in endContinuityEvent.
	 */
	private static final int HOLD_TIME = 300;
	private static final int MIN_COOLDOWN = 100;
	private static final int MAX_COOLDOWN = 700;
	
	public static final AbilityCore<RakuroAbility> INSTANCE = new AbilityCore.Builder<RakuroAbility>("Rakuro", AbilityCategory.DEVIL_FRUITS, RakuroAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN), ChangeStatsComponent.getTooltip())
			.build();
	
	private final ContinuousComponent continuousComponent;
	private final SkinOverlayComponent skinOverlayComponent;
	private final ChangeStatsComponent changeStatsComponent;
	/**
	 * Fixed UUIDs give each modifier the same identity in every instance. All four add flat
	 * amounts (10 armour, 4 and 4 toughness, 1 jump height) rather than multiplying. They read
	 * INSTANCE, so under Java static initialisation order they must stay declared after it or they
	 * would capture null.
	 */
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(UUID.fromString("20b97272-6418-4c71-91ec-33ce520105a8"), INSTANCE, "Rakuro Armor Modifier", 10.0, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(UUID.fromString("0049efe7-b2c6-4357-8ff9-0c9f0da246b4"), INSTANCE, "Rakuro Armor Toughness Modifier", 4.0, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(UUID.fromString("12ba7c3c-0cdf-4b08-9c85-6d7ab8ecf6c8"), INSTANCE, "Rakuro Toughness Modifier", 4.0, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(UUID.fromString("c636024a-7dae-4289-b6d6-dbf13e60dd1d"), INSTANCE, "Rakuro Jump Modifier", 1.0, AttributeModifier.Operation.ADDITION);
	/**
	 * An alpha of 165 out of 255 draws the soot texture over the body at roughly 65% opacity.
	 */
	private static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder().setOverlayPart(AbilityOverlay.OverlayPart.BODY).setTexture(CartResources.RAKURO).setColor(new Color(255, 255, 255, 165)).build();
	
	public RakuroAbility(AbilityCore<RakuroAbility> builder) 
	{
		super(builder);
		
		this.isNew = true;
		
		this.continuousComponent = new ContinuousComponent(this)
				.addStartEvent(this::startContinuityEvent)
				.addTickEvent(this::duringContinuityEvent)
				.addEndEvent(this::endContinuityEvent);
		this.skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);
		this.changeStatsComponent = new ChangeStatsComponent(this);
		
        this.addComponents(this.continuousComponent, this.skinOverlayComponent, this.changeStatsComponent);
        
        // Registering a modifier here changes nothing yet; the modifiers take effect when
        // startContinuityEvent calls applyModifiers and are taken off in endContinuityEvent.
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
        this.changeStatsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);
        
		this.addUseEvent(this::useEvent);
	}
	
	/**
	 * Acts as a toggle: a first use starts continuity for HOLD_TIME ticks, and a use while it is
	 * running stops it early.
	 */
	private void useEvent(LivingEntity entity, IAbility ability)
	{
		if (!this.continuousComponent.isContinuous())
		{
			this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
		}
		else
		{
			this.continuousComponent.stopContinuity(entity);
		}
	}
	
	@Override
	public Predicate<LivingEntity> canActivate()
	{
		return entity -> this.continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b();
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.changeStatsComponent.applyModifiers(entity);
		this.skinOverlayComponent.showAll(entity);
	}
	
	private void duringContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// Both effects last 2 ticks at amplifier 3, with the last two flags false. Because they
		// are re-added every tick, they stay active only while continuity runs and lapse within 2
		// ticks of its end.
		entity.func_195064_c(new EffectInstance(ModEffects.PHYSICAL_MOVING_GUARD.get(), 2, 3, false, false));
		entity.func_195064_c(new EffectInstance(Effects.field_76426_n, 2, 3, false, false));
	}
	
	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		this.changeStatsComponent.removeModifiers(entity);
		this.skinOverlayComponent.hideAll(entity);
        	
        // The cooldown grows with run time. If getContinueTime() returns 50, the cooldown is 100 +
        // 50*2 = 200. At the full HOLD_TIME of 300 it is 100 + 600 = 700, which equals
        // MAX_COOLDOWN.
        float cooldown = MIN_COOLDOWN + (this.continuousComponent.getContinueTime() * 2);
		this.cooldownComponent.startCooldown(entity, cooldown);
	}
}
