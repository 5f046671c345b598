/*
 * Defines a racial hover ability that only suit-using Modified Humans can unlock, and only while
 * wearing one of five listed morphs. Use starts a continuous phase capped at CONTINUITY_THRESHOLD.
 * Each tick slows the entity's fall and, every 25 ticks of continue time, plays a sound and spawns
 * particles. When continuity ends, the cooldown is set to the base plus the elapsed continue time.
 */
package net.talsario.cartaddon.abilities.modifiedhuman;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HoverBootsAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "hover_boots",
			Pair.of("The user uses their special boots to hover in the air.", null));
	
	/**
	 * 10 * 20 = 200 ticks, so one hover lasts at most 10 seconds.
	 */
	private static final int CONTINUITY_THRESHOLD = 10 * 20;
	
	private static final int MIN_COOLDOWN = 10 * 20;
	/**
	 * MAX_COOLDOWN (400) equals MIN_COOLDOWN plus a full 200-tick hover, which is the largest
	 * value onContinuityEnd computes.
	 */
	private static final int MAX_COOLDOWN = 20 * 20;
	
	public static final AbilityCore<HoverBootsAbility> INSTANCE = new AbilityCore.Builder<HoverBootsAbility>("Hover Boots", AbilityCategory.RACIAL, HoverBootsAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE, 
					ContinuousComponent.getTooltip(CONTINUITY_THRESHOLD),
					CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN))
			.setUnlockCheck(HoverBootsAbility::canUnlock)
			.build();
	
	/**
	 * The start event is registered with the value 100 and an empty handler, so starting a hover
	 * does nothing on its own.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addStartEvent(100, this::onContinuityStart)
			.addTickEvent(this::onContinuityTick)
			.addEndEvent(this::onContinuityEnd);
	
	/**
	 * Lists the five morphs accepted by RequireMorphComponent for this ability.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.POISON_PINK.get(), CartMorphs.SPARKLING_RED.get(), CartMorphs.ELECTRIC_SHOCK_BLUE.get(), CartMorphs.STEALTH_BLACK.get(), CartMorphs.WINCH_GREEN.get());
	
	public HoverBootsAbility(AbilityCore<HoverBootsAbility> core) {
		super(core);
		
		super.isNew = true;
		
		super.addComponents(this.continuousComponent, this.requireMorphComponent);
		
		super.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		this.continuousComponent.triggerContinuity(entity, CONTINUITY_THRESHOLD);
	}
	
	private void onContinuityStart(LivingEntity entity, IAbility ability) {
		
	}
	
	private void onContinuityTick(LivingEntity entity, IAbility ability) {
		// Called every tick, so the fall is slowed for as long as the hover runs.
		AbilityHelper.slowEntityFall(entity);

		// The modulo gates the sound and particles to ticks where the continue time is a multiple
		// of 25 (0, 25, 50 …), instead of every tick.
		if (continuousComponent.getContinueTime() % 25 == 0) {
			entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.GEPPO_SFX.get(), SoundCategory.PLAYERS, 2F, 1.75F);
			// Particles spawn half a block below the entity's position, under its feet.
			WyHelper.spawnParticleEffect(ModParticleEffects.GEPPO.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_() - 0.5D, entity.func_226281_cx_());
		}
	}
	
	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		// Cooldown is 200 plus the continue time. A 60-tick hover gives 260 ticks, and a full
		// 200-tick hover gives 400.
		super.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + this.continuousComponent.getContinueTime());
	}
	
	/**
	 * Ends the hover only when stop is true; with false this override does nothing.
	 */
	@Override
	public void stop(LivingEntity entity, boolean stop) {
		if (stop) {
			this.continuousComponent.stopContinuity(entity);
		}
	}

	/**
	 * Unlocks for Modified Humans whose sub-race is anything other than "no_suit", so suitless
	 * Modified Humans cannot get it.
	 */
	private static boolean canUnlock(LivingEntity user) {
		IEntityStats props = EntityStatsCapability.get(user);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);
		boolean subRaceCheck = props.getSubRace().equals("no_suit");
		return race && !subRaceCheck;
	}
	
}
