/*
 * Implements a grab move. The first use grabs the nearest entity in front of the user and starts
 * pulling it, and while the ability is continuous an unarmed hit can grab the struck entity
 * instead. After that, a charge phase crushes the held target and throws it. Control moves through
 * component callbacks in order: onUseEvent starts the pull, onPullStart caps continuity at
 * PULL_TIME, and onPullEnd stops continuity and starts a 60-tick charge if the grab can continue.
 * Next, onChargeTick deals the single heavy hit, and onChargeEnd throws, releases and sets the
 * long cooldown. onContinuityEnd handles paths with no charge, releasing targets that are not held
 * and applying a 200-tick cooldown.
 */
package net.talsario.cartaddon.abilities.ryusoken;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartQuests;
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
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.data.entity.quests.IQuestData;
import xyz.pixelatedw.mineminenomi.data.entity.quests.QuestDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RyuNoKagizumeAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "ryu_no_kagizume",
            ImmutablePair.of("The user grabs an opponent and deals crushing damage over time.", null));

	/**
	 * Base cooldown only. onChargeEnd adds 200, so a finished combo waits 500 ticks.
	 */
	private static final int COOLDOWN = 300;
	private static final int CHARGE_TIME = 40;
	private static final int PULL_TIME = 200;
	/**
	 * Base value. The crushing hit in onChargeTick deals DAMAGE * 5 = 75.
	 */
	private static final float DAMAGE = 15;
	
	private final Interval damageInterval = new Interval(20);

	/**
	 * The advanced tooltip is built from the constants: the charge line shows 40 * 1.5 = 60,
	 * matching the charge started in onPullEnd, and the cooldown line shows PULL_TIME as a float,
	 * 200. Unlocking goes through canUnlock.
	 */
	public static final AbilityCore<RyuNoKagizumeAbility> INSTANCE = new AbilityCore.Builder("Ryu No Kagizume", AbilityCategory.STYLE, RyuNoKagizumeAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
					AbilityDescriptionLine.NEW_LINE,
					DealDamageComponent.getTooltip(
							DAMAGE, 
							CHARGE_TIME
					),
					ChargeComponent.getTooltip(
							CHARGE_TIME * 1.5F
					),
					CooldownComponent.getTooltip(
							PULL_TIME / 1F
					)
			})
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setUnlockCheck(RyuNoKagizumeAbility::canUnlock)
			.build();

	/**
	 * Continuity is the window in which onHitEvent may start a grab, and onUseEvent uses it to
	 * decide between grabbing and cancelling.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addEndEvent(this::onContinuityEnd);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(100, this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final GrabEntityComponent grabComponent = new GrabEntityComponent(this, true, true, true, 2F).addPullStartEvent(this::onPullStart).addPullEndEvent(this::onPullEnd);
	private final HitTriggerComponent hitTriggerComponent = new HitTriggerComponent(this).addOnHitEvent(this::onHitEvent);
	private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY, CartAbilityPools.RYUSOKEN);
	
	public RyuNoKagizumeAbility(AbilityCore<RyuNoKagizumeAbility> core) {
		super(core);
		super.isNew = true;
		// The cooldownComponent used throughout comes from the superclass, not from this list.
		super.addComponents(
				this.dealDamageComponent, 
				this.chargeComponent, 
				this.animationComponent,
				this.continuousComponent,
				this.grabComponent,
				this.hitTriggerComponent,
				this.poolComponent
		);
		// The brawler check is queried again on each server charge tick through canUse, so failing
		// it mid-charge skips the crushing hit.
		super.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
		super.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// Presses during the charge are ignored, so the crush cannot be cancelled by using the
		// ability again.
		if (this.chargeComponent.isCharging()) {
			return;
		}
		// A use while continuous acts as a cancel: it releases any grab and ends continuity
		// instead of grabbing again.
		if (this.continuousComponent.isContinuous()) {
			this.grabComponent.release(entity);
			this.continuousComponent.stopContinuity(entity);
		} 
		else {
			// Short cooldown when nothing in front of the user could be grabbed
			if (this.grabComponent.getState() != GrabEntityComponent.GrabState.IDLE || !this.grabComponent.grabNearest(
					entity,
					5.5F * AbilityLimits.raceScaleRange(entity),
					2.5F * AbilityLimits.raceScaleWidth(entity),
					false
				)) {
				// The 10-tick cooldown also applies when the grab component is busy (state not
				// IDLE), not only when grabNearest finds nothing.
				super.cooldownComponent.startCooldown(entity, 10F);
				return;
			}
			this.grabComponent.triggerPulling(entity);
		}
	}
	
	/**
	 * Returns false only when the hit was used to try a grab; every other hit returns true.
	 */
	private boolean onHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability) {
		if (this.continuousComponent.isContinuous() && !this.grabComponent.hasGrabbedEntity()) {
			if (this.grabComponent.grabManually(entity, target)) {
				this.grabComponent.startPulling(entity);
			}
			// The one-tick anti-knockback effect is applied even when grabManually fails.
			target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 1));
			return false;
		}
		return true;
	}
	
	public void onPullStart(LivingEntity entity, IAbility ability) {
		// Once pulling starts, continuity is capped at 200 ticks.
		this.continuousComponent.setThresholdTime(entity, PULL_TIME);
	}

	public void onPullEnd(LivingEntity entity, IAbility ability) {
		// Continuity is stopped before the charge starts, so later uses fall into the isCharging
		// early return rather than the cancel branch.
		this.continuousComponent.stopContinuity(entity);
		if (this.grabComponent.canContinueGrab(entity)) {
			this.chargeComponent.startCharging(entity, CHARGE_TIME * 1.5F);
		}
	}
	
	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		// Client-side calls return at once; release and cooldown happen on the server only.
		if (entity.field_70170_p.field_72995_K) return;
		// A target already in GRABBED state is kept for the charge; any other state is released.
		if (this.grabComponent.getState() != GrabEntityComponent.GrabState.GRABBED) {
			this.grabComponent.release(entity);
		}
		if (!this.grabComponent.canContinueGrab(entity)) {
			// 200-tick cooldown when the combo cannot go on to the charge phase.
			super.cooldownComponent.startCooldown(entity, 200);
		}
	}
	
	public void onChargeStart(LivingEntity entity, IAbility ability) {
		this.animationComponent.start(entity, ModAnimations.POINT_RIGHT_ARM);
	}

	/**
	 * Runs every charge tick. The 5-tick NO_HANDS effect is reapplied each tick, so it lasts for
	 * the whole charge.
	 */
	public void onChargeTick(LivingEntity entity, IAbility ability) {	
		entity.func_195064_c(new EffectInstance(ModEffects.NO_HANDS.get(), 5, 0));
		if (!entity.field_70170_p.field_72995_K) {
			if (!super.canUse(entity).isFail() && this.grabComponent.canContinueGrab(entity)) {
				LivingEntity targetEntity = this.grabComponent.getGrabbedEntity();
				// Exact float comparison: the hit fires only on the tick where getChargeTime reads
				// 15, so at most once per charge.
				if (this.chargeComponent.getChargeTime() == 15F)  {
					if (this.dealDamageComponent.hurtTarget(entity, targetEntity, (DAMAGE * 5F))) {
						// FRAGILE (40 ticks, no particles) is applied only if hurtTarget reported
						// success, while the sound plays either way.
						targetEntity.func_195064_c(new EffectInstance(ModEffects.FRAGILE.get(), 40, 0, false, false));
					}
					entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), SoundEvents.field_187736_dY, SoundCategory.PLAYERS, 3F, 1.0F);
				}
			}
			// This 5-tick effect with amplifier 3 is refreshed on every server tick of the charge,
			// even after the grab is lost.
			entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 5, 3, false, false));
		}
	}
	
	public void onChargeEnd(LivingEntity entity, IAbility ability) {
		if (this.grabComponent.hasGrabbedEntity()) {
			LivingEntity targetEntity = this.grabComponent.getGrabbedEntity();
			// throwTarget runs first, then the target's motion is overwritten: horizontal from
			// propulsion at 1.5, vertical fixed at 1.5.
			this.grabComponent.throwTarget(entity, 4, 0.5);
			Vector3d speed = WyHelper.propulsion(entity, 1.5, 1.5);
			AbilityHelper.setDeltaMovement(targetEntity, speed.field_72450_a, 1.5, speed.field_72449_c);
			this.grabComponent.release(targetEntity);
		}
		this.animationComponent.stop(entity);
		// 300 + 200 = 500 ticks, whether or not a target was still held.
		this.cooldownComponent.startCooldown(entity, COOLDOWN + 200F);
	}
	
	/**
	 * Non-players never unlock. Players need the RYUSOKEN fighting style and the finished
	 * RYUSOKEN_TRIAL_02 quest.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		if (!(entity instanceof PlayerEntity)) {
			return false;
		}
		PlayerEntity player = (PlayerEntity) entity;

		IEntityStats props = EntityStatsCapability.get(player);
        IQuestData questProps = QuestDataCapability.get(player);
        return props.getFightingStyle().equals(CartValues.RYUSOKEN)
        		&& questProps.hasFinishedQuest(CartQuests.RYUSOKEN_TRIAL_02);
	}
}
