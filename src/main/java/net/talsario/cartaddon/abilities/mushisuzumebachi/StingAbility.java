/*
 * Implements a grab-and-sting melee ability for the two Suzumebachi morphs that runs in three
 * phases: a continuous phase that grabs a target, a pull, and a charge that ends in the strike. A
 * use either ends an active continuity and releases the grab, grabs the nearest entity and starts
 * pulling, or costs a short cooldown. While continuity is active, a hit with nothing grabbed grabs
 * that target instead. The pull's start caps continuity at PULL_TIME, and its end hands a
 * still-held target to a CHARGE_TIME charge that repeats its hold on the target every tick. When
 * the charge ends, the target takes DAMAGE and five effects and is released, and the full COOLDOWN
 * begins.
 */
package net.talsario.cartaddon.abilities.mushisuzumebachi;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartEffects;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.GrabEntityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class StingAbility extends Ability
{
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "sting",
			ImmutablePair.of("Bites an opponent from the back and applies debuffs. (Bleeding, weakness, "
							+ "slowness, mining fatigue, and nausea)", null));

	/**
	 * PULL_TIME is 20 * 10 = 200, and it becomes the continuity threshold when a pull starts.
	 */
	private static final int PULL_TIME = 20 * 10;
	private static final int CHARGE_TIME = 20;
	private static final float COOLDOWN = 500;
	private static final float DAMAGE = 30;

	public static final AbilityCore<StingAbility> INSTANCE = new AbilityCore.Builder<StingAbility>("Sting", AbilityCategory.DEVIL_FRUITS, StingAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME),
						DealDamageComponent.getTooltip(DAMAGE), CooldownComponent.getTooltip(COOLDOWN))
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceType(SourceType.FIST)
			.build();

	private final ContinuousComponent continuousComponent;
	private final DealDamageComponent dealDamageComponent;
	private final ChargeComponent chargeComponent;
	private final AnimationComponent animationComponent;
	private final GrabEntityComponent grabComponent;
	private final HitTriggerComponent hitTriggerComponent;
	private final PoolComponent poolComponent;
	private final RequireMorphComponent requireMorphComponent;

	public StingAbility(AbilityCore<StingAbility> core)
	{
		super(core);

		this.continuousComponent = new ContinuousComponent(this, true)
				.addEndEvent(this::onContinuityEnd);
		this.dealDamageComponent = new DealDamageComponent(this);
		this.chargeComponent = new ChargeComponent(this)
				.addStartEvent(this::onChargeStart)
				.addTickEvent(this::onChargeTick)
				.addEndEvent(this::onChargeEnd);
		this.animationComponent = new AnimationComponent(this);
		this.grabComponent = new GrabEntityComponent(this, true, false, true, 2.0F)
				.addPullStartEvent(this::onPullStart)
				.addPullEndEvent(this::onPullEnd);
		this.hitTriggerComponent = new HitTriggerComponent(this)
				.addOnHitEvent(this::onHitEvent);
		this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.SUZUMEBACHI_FLY.get(), 
																	 CartMorphs.SUZUMEBACHI_STINGER.get());
		
		this.isNew = true;

		this.addComponents(this.requireMorphComponent, this.continuousComponent, this.dealDamageComponent, 
				this.chargeComponent, this.animationComponent, this.grabComponent, this.hitTriggerComponent,
				this.poolComponent);

		// The same brawler check is run again on every charge tick through canUse, so failing it
		// mid-charge stops the charge.
		super.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
 		this.addUseEvent(this::onUseEvent);
	}

	@SuppressWarnings("unused")
	private void onUseEvent(LivingEntity entity, IAbility ability)
	{
		// Presses during a charge are ignored. Otherwise the first matching branch wins: end an
		// active continuity, grab a nearby target, or fall back to a short cooldown of 10 instead
		// of COOLDOWN.
		if(!this.chargeComponent.isCharging())
		{
			if (this.continuousComponent.isContinuous())
			{
				this.grabComponent.release(entity);
				this.continuousComponent.stopContinuity(entity);
			}
			else if (this.grabComponent.getState() == GrabEntityComponent.GrabState.IDLE && 
					 this.grabComponent.grabNearest(entity, 5.5F, 2.5F, false))
			{
				this.grabComponent.triggerPulling(entity);
			}
			else
			{
				super.cooldownComponent.startCooldown(entity, 10);
			}
		}
	}

	@SuppressWarnings("unused")
	private boolean onHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability)
	{
		// A hit only grabs while continuity is active and nothing is held yet. The ANTI_KNOCKBACK
		// EffectInstance for 1 is applied even when grabManually fails. This branch returns false,
		// and every other hit returns true.
		if(this.continuousComponent.isContinuous() && !this.grabComponent.hasGrabbedEntity())
		{
			if (this.grabComponent.grabManually(entity, target))
			{
				this.grabComponent.startPulling(entity);
				target.func_70634_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
			}

			target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 1));

			return false;
		}

		return true;
	}

	public void onPullStart(LivingEntity entity, IAbility ability)
	{
		this.continuousComponent.setThresholdTime(entity, PULL_TIME);
	}

	public void onPullEnd(LivingEntity entity, IAbility ability)
	{
		// Continuity is stopped before the grab check, so onContinuityEnd sees the grab in its
		// current state. A target that can still be held moves on into the charge for CHARGE_TIME,
		// which is 20.
		this.continuousComponent.stopContinuity(entity);

		if (this.grabComponent.canContinueGrab(entity))
		{
			this.chargeComponent.startCharging(entity, CHARGE_TIME);
		}
	}

	private void onContinuityEnd(LivingEntity entity, IAbility ability)
	{
		if (!entity.field_70170_p.field_72995_K)
		{
			// Only a grab that has not reached GRABBED is dropped here. COOLDOWN starts only when
			// the grab cannot continue, so a held target passes into the charge without a
			// cooldown.
			if (this.grabComponent.getState() != GrabEntityComponent.GrabState.GRABBED)
			{
				this.grabComponent.release(entity);
			}
			if (!this.grabComponent.canContinueGrab(entity))
			{
				super.cooldownComponent.startCooldown(entity, COOLDOWN);
			}
		}
	}

	private void onChargeStart(LivingEntity entity, IAbility ability)
	{
		this.animationComponent.start(entity, ModAnimations.POINT_ARMS);
	}

	public void onChargeTick(LivingEntity entity, IAbility ability)
	{
		if(!entity.field_70170_p.field_72995_K)
		{
			// Ends the charge as soon as the ability becomes unusable or the grab can no longer
			// continue. The return keeps the effects below from being applied after the charge has
			// stopped.
			if(super.canUse(entity).isFail() || !this.grabComponent.canContinueGrab(entity))
			{
				this.chargeComponent.stopCharging(entity);
				return;
			}
			
			LivingEntity target = this.grabComponent.getGrabbedEntity();

			// Both EffectInstances last 2 and are renewed every tick, so the user's
			// MOVEMENT_BLOCKED (amplifier 1) and the target's GRABBED (amplifier 3) run out soon
			// after the ticks stop. The target call with the user's three coordinates is also
			// repeated every tick.
			entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1));
			target.func_195064_c(new EffectInstance(ModEffects.GRABBED.get(), 2, 3));

			target.func_70634_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
		}
	}

	public void onChargeEnd(LivingEntity entity, IAbility ability)
	{
		if (this.grabComponent.hasGrabbedEntity())
		{
			LivingEntity target = this.grabComponent.getGrabbedEntity();

			// The five effects, each with amplifier 0 and lasting 100 or 200, are applied only
			// when hurtTarget reports that the DAMAGE of 30 landed. The target is released either
			// way.
			if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
			{
				target.func_195064_c(new EffectInstance(CartEffects.SUZUMEBACHI_TOXIN.get(), 100, 0));
				target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 0));
				target.func_195064_c(new EffectInstance(Effects.field_76419_f, 200, 0));
				target.func_195064_c(new EffectInstance(Effects.field_76437_t, 200, 0));
				target.func_195064_c(new EffectInstance(Effects.field_76421_d, 100, 0));
			}

			this.grabComponent.release(entity);
		}

		// The animation stop and the full COOLDOWN run even when nothing was grabbed.
		this.animationComponent.stop(entity);

		super.cooldownComponent.startCooldown(entity, COOLDOWN); 
	}
}
