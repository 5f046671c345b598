/*
 * Racial zombie grab-and-bite ability driven by a chain of component events. Using it either grabs
 * the nearest entity and pulls it in, or cancels the pull while it is still continuous; a hit
 * during the continuous phase can also grab the struck target. When the pull ends with the grab
 * still holdable, a CHARGE_TIME charge keeps the target at the user. When the charge ends, the
 * target and nearby enemies take damage, then the grab is released and a cooldown starts. The grab
 * component's state links these steps, so each handler checks it before acting.
 */
package net.talsario.cartaddon.abilities.zombie;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartValues;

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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ZombieBiteAbility extends Ability {

	// ==========================
	//		 	VARIABLES
	// ==========================

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "zombie_bite", 
			ImmutablePair.of("The user bites into their target.", null));
	private static final int PULL_TIME = 200; // 10s
	private static final int CHARGE_TIME = 20; // 1s
	private static final int COOLDOWN = 240; // 12s
	private static final int DAMAGE = 20;
	private static final int COLLISION_DAMAGE = 10;

	// ==========================
	//		 ABILITY	CORE
	// ==========================

	public static final AbilityCore<ZombieBiteAbility> INSTANCE = new AbilityCore.Builder<ZombieBiteAbility>("Zombie Bite", AbilityCategory.RACIAL, ZombieBiteAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE,
					DealDamageComponent.getTooltip(DAMAGE / 4.0F), 
					ChargeComponent.getTooltip(CHARGE_TIME), 
					CooldownComponent.getTooltip(COOLDOWN) })
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setUnlockCheck(ZombieBiteAbility::canUnlock)
			.build();

	// ==========================
	//	 	ABILITY	COMPONENTS
	// ==========================

	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addEndEvent(this::onContinuityEnd);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final ChargeComponent chargeComponent = new ChargeComponent(this)
			.addStartEvent(this::onChargeStart)
			.addTickEvent(this::onChargeTick)
			.addEndEvent(this::onChargeEnd);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final GrabEntityComponent grabComponent = new GrabEntityComponent(this, true, false, true, 2.0F)
			.addPullStartEvent(this::onPullStart)
			.addPullEndEvent(this::onPullEnd);
	private final HitTriggerComponent hitTriggerComponent = new HitTriggerComponent(this)
			.addOnHitEvent(this::onHitEvent); 
	private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);

	// ==========================
	//			ABILITY
	// ==========================
		
	public ZombieBiteAbility(AbilityCore<ZombieBiteAbility> core) {
		super(core);
		this.isNew = true;
		this.addComponents(continuousComponent, dealDamageComponent, chargeComponent, animationComponent,
				grabComponent, hitTriggerComponent, poolComponent);
		// Use is refused whenever AbilityHelper.canUseBrawlerAbilities fails for the user.
		this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// A use pressed during a charge does nothing, so a started bite is neither cancelled nor
		// restarted partway through.
		if (!this.chargeComponent.isCharging()) {
			// A second use while the pull phase is continuous releases the grab and ends
			// continuity, which in turn runs onContinuityEnd and its cooldown check.
			if(continuousComponent.isContinuous()) {
				grabComponent.release(entity);
				continuousComponent.stopContinuity(entity);
			} else if (this.grabComponent.getState() == GrabEntityComponent.GrabState.IDLE && this.grabComponent.grabNearest(entity, 4.0F, 1.0F, false)) {
				this.grabComponent.triggerPulling(entity);
			} else {
				// A missed grab or a non-idle state costs only a 10-tick cooldown instead of the
				// full one.
				this.cooldownComponent.startCooldown(entity, 10.0F);
			}
		}
	}
		
	/**
	 * During the continuous phase, a hit made while nothing is held becomes a grab attempt. The
	 * handler returns false for that hit and true in every other case.
	 */
	private boolean onHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability) {
		if(continuousComponent.isContinuous() && !grabComponent.hasGrabbedEntity()) {
			if (this.grabComponent.grabManually(entity, target)) {
				this.grabComponent.startPulling(entity);
			}
			// A 1-tick ANTI_KNOCKBACK effect is applied to the target whether or not the manual
			// grab succeeds.
			target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 1));
			return false;
		}
		return true;
	}

	public void onPullStart(LivingEntity entity, IAbility ability) {
		// Once pulling begins, the continuity threshold is set to PULL_TIME, 200 ticks, which
		// bounds how long the pull phase runs.
		continuousComponent.setThresholdTime(entity, PULL_TIME);	
	}		

	public void onPullEnd(LivingEntity entity, IAbility ability) {
		// Continuity is stopped first, so the checks in onContinuityEnd run before the charge is
		// considered. The charge then starts only if canContinueGrab still holds.
		continuousComponent.stopContinuity(entity);
		if (grabComponent.canContinueGrab(entity))
			chargeComponent.startCharging(entity, CHARGE_TIME);
	}

	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		if (entity.field_70170_p.field_72995_K) return;
		// A target that is not in the GRABBED state is released, while a held one is kept for the
		// charge that onPullEnd may start.
		if (grabComponent.getState() != GrabEntityComponent.GrabState.GRABBED)
			grabComponent.release(entity);
		// The full 240-tick COOLDOWN applies only when the grab cannot continue; otherwise
		// onChargeEnd sets the cooldown later.
		if (!grabComponent.canContinueGrab(entity))
			cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	private void onChargeStart(LivingEntity entity, IAbility ability) {
		animationComponent.start(entity, ModAnimations.POINT_ARMS);
	}
	
	public void onChargeTick(LivingEntity entity, IAbility ability) {
		// Nothing runs when field_72995_K is true; the checks and effects below happen only when
		// it is false.
		if (entity.field_70170_p.field_72995_K) return;

		// The charge is cut short if the ability can no longer be used or the grab can no longer
		// continue.
		if (super.canUse(entity).isFail() || !grabComponent.canContinueGrab(entity)) {
			chargeComponent.stopCharging(entity);
		} else {
			LivingEntity grabbedTarget = grabComponent.getGrabbedEntity();
			// These 2-tick effects are renewed each tick, keeping the user blocked at amplifier 1
			// and the target grabbed at amplifier 3 only while the charge lasts. func_70634_a is
			// then called on the target with the three values read from the user.
			entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1));
			grabbedTarget.func_195064_c(new EffectInstance(ModEffects.GRABBED.get(), 2, 3));
			grabbedTarget.func_70634_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
		}
	}

	public void onChargeEnd(LivingEntity entity, IAbility ability) {
		// Without a held target nothing is damaged, but the animation still stops and the 160-tick
		// cooldown still starts below.
		if (this.grabComponent.hasGrabbedEntity()) {
			LivingEntity grabbedTarget = this.grabComponent.getGrabbedEntity();
			// DIZZY and BLEEDING, each for 40 ticks, follow only when hurtTarget reports that the
			// 5.0F hit landed.
			if (this.dealDamageComponent.hurtTarget(entity, grabbedTarget, 5.0F)) {
				grabbedTarget.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 40, 0));
				grabbedTarget.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 40, 0));
			}

			// Collects living entities near the user that match the enemy-factions predicate. The
			// grabbed target's func_213311_cf and func_213302_cg values serve as the search sizes.
			List<LivingEntity> targets = WyHelper.getNearbyLiving(entity.func_213303_ch(), entity.field_70170_p,
					grabbedTarget.func_213311_cf(), grabbedTarget.func_213302_cg(), grabbedTarget.func_213311_cf(), ModEntityPredicates.getEnemyFactions(entity));
			// Removed so that the grabbed target, already hit above, is not hit a second time by
			// the loop.
			targets.remove(grabbedTarget);
			// Logia users can only be hit with hardening active
			if(!HakiHelper.hasHardeningActive(entity))
				targets.removeIf(target -> DevilFruitCapability.get(target).isLogia());
			
			// Each remaining enemy takes 5.0F, and each one that is hurt has its movement set to
			// 0, -1, 0.
			for (LivingEntity target : targets) {
				if (this.dealDamageComponent.hurtTarget(entity, target, 5.0F)) {
					AbilityHelper.setDeltaMovement(target, 0.0D, -1.0D, 0.0D);
				}
			}

			// The grab is released only after all the damage, so the target stays held through the
			// whole bite.
			this.grabComponent.release(entity);
		}

		this.animationComponent.stop(entity);
		// This 160-tick cooldown is set at every charge end, whether or not a target was held.
		this.cooldownComponent.startCooldown(entity, 160.0F);
	}

	/**
	 * Uses the same zombie race and non-negative doriki gate as the other racial abilities in this
	 * package.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = (props.getRace().equals(CartValues.ZOMBIE));
		boolean doriki = (props.getDoriki() >= 0);
		return race && doriki;
	}
}
