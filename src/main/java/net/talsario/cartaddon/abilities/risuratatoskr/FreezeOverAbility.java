/*
 * Runs a toggled area ability that, while active, periodically spawns a blizzard particle effect
 * at the user and escalates ice effects on each target the range query returns. The first use
 * starts a continuous run of DURATION, and a second use during the run stops it early. On each
 * tick, two Interval counters separately gate the particle pass and the target pass. However the
 * run ends, the end event starts the COOLDOWN. Each target pass moves a target one stage: no
 * effect to FROSTBITE, FROSTBITE to an extra stack, or FROZEN to FLASH_FREEZE.
 */
package net.talsario.cartaddon.abilities.risuratatoskr;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class FreezeOverAbility extends Ability
{
	/**
	 * The %s in the text is filled with FROSTBITE.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "freeze_over",
			new Pair[] { ImmutablePair.of("The user unleashes a freezing blizzard around themselves for 20 seconds, continuously afflicting nearby targets with %s and chilling them to the bone. Targets already Frozen are locked in an unbreakable sheet of ice.",
			new Object[] { ModEffects.FROSTBITE }) });

	private static final float COOLDOWN = 800F;
	private static final float DURATION = 400F;
	/**
	 * These counters share the tick units of DURATION. With 400 and 60, a full run gets about six
	 * target passes. With 400 and 20, it gets about twenty particle bursts.
	 */
	private static final int FROSTBITE_INTERVAL = 60;
	private static final int PARTICLE_INTERVAL = 20;
	private static final int RANGE = 25;
	private static final int FROSTBITE_APPLY_DURATION = 100;
	private static final int FLASH_FREEZE_DURATION = 100;
	
	public static final AbilityCore<FreezeOverAbility> INSTANCE = new AbilityCore.Builder<>("Freeze Over", AbilityCategory.DEVIL_FRUITS, FreezeOverAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(COOLDOWN),
					ContinuousComponent.getTooltip(DURATION),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
					RequireMorphComponent.getTooltip())
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setSourceElement(SourceElement.ICE)
			.build();

	/**
	 * The start, tick and end callbacks make up the whole run lifecycle, and only the end callback
	 * starts the cooldown.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addStartEvent(this::onContinuityStart).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final RequireMorphComponent requireMorphComponent;
	
	private final Interval frostbiteInterval = new Interval(FROSTBITE_INTERVAL);
	private final Interval particleInterval = new Interval(PARTICLE_INTERVAL);

	public FreezeOverAbility(AbilityCore<FreezeOverAbility> core)
	{
		super(core);
		super.isNew = true;
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.RATATOSKR_BRAIN.get(), new MorphInfo[] { CartMorphs.RATATOSKR_HEAVY.get() });

		super.addComponents(continuousComponent, rangeComponent, requireMorphComponent);
		super.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		// Stopping here goes through onContinuityEnd, so an early stop still starts the cooldown.
		if (continuousComponent.isContinuous())
		{
			continuousComponent.stopContinuity(entity);
			return;
		}
		// The counters are reset so that a new run counts from zero rather than from where the
		// previous run stopped.
		frostbiteInterval.restartIntervalToZero();
		particleInterval.restartIntervalToZero();
		continuousComponent.triggerContinuity(entity, DURATION);
	}

	private void onContinuityStart(LivingEntity entity, IAbility ability)
	{
		frostbiteInterval.restartIntervalToZero();
		particleInterval.restartIntervalToZero();
	}

	private void onContinuityTick(LivingEntity entity, IAbility ability)
	{
		// Effects and the stop check run only when this flag is false. The same flag guards the
		// cooldown in onContinuityEnd.
		if (entity.field_70170_p.field_72995_K) return;
		
		// Use conditions are checked again on every tick, and a failure ends the run mid-way
		// through the usual end path.
		if(super.canUse(entity).isFail())
		{
			continuousComponent.stopContinuity(entity);
			return;
		}
		
		if (particleInterval.canTick())
		{
        	WyHelper.spawnParticleEffect((ParticleEffect) ModParticleEffects.FUBUKI.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
		}
		
		if (frostbiteInterval.canTick())
		{
			List<LivingEntity> targets = rangeComponent.getTargetsInArea(entity, RANGE);
			for (LivingEntity target : targets)
			{
				// FROZEN is checked first, so a target carrying both FROZEN and FROSTBITE only
				// receives FLASH_FREEZE and no extra stack.
				if (target.func_70644_a(ModEffects.FROZEN.get()))
				{
					// This applies FLASH_FREEZE for 100 ticks at amplifier 0, without the ambient
					// flag and without particles. It is reapplied on each pass while the target
					// stays FROZEN.
					target.func_195064_c(new EffectInstance(CartEffects.FLASH_FREEZE.get(), FLASH_FREEZE_DURATION, 0, false, false));
					continue;
				}
				else if (target.func_70644_a(ModEffects.FROSTBITE.get()))
				{
					// A target that already has frostbite gets one more stack, credited to the
					// user, and its effect is not reapplied.
					AbilityHelper.addFrostbiteStacks(target, entity, 1);
					continue;
				}
				else
				{
					// A fresh target gets 100 ticks of FROSTBITE. The next pass comes 60 ticks
					// later, while the effect is still active, so that target then takes the stack
					// branch.
					target.func_195064_c(new EffectInstance(ModEffects.FROSTBITE.get(), FROSTBITE_APPLY_DURATION, 0, false, false));
				}
			}
		}
	}

	private void onContinuityEnd(LivingEntity entity, IAbility ability)
	{
		if (!entity.field_70170_p.field_72995_K)
		{
			// The cooldown starts only once the run has ended, whether by toggle, a failed check
			// or the full duration.
			super.cooldownComponent.startCooldown(entity, COOLDOWN);
		}
	}
}
