/*
 * Toggles a timed ice-armor state, usable only in the OKUCHI_HEAVY morph, that trades speed and
 * jump height for defence. A use starts the continuous component, or stops it if it is already
 * running. The start event applies five additive modifiers and shows a body overlay, and each tick
 * renews a short guard effect. The end event undoes both and starts a cooldown that grows by two
 * ticks for each tick held. Modifiers and overlay are static, while the components belong to each
 * instance, and some are set in field initializers that run before the constructor body.
 */
package net.talsario.cartaddon.abilities.inuokuchi;

import java.awt.Color;
import java.util.UUID;
import java.util.function.Predicate;

import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartResources;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class KagamiyamaAbility extends Ability {
	
	private final static ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kagamiyama",
			ImmutablePair.of("The user coats themselves in a heavy armor of ice, increasing defense for a short while.", null));
	
	private final static int HOLD_TIME = 300; // 15s
	/**
	 * With the doubled formula in endContinuityEvent, a full 300-tick hold gives 100 + 300 × 2 =
	 * 700, which matches MAX_COOLDOWN.
	 */
	private final static int MIN_COOLDOWN = 100;
	private final static int MAX_COOLDOWN = 700;
	
	public static final AbilityCore<KagamiyamaAbility> INSTANCE = 
			new AbilityCore.Builder<KagamiyamaAbility>("Kagamiyama", AbilityCategory.DEVIL_FRUITS, KagamiyamaAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
					AbilityDescriptionLine.NEW_LINE,
					ContinuousComponent.getTooltip(HOLD_TIME),
					CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN),
					ChangeStatsComponent.getTooltip()
					})
			.build();
	/**
	 * Fixed UUIDs identify each modifier on its attribute. With ADDITION the totals are +18 armor,
	 * +4 armor toughness, +3 toughness, −1 jump height and −0.15 movement speed.
	 */
	private static final AbilityAttributeModifier ARMOR_MODIFIER = new AbilityAttributeModifier(UUID.fromString("20b97272-6418-4c71-91ec-33ce520105a8"),
			INSTANCE, "Kagamiyama Armor Modifier", 18.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier ARMOR_TOUGHNESS_MODIFIER = new AbilityAttributeModifier(UUID.fromString("0049efe7-b2c6-4357-8ff9-0c9f0da246b4"),
		INSTANCE, "Kagamiyama Armor Toughness Modifier", 4.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier TOUGHNESS_MODIFIER = new AbilityAttributeModifier(UUID.fromString("12ba7c3c-0cdf-4b08-9c85-6d7ab8ecf6c8"),
			INSTANCE, "Kagamiyama Toughness Modifier", 3.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier JUMP_BOOST_MODIFIER = new AbilityAttributeModifier(UUID.fromString("c636024a-7dae-4289-b6d6-dbf13e60dd1d"),
			INSTANCE, "Kagamiyama Jump Modifier", -1.0D, AttributeModifier.Operation.ADDITION);
	private static final AbilityAttributeModifier MOVEMENT_MODIFIER = new AbilityAttributeModifier(UUID.fromString("a1a477c3-b9b3-4ce1-926d-bfb9e6ce0685"),
			INSTANCE, "Kagamiyama Movement Modifier", -0.15D, AttributeModifier.Operation.ADDITION);
	/**
	 * White at alpha 165 of 255, so the ice texture is drawn partly see-through over the body.
	 */
	private static final AbilityOverlay OVERLAY = (AbilityOverlay)((AbilityOverlay.Builder)((AbilityOverlay.Builder)((AbilityOverlay.Builder)new AbilityOverlay.Builder().setOverlayPart(AbilityOverlay.OverlayPart.BODY)).setTexture(CartResources.KAGAMIYAMA)).setColor(new Color(255, 255, 255, 165))).build();
	/**
	 * Built as a field initializer, so the component exists before the constructor adds it. The
	 * event methods it refers to run only later, during use.
	 */
	private final ContinuousComponent continuousComponent = (new ContinuousComponent(this)).addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
	private final SkinOverlayComponent skinOverlayComponent;
	private final ChangeStatsComponent changeStatsComponent;
	/**
	 * The empty array adds no other morph to the OKUCHI_HEAVY requirement.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.OKUCHI_HEAVY.get(), new MorphInfo[0]);
	
	public KagamiyamaAbility(AbilityCore<KagamiyamaAbility> core) {
		super(core);
		// The empty array adds no overlay beyond OVERLAY.
		this.skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY, new AbilityOverlay[0]);
		this.changeStatsComponent = new ChangeStatsComponent(this);
		this.isNew = true;
		this.addComponents(new AbilityComponent[]{this.continuousComponent, this.skinOverlayComponent, this.changeStatsComponent, this.requireMorphComponent});
		this.changeStatsComponent.addAttributeModifier(Attributes.field_233826_i_, ARMOR_MODIFIER);
		this.changeStatsComponent.addAttributeModifier(Attributes.field_233827_j_, ARMOR_TOUGHNESS_MODIFIER);
		this.changeStatsComponent.addAttributeModifier(ModAttributes.TOUGHNESS, TOUGHNESS_MODIFIER);
		this.changeStatsComponent.addAttributeModifier(ModAttributes.JUMP_HEIGHT, JUMP_BOOST_MODIFIER);
		this.changeStatsComponent.addAttributeModifier(Attributes.field_233821_d_, MOVEMENT_MODIFIER);
		this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity entity, IAbility ability) {
		// A second use while the state is running ends it early, which also shortens the cooldown
		// set in endContinuityEvent.
		if (!this.continuousComponent.isContinuous()) {
			this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
		} else {
			this.continuousComponent.stopContinuity(entity);
		}
	}
	
	/**
	 * Holds only while the state is running and the main hand is empty. The lambda reads the
	 * component each time it is tested.
	 */
	public Predicate<LivingEntity> canActivate() {
		return (entity) -> {
			return this.continuousComponent.isContinuous() && entity.func_184614_ca().func_190926_b();
		};
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility ability){
		this.changeStatsComponent.applyModifiers(entity);
		this.skinOverlayComponent.showAll(entity);
	}
	
	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// Renewed each tick for 2 ticks at amplifier 3 with no particles, so the guard lapses
		// within two ticks of the state ending.
		entity.func_195064_c(new EffectInstance(ModEffects.PHYSICAL_MOVING_GUARD.get(), 2, 3, false, false));
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		this.changeStatsComponent.removeModifiers(entity);
		this.skinOverlayComponent.hideAll(entity);
		// Each held tick adds two cooldown ticks: stopping after 50 ticks gives 100 + 50 × 2 =
		// 200.
		float cooldown = MIN_COOLDOWN + this.continuousComponent.getContinueTime() * 2.0F;
		this.cooldownComponent.startCooldown(entity, cooldown);
	}
	
}
