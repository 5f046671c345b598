/*
 * A toggled Devil Fruit ability that coats the user in a swamp layer for a limited time. Using it
 * starts or stops a continuous phase through ContinuousComponent, whose start, tick and end
 * callbacks are wired in the field initializer. The start callback applies three defensive
 * attribute modifiers and shows a translucent body overlay; the end callback removes both and
 * starts a cooldown that grows with how long the phase lasted. While the phase is active,
 * DamageTakenComponent sends hurt damage through damageTakenEvent, which cuts or cancels it.
 */
package net.talsario.cartaddon.abilities.numa;

import java.awt.Color;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartResources;

import org.apache.commons.lang3.tuple.ImmutablePair;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;

public class SwampyBodyAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "swampy_body", ImmutablePair.of("The user coats themselves in a layer of swamp increasing defense.", null));
	/**
	 * Time limit handed to triggerContinuity when a phase starts.
	 */
	private static final int HOLD_TIME = 240;
	/**
	 * Base of the end-of-phase cooldown, to which twice the phase's continue time is added.
	 */
	private static final int MIN_COOLDOWN = 140;
	private static final int MAX_COOLDOWN = 480;

	
	public static final AbilityCore<SwampyBodyAbility> INSTANCE = new AbilityCore.Builder<SwampyBodyAbility>("Swampy Body", AbilityCategory.DEVIL_FRUITS, SwampyBodyAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(300.0F), CooldownComponent.getTooltip(100.0F, 700.0F), ChangeStatsComponent.getTooltip())
			.build();
	
	/**
	 * The modifiers are built after INSTANCE, so by Java's static initialization order they
	 * receive a non-null core; each carries its own fixed UUID because Minecraft keys attribute
	 * modifiers by UUID.
	 */
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(UUID.fromString("20b97272-6418-4c71-91ec-33ce520105a8"), INSTANCE, "Swampy Body Armor Modifier", 15D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(UUID.fromString("0049efe7-b2c6-4357-8ff9-0c9f0da246b4"), INSTANCE, "Swampy Body Armor Toughness Modifier", 3D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(UUID.fromString("12ba7c3c-0cdf-4b08-9c85-6d7ab8ecf6c8"), INSTANCE, "Swampy Body Toughness Modifier", 3D, AttributeModifier.Operation.ADDITION);

	/**
	 * Alpha 165 out of 255 leaves the body texture partly see-through over the skin.
	 */
	private static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder().setOverlayPart(AbilityOverlay.OverlayPart.BODY).setTexture(CartResources.SWAMPY_BODY).setColor(new Color(255, 255, 255, 165)).build();
	
	/**
	 * The start and end events keep the stat changes and the overlay tied to the phase, so both
	 * come off however the phase ends.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this).addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
	private final SkinOverlayComponent skinOverlayComponent;
	private final ChangeStatsComponent changeStatsComponent;
	/**
	 * HURT state routes incoming damage into damageTakenEvent, which may return a changed amount.
	 */
	private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::damageTakenEvent, DamageTakenComponent.DamageState.HURT);
	
	public SwampyBodyAbility(AbilityCore<SwampyBodyAbility> core)
	{
		super(core);
		
		this.skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);
		this.changeStatsComponent = new ChangeStatsComponent(this);
		
		this.isNew = true;
		// Components must be registered here for the ability to drive their events and the
		// cooldown used in endContinuityEvent.
		this.addComponents(this.damageTakenComponent, this.continuousComponent, this.skinOverlayComponent, this.changeStatsComponent);
		
		this.changeStatsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
		this.changeStatsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER);
		this.changeStatsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
		
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability)
	{
		// Acts as a toggle: a second use while active ends the phase early, which also shortens
		// the following cooldown.
		if (!this.continuousComponent.isContinuous())
			this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
		else
			this.continuousComponent.stopContinuity(entity);
	}
	
	/**
	 * Passes only while a phase is active and the entity's func_184614_ca result passes
	 * func_190926_b; outside a phase it is always false.
	 */
	public Predicate<LivingEntity> canActivate()
	{
		return (entity) -> continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b();
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility ability) 
	{
		this.changeStatsComponent.applyModifiers(entity);
		this.skinOverlayComponent.showAll(entity);
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability) 
	{
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) 
	{
		this.changeStatsComponent.removeModifiers(entity);
		this.skinOverlayComponent.hideAll(entity);

		// Longer phases cost more: with a continue time of 100 the cooldown is 140 + 100 * 2 =
		// 340.
		float cooldown = MIN_COOLDOWN + this.continuousComponent.getContinueTime() * 2.0F;
		this.cooldownComponent.startCooldown(entity, cooldown);
	}
	
	/**
	 * Dodging bypasses all reduction; during a phase, the field_76379_h source (matched by
	 * reference) is cancelled to 0 and any other damage is scaled to 75%, so 8 becomes 6; outside
	 * a phase damage passes unchanged.
	 */
	private float damageTakenEvent(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage)
	{
		if (AbilityHelper.isDodging(entity))
			return damage;
		
		if (this.continuousComponent.isContinuous())
		{
			if (damageSource == DamageSource.field_76379_h)
				return 0F;
			
			return damage * 0.75F;
		}
		return damage;
	}

}
