/*
 * Implements a grab-and-bite ability that works only in the WOLF_HEAVY or WOLF_WALK morph. A use
 * either grabs the nearest entity and pulls it in, or opens a continuous window in which the next
 * hit grabs the struck target. When the pull ends and the grab can continue, a 20-long charge
 * keeps the user and target in place. At the end of the charge the ability deals 35 damage, adds
 * six effects if that damage lands, releases the target and starts the 500 cooldown. The grab,
 * continuity and charge callbacks depend on each other's state, so their order matters: pull end
 * stops continuity before charging, and the continuity end skips the cooldown while the grab
 * survives.
 */
package net.talsario.cartaddon.abilities.inuwolf;

import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;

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

public class BigBadBiteAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "big_bad_bite", 
			ImmutablePair.of("The user bites a massive chunk out of an opponent and applies debuffs. (Bleeding, weakness, slowness, mining fatigue, and nausea)", null)		);
	/**
	 * Passed to setThresholdTime when a pull begins, which bounds the continuous phase from that
	 * point on.
	 */
	private static final int PULL_TIME = 200;
	/**
	 * Length of the wind-up between the end of the pull and the bite; the tooltip in INSTANCE
	 * reads the same value.
	 */
	private static final int CHARGE_TIME = 20;
	private static final float COOLDOWN = 500f;
	private static final float DAMAGE = 35f;

	public static final AbilityCore<BigBadBiteAbility> INSTANCE = new AbilityCore.Builder<BigBadBiteAbility>("Big Bad Bite", AbilityCategory.DEVIL_FRUITS, 
			BigBadBiteAbility::new).addDescriptionLine(BigBadBiteAbility.DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), 
					ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(COOLDOWN))
			.setSourceHakiNature(SourceHakiNature.HARDENING).setSourceType(SourceType.FIST).build();

	private final ContinuousComponent continuousComponent;
	private final DealDamageComponent dealDamageComponent;
	private final ChargeComponent chargeComponent; 
	private final AnimationComponent animationComponent; 
	private final GrabEntityComponent grabComponent; 
	private final HitTriggerComponent hitTriggerComponent;
	private final PoolComponent poolComponent;
	private final RequireMorphComponent requireMorphComponent;
	
	
	public BigBadBiteAbility(AbilityCore<BigBadBiteAbility> core) {
		super(core);
		// Continuity is the window from use to pull end; its end handler decides whether to
		// release the target and whether to start the cooldown.
		this.continuousComponent = new ContinuousComponent(this, true).addEndEvent(this::onContinuityEnd);
		this.dealDamageComponent = new DealDamageComponent(this);
		this.chargeComponent = new ChargeComponent(this).addStartEvent(this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
		this.animationComponent = new AnimationComponent(this);
		// The pull start and pull end hooks link the grab first to the continuity threshold and
		// then to the charge.
		this.grabComponent = new GrabEntityComponent(this, true, false, true, 2f).addPullStartEvent(this::onPullStart).addPullEndEvent(this::onPullEnd);
		this.hitTriggerComponent = new HitTriggerComponent(this).addOnHitEvent(this::onHitEvent);
		this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
		// Restricts the ability to the two wolf morphs passed here.
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.WOLF_HEAVY.get(), CartMorphs.WOLF_WALK.get());
		this.isNew = true;
		
		this.addComponents(requireMorphComponent, continuousComponent, dealDamageComponent, chargeComponent, animationComponent, grabComponent, hitTriggerComponent, poolComponent);
		// Adds canUseBrawlerAbilities as one more condition for using the ability, on top of the
		// components' own checks.
		this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
		this.addUseEvent(this::onUseEvent);	
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// A use during the bite wind-up is ignored, so it can't restart or cancel the grab in the
		// middle of the charge.
		if (chargeComponent.isCharging())
			return;
		
		// A second use during the window cancels it: the grab is released and continuity stops,
		// which leads to onContinuityEnd and its cooldown check.
		if (continuousComponent.isContinuous()) {
			grabComponent.release(entity);
			continuousComponent.stopContinuity(entity);
		}
		else if (!grabComponent.grabNearest(entity, false)) {
			continuousComponent.startContinuity(entity);
		}
		else {
			grabComponent.triggerPulling(entity);
		}
		
	}
	
	private boolean onHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability) {
		// Acts only while the window is open and nothing is grabbed yet; otherwise it returns true
		// and does nothing else.
		if (!continuousComponent.isContinuous() || grabComponent.hasGrabbedEntity())
			return true;
		
        // A successful manual grab starts the pull, so onPullStart applies, and the target is
        // repositioned using the user's three position getters.
        if (grabComponent.grabManually(entity, target)){
            grabComponent.startPulling(entity);
            target.func_70634_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        }

        // The one-tick ANTI_KNOCKBACK is applied whether or not the grab worked, and the method
        // returns false here, unlike the early exit.
        target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 1));
        return false;
	}
	
	public void onPullStart(LivingEntity entity, IAbility ability) {
		continuousComponent.setThresholdTime(entity, PULL_TIME);
	}
	
	public void onPullEnd(LivingEntity entity, IAbility ability) {
		// Continuity is stopped first, while the grab is still held, so onContinuityEnd sees a
		// grab that can continue, skips the cooldown and leaves it to the charge below.
		continuousComponent.stopContinuity(entity);
		if (grabComponent.canContinueGrab(entity))
			chargeComponent.startCharging(entity, CHARGE_TIME);
	}
	
	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		if (entity.field_70170_p.field_72995_K)
			return;
	
		// Any state short of GRABBED, such as a pull cut off early, is released so that no
		// half-finished grab outlives the window.
		if (grabComponent.getState() != GrabEntityComponent.GrabState.GRABBED)
			grabComponent.release(entity);
		
		// The cooldown starts here only if no charge will follow; otherwise onChargeEnd starts it.
		if (!grabComponent.canContinueGrab(entity))
			this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
	private void onChargeStart(LivingEntity entity, IAbility ability) {
		animationComponent.start(entity, ModAnimations.POINT_ARMS);    
	}
	
	public void onChargeTick(LivingEntity entity, IAbility ability) {
		if (entity.field_70170_p.field_72995_K)
			return;
		
		// Checked on every charge tick: if the ability can no longer be used, or the grab has
		// broken, the charge stops early.
		if (super.canUse(entity).isFail() || !grabComponent.canContinueGrab(entity)) {
			chargeComponent.stopCharging(entity);
		}
		else {
			LivingEntity target = grabComponent.getGrabbedEntity();
            // Both effects last two ticks and are renewed every tick, so the user stays rooted and
            // the target stays held only while the charge is running.
            entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1));
            target.func_195064_c(new EffectInstance(ModEffects.GRABBED.get(), 2, 3));
            target.func_70634_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
		}
	}
	
	public void onChargeEnd(LivingEntity entity, IAbility ability) {
		// Damage needs a target that is still grabbed, but the animation stop and the cooldown
		// below run either way.
		if (grabComponent.hasGrabbedEntity()) {
			LivingEntity target = grabComponent.getGrabbedEntity();
			// The six effects are added only when hurtTarget returns true: bleeding lasts 300 and
			// the other five last 200, all at amplifier 0. The release afterwards happens
			// regardless.
			if (dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
				target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 200, 0));
				target.func_195064_c(new EffectInstance(Effects.field_76431_k, 200, 0));
				target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 300, 0));
				target.func_195064_c(new EffectInstance(Effects.field_76419_f, 200, 0));
				target.func_195064_c(new EffectInstance(Effects.field_76437_t, 200, 0));
				target.func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 0));
			}
			grabComponent.release(entity);
		}
		animationComponent.stop(entity);
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

}
