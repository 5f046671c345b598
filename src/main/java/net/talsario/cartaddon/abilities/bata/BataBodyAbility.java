/*
 * Makes the user take no damage from direct hits, physical ability projectiles and a fixed list of
 * damage type names, but only while its continuity runs. Using the ability starts a 60-tick
 * continuity. The start event shows a body skin overlay, and the end event hides it and starts a
 * cooldown that grows with how long the continuity lasted. Incoming damage goes through
 * damageTakenEvent, whose return value is the damage applied, so returning 0 cancels the hit.
 */
package net.talsario.cartaddon.abilities.bata;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartResources;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.events.FactionEvents;

/**
 * Every component is a per-instance field, so each ability instance keeps its own continuity,
 * overlay and cooldown state.
 */
public class BataBodyAbility extends Ability {

	// 1. Description
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "bata_body",
			ImmutablePair.of("Temporarily makes the user immune to physical attacks, either by weapon or by hand to hand combat, as those attacks would just slip off their body.", null));

	// 1.5 Damage source types that are fully resisted
	private static final List<String> BLOCK_SOURCES = Arrays.asList("mob", "player", "arrow", "sting", "trident", "thrown", "sweetBerryBush", "cactus");

	// 2. Cooldown and continuity related constants
	private static final int HOLD_TIME = 60; // The continuity duration in ticks.
	/**
	 * Base of the cooldown formula in endContinuityEvent. A full 60-tick hold gives 400 + 60 / 1.5
	 * = 440 ticks, which matches the upper end of the tooltip range.
	 */
	private static final int MIN_COOLDOWN = 400; // The base cooldown started when the continuity ends.
	private static final int MAX_COOLDOWN = 300;

	// 3. Core Instance, use this to register and use the ability.
	public static final AbilityCore<BataBodyAbility> INSTANCE = new AbilityCore.Builder<BataBodyAbility>("Bata Body", AbilityCategory.DEVIL_FRUITS, BataBodyAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(MIN_COOLDOWN, MIN_COOLDOWN + (HOLD_TIME / 1.5F)),
					ContinuousComponent.getTooltip(HOLD_TIME)
			).build();

	// 4. Components
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
			.addEndEvent(this::endContinuityEvent)
			.addStartEvent(this::startContinuityEvent);
	/**
	 * The on-attack hook's float result replaces the incoming damage, so damageTakenEvent decides
	 * how much of each hit gets through.
	 */
	private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this)
			.addOnAttackEvent(this::damageTakenEvent);
	private final SkinOverlayComponent skinOverlayComponent;


	public BataBodyAbility(AbilityCore<BataBodyAbility> core) {
		super(core);
		super.isNew = true;
		// The overlay component is built here, not at the field, and uses the static OVERLAY
		// defined at the bottom of the class.
		this.skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);
		// Components must be registered with the base class so it can drive their start, end and
		// damage hooks.
		super.addComponents(
				this.skinOverlayComponent,
				this.continuousComponent,
				this.damageTakenComponent
		);
		super.addUseEvent(this::useEvent);
	}

	// 5. Event handler methods
	private void useEvent(LivingEntity entity, IAbility ability) {
		// Starts continuity for HOLD_TIME ticks. The start and end hooks then handle the overlay
		// and cooldown.
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility iAbility){
		this.skinOverlayComponent.showAll(entity);
	}

	private void endContinuityEvent(LivingEntity entity, IAbility iAbility){
		this.skinOverlayComponent.hideAll(entity);
		// Longer use adds to the base cooldown
		float cooldown = MIN_COOLDOWN + (this.continuousComponent.getContinueTime() / 1.5F);
		this.cooldownComponent.startCooldown(entity, cooldown);
	}

	/**
	 * The checks run in order and the first match wins. Outside continuity the damage passes
	 * unchanged. A direct hit returns 0, a physical ability projectile returns 0, and otherwise
	 * the source's type name is looked up in BLOCK_SOURCES. For example, 6 damage of type "cactus"
	 * during continuity becomes 0, while an unlisted type keeps its 6.
	 */
	private float damageTakenEvent(LivingEntity user, IAbility ability, DamageSource damageSource, float damage){
		if (!this.isContinuous()){
			return damage; // Not during Continuity
		}
		if (FactionEvents.isDirectHit(damageSource)){
			return 0.0F;
		}
		// The instanceof test is false for null or any other entity, so only ability projectiles
		// flagged physical are blocked here.
		if (damageSource.func_76364_f() instanceof AbilityProjectileEntity
				&& (((AbilityProjectileEntity) damageSource.func_76364_f()).isPhysical())){
			return 0.0F;
		}
		// The lookup is an exact, case-sensitive string match of func_76355_l against the list.
		return BLOCK_SOURCES.contains(damageSource.func_76355_l()) ? 0.0F : damage;
	}

	// 6. Static values
	private static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder()
			.setOverlayPart(AbilityOverlay.OverlayPart.BODY)
			.setTexture(CartResources.BATA_BODY)
			.setColor(new Color(255, 255, 255, 165)).build();
}
