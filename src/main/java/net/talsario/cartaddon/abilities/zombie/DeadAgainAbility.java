/*
 * Racial zombie ability that lets the user play dead for up to HOLD_TIME ticks. Using it triggers
 * a continuous phase that starts the PLAY_DEAD animation, and each tick of that phase pins the
 * user in place, blocks hand use and disables its other abilities. While the phase runs, incoming
 * damage is cut by a quarter unless the user is dodging. When the phase ends, the animation stops
 * and the cooldown grows with how long the phase lasted. The four components are fields wired to
 * this instance's handlers and registered together in the constructor.
 */
package net.talsario.cartaddon.abilities.zombie;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class DeadAgainAbility extends Ability {

	// ==========================
	//		 VARIABLES
	// ==========================
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "dead_again",
			ImmutablePair.of("The user pretends to be dead.", null));
	private static final int HOLD_TIME = 200; // 10s
	private static final int MIN_COOLDOWN = 200; // 10s
	/**
	 * This tooltip range matches the formula in endContinuityEvent: 200 + 0 = 200 ticks at the
	 * shortest and 200 + 200 = 400 ticks when the full hold is used.
	 */
	private static final int MAX_COOLDOWN = HOLD_TIME + MIN_COOLDOWN; // 20s

	// ==========================
	//		ABILITY CORE
	// ==========================
	
	public static final AbilityCore<DeadAgainAbility> INSTANCE = new AbilityCore.Builder<DeadAgainAbility>("Dead Again",
			AbilityCategory.RACIAL, DeadAgainAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addDescriptionLine(
					new AbilityDescriptionLine.IDescriptionLine[] { 
							AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip() })
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] 
					{ 
							AbilityDescriptionLine.NEW_LINE, 
							CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN),
							ContinuousComponent.getTooltip(HOLD_TIME) 
					})
			.setUnlockCheck(DeadAgainAbility::canUnlock)
			.build();
	
	// ==========================
	//		 COMPONENTS
	// ==========================
	
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
			.addStartEvent(this::startContinuityEvent)
			.addTickEvent(this::duringContinuityEvent)
			.addEndEvent(this::endContinuityEvent);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this)
			.addOnDamageEvent(this::onDamageTaken);
	private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.PLAY_DEAD);

	// ==========================
	//			ABILITY
	// ==========================
	
	public DeadAgainAbility(AbilityCore<DeadAgainAbility> core) {
		super(core);
		
		this.isNew = true;
		this.addComponents(continuousComponent, animationComponent, damageTakenComponent, poolComponent);
		this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity entity, IAbility ability) {
		// Passing HOLD_TIME caps the play-dead phase at 200 ticks, and startContinuityEvent runs
		// the animation for the same length.
		continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		animationComponent.start(entity, ModAnimations.PLAY_DEAD, HOLD_TIME);
	}
	
	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// Both effects last only 2 ticks and are renewed on each tick of the phase, so they drop
		// off within 2 ticks once the phase ends instead of lingering.
		entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 2, false, false));
		entity.func_195064_c(new EffectInstance(ModEffects.NO_HANDS.get(), 2, 0, false, false));
		// Disables the user's abilities for 2 ticks. It spares this ability itself and the
		// Breathless and Dead Appetite passives, so those two keep working while the user plays
		// dead.
		AbilityHelper.disableAbilities(entity, 2, (abl) -> 
				!abl.equals(this) && 
				!abl.getCore().equals(BreathlessPassiveAbility.INSTANCE) && 
				!abl.getCore().equals(DeadAppetiteAbility.INSTANCE));
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		animationComponent.stop(entity);
		// The cooldown grows with the continue time. A reported continue time of 60 gives 200 + 60
		// = 260 ticks, and a full 200-tick hold gives 400.
		this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + continuousComponent.getContinueTime());
	}

	/**
	 * Applied to damage aimed at the user. Both the dodge branch and the final return leave the
	 * amount unchanged, so only the continuous branch alters it.
	 */
	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource source, float damage) {
		if(AbilityHelper.isDodging(entity)) {
			return damage;
		}
		
		if(continuousComponent.isContinuous()) {
			// A quarter of the damage is dropped while the user plays dead, so 8.0 becomes 6.0.
			// The dodge check runs first, so a dodging user gets no reduction.
			return damage * 0.75F;
		}

		return damage;
	}

	/**
	 * Uses the same gate as the other zombie abilities: the CartValues.ZOMBIE race and doriki of 0
	 * or more.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = (props.getRace().equals(CartValues.ZOMBIE));
		boolean doriki = (props.getDoriki() >= 0);
		return race && doriki;
	}
}
