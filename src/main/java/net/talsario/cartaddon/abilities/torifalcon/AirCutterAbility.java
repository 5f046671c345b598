/*
 * Runs a momentum dash that, while active, keeps damaging and shoving living entities near the
 * user. A use starts the ContinuousComponent. Its start hook resets the hit tracker and the re-hit
 * interval and plays a swoosh. Its tick hook re-runs the can-use checks, gathers targets within
 * RANGE and hurts each target the tracker allows. Its end hook starts the cooldown. The hit
 * tracker and interval are per-instance state shared by these hooks, so the start hook's reset is
 * what gives each dash a fresh hit list; the ability also joins the DASH pool and requires the
 * FALCON_FLY morph.
 */
package net.talsario.cartaddon.abilities.torifalcon;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.Util;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartAbilityPools;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class AirCutterAbility extends Ability
{
	/**
	 * Registers one description line under the cartaddon air_cutter key; the pair's second element
	 * is null, so only the first string is supplied.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "air_cutter", Util.make(() -> {
		Pair<String, String>[] dsc = new Pair[1];
		dsc[0] = ImmutablePair.of("The user flies into enemies at great speeds which deals damage and knocks them back.", null);
		return dsc;
	}));
	
	/**
	 * Used both as the argument to triggerContinuity on use and as the cooldown started when
	 * continuity ends, so changing it changes both.
	 */
	private static final int COOLDOWN = 200;
	/**
	 * Radius given to getTargetsInArea each tick, and shown in the tooltip as an AOE range.
	 */
	private static final float RANGE = 1.5F;
	/**
	 * Length that the normalized knockback direction is scaled to.
	 */
	private static final double PUSH_FORCE = 2.2D;
	private static final float DAMAGE = 6.0F;
	
	/**
	 * Must stay below DESCRIPTION, which it reads during static initialization; the tooltips reuse
	 * the constants above, so the shown cooldown, damage and range match what the hooks use.
	 */
	public static final AbilityCore<AirCutterAbility> INSTANCE = new AbilityCore.Builder<AirCutterAbility>("Air Cutter", AbilityCategory.DEVIL_FRUITS, AirCutterAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), 
					ContinuousComponent.getTooltip(), 
					DealDamageComponent.getTooltip(DAMAGE), 
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
			.addAdvancedDescriptionLine(RequireMorphComponent.getTooltip())
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceType(SourceType.FIST)
			.build();
	
	private final ContinuousComponent continuousComponent;
	private final DealDamageComponent dealDamageComponent;
	private final HitTrackerComponent hitTrackerComponent;
	private final RangeComponent rangeComponent;
	private final RequireMorphComponent requireMorphComponent;
	/**
	 * Throttles how often the hit list is wiped during a dash; restarted at zero on every
	 * continuity start.
	 */
	private Interval clearHitsInterval;
	/**
	 * A field initializer runs before the constructor body, which is why this can be handed to
	 * addComponents next to the components assigned there.
	 */
	private PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.DASH);
	
	public AirCutterAbility(AbilityCore<AirCutterAbility> core)
	{
		super(core);
		
		// Wires the three hooks below into the continuity lifecycle.
		this.continuousComponent = new ContinuousComponent(this)
				.addStartEvent(this::onContinuityStart)
				.addTickEvent(this::onContinuityTick)
				.addEndEvent(this::onContinuityEnd);
		this.dealDamageComponent = new DealDamageComponent(this);
		this.hitTrackerComponent = new HitTrackerComponent(this);
		this.rangeComponent = new RangeComponent(this);
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.FALCON_FLY.get());
		this.clearHitsInterval = new Interval(25);
		
		super.isNew = true;
		super.addComponents(poolComponent, continuousComponent, dealDamageComponent, hitTrackerComponent, rangeComponent, requireMorphComponent);
		// canUse runs this check again on every tick, so it can end the dash midway as well as
		// block a use.
		super.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
		super.addUseEvent(this::onUseEvent);
	}
	
	/**
	 * Passes COOLDOWN (200) as the continuity argument; starting continuity fires
	 * onContinuityStart.
	 */
	private void onUseEvent(LivingEntity entity, IAbility ability)
	{ continuousComponent.triggerContinuity(entity, COOLDOWN); }
	
	private void onContinuityStart(LivingEntity entity, IAbility ability)
	{
		// Each hook acts only when entity.field_70170_p.field_72995_K is false, and does nothing
		// otherwise.
		if(!entity.field_70170_p.field_72995_K)
		{
			// Clearing here means a target struck late in one dash can be struck again at the
			// start of the next.
			this.hitTrackerComponent.clearHits();
			this.clearHitsInterval.restartIntervalToZero();
			entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 3.0F);
		}
	}
	
	private void onContinuityTick(LivingEntity entity, IAbility ability)
	{
		if(!entity.field_70170_p.field_72995_K)
		{
			// If any use check now fails, continuity is stopped, and the return skips this tick's
			// hits.
			if(super.canUse(entity).isFail())
			{
				this.continuousComponent.stopContinuity(entity);
				return;
			}
			
			// Targets are gathered before the hit list may be cleared, so one list serves either
			// way.
			List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
			// Targets that were already hit can be hit again once the interval passes
			if(this.clearHitsInterval.canTick())
				this.hitTrackerComponent.clearHits();
			// The && means hurtTarget runs only for targets the tracker still allows, and the push
			// applies only when hurtTarget reports success.
			for(LivingEntity target : targets)
				if(this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
				{
					// Knockback points along the user's look minus the target's look. For example,
					// if the user looks along (1,0,0) and the target along (-1,0,0), the
					// difference (2,0,0) normalizes to (1,0,0) and scales to (2.2,0,0).
					Vector3d pushVec = entity.func_70040_Z().func_178788_d(target.func_70040_Z()).func_72432_b().func_186678_a(PUSH_FORCE);
					AbilityHelper.setDeltaMovement(target, pushVec);
				}
		}
	}
	
	private void onContinuityEnd(LivingEntity entity, IAbility ability)
	{
		// The cooldown starts only when the dash ends, not when it is used.
		if(!entity.field_70170_p.field_72995_K)
			super.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
