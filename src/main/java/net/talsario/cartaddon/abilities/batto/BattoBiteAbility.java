/*
 * Implements a grab-and-bite attack that is usable only in the BATTO_FLY or BATTO_HEAVY_POINT
 * morph. A use either grabs the nearest entity and starts pulling it, or, when nothing can be
 * grabbed, opens a continuous window in which the next hit grabs the struck target. When the pull
 * ends and the grab is still valid, a 20-tick charge holds the target in place on every tick. When
 * the charge ends it deals the damage, applies six effects and releases the target. The cooldown
 * starts when the charge ends, or when continuity ends without a grab that can continue.
 */
package net.talsario.cartaddon.abilities.batto;

import net.talsario.cartaddon.ModMain;
import net.talsario.cartaddon.init.CartMorphs;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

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

public class BattoBiteAbility extends Ability{

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(ModMain.MOD_ID, "batto_bite",
			new Pair[] { ImmutablePair.of("Bites an opponent from the back and applies debuffs. (Bleeding, weakness, slowness, mining fatigue, and nausea)", null)});
	/**
	 * Set as the continuity threshold when a pull starts, so it bounds how long the pulling phase
	 * keeps the ability continuous.
	 */
	private static final int PULL_TIME = 200;
	private static final int CHARGE_TIME = 20;
	private static final float COOLDOWN = 400;
	private static final float DAMAGE = 10;
	
	/**
	 * The advanced tooltip is built from CHARGE_TIME, DAMAGE and COOLDOWN, so changing those
	 * constants also changes the displayed values.
	 */
	public static final AbilityCore<BattoBiteAbility> INSTANCE = new AbilityCore.Builder<BattoBiteAbility>("Batto Bite", AbilityCategory.DEVIL_FRUITS, BattoBiteAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					ChargeComponent.getTooltip(CHARGE_TIME),
					DealDamageComponent.getTooltip(DAMAGE),
					CooldownComponent.getTooltip(COOLDOWN))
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
	
	public BattoBiteAbility(AbilityCore<BattoBiteAbility> core)
	{
		super(core);
		
		// The end event decides whether the grab is released and whether the cooldown starts, so
		// every path that stops continuity goes through onContinuityEnd.
		this.continuousComponent = new ContinuousComponent(this, true).addEndEvent(this::onContinuityEnd);
		this.dealDamageComponent = new DealDamageComponent(this);
		
		this.chargeComponent = new ChargeComponent(this).addStartEvent(this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);
		this.animationComponent = new AnimationComponent(this);
		this.grabComponent = new GrabEntityComponent(this, true, false, true, 2).addPullStartEvent(this::onPullStart).addPullEndEvent(this::onPullEnd);
		this.hitTriggerComponent = new HitTriggerComponent(this).addOnHitEvent(this::onHitEvent);
		this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY);
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.BATTO_FLY.get(), CartMorphs.BATTO_HEAVY_POINT.get());
		
		this.isNew = true;

		this.addComponents(this.requireMorphComponent, this.continuousComponent, this.dealDamageComponent, this.chargeComponent, this.animationComponent, this.grabComponent, this.hitTriggerComponent, this.poolComponent);
		
		this.addCanUseCheck(AbilityHelper::canUseBrawlerAbilities);
		
		this.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility ability) 
	{
		// Presses made while the charge runs are ignored, so once the bite charge has begun it
		// cannot be cancelled by pressing again.
		if(!this.chargeComponent.isCharging())
		{
			// A second press during the waiting window cancels it: the grab is released first, so
			// when continuity stops, onContinuityEnd finds no grab to continue and starts the
			// cooldown.
			if(this.continuousComponent.isContinuous())
			{
				this.grabComponent.release(entity);
				this.continuousComponent.stopContinuity(entity);
			}
			else
			{
				// A direct grab skips the waiting window and goes straight to pulling; continuity
				// is only started when no nearby entity could be grabbed.
				if(this.grabComponent.grabNearest(entity, false))
				{
					this.grabComponent.triggerPulling(entity);
				}
				else
					this.continuousComponent.startContinuity(entity);
			}
		}
	}
	
	private boolean onHitEvent(LivingEntity entity, LivingEntity target, ModDamageSource source, IAbility ability)
	{
		// This applies only while the window is open and nothing is held yet; a hit at any other
		// time returns true.
		if(this.continuousComponent.isContinuous() && !this.grabComponent.hasGrabbedEntity())
		{
			if(this.grabComponent.grabManually(entity, target)) 
			{
				this.grabComponent.startPulling(entity);
				// After a successful manual grab, the target is set at the user's own coordinates.
				target.func_70634_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
			}

			// The one-tick ANTI_KNOCKBACK effect is applied on every hit in the window, even when
			// the manual grab fails, and that case returns false instead of true.
			target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 1));
			return false;
		}
		
		return true;
	}
	
	public void onPullStart(LivingEntity entity, IAbility ability)
	{
		// Replaces the continuity threshold with PULL_TIME once pulling begins, so the window's
		// limit is reset for the pull phase.
		this.continuousComponent.setThresholdTime(entity, PULL_TIME);
	}

	public void onPullEnd(LivingEntity entity, IAbility ability)
	{
		// Continuity is stopped before the charge starts, so onContinuityEnd runs while the grab
		// is still valid. It then keeps the grab and skips the cooldown, which leaves the cooldown
		// to onChargeEnd.
		this.continuousComponent.stopContinuity(entity);
		
		if(this.grabComponent.canContinueGrab(entity))
			this.chargeComponent.startCharging(entity, CHARGE_TIME);
	}
	
	private void onContinuityEnd(LivingEntity entity, IAbility ability)
	{
		
		// Grab release and cooldown start happen only when this side check passes.
		if(!entity.field_70170_p.field_72995_K)
		{
			// A grab that has not reached the GRABBED state, such as an unfinished pull, is
			// dropped here.
			if(this.grabComponent.getState() != GrabEntityComponent.GrabState.GRABBED)
				this.grabComponent.release(entity);
			
			if(!this.grabComponent.canContinueGrab(entity))
				super.cooldownComponent.startCooldown(entity, COOLDOWN);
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
			// The use check and the grab are checked again on every tick, so a failing check or a
			// lost grab ends the charge early.
			if(super.canUse(entity).isFail() || !this.grabComponent.canContinueGrab(entity))
			{
				this.chargeComponent.stopCharging(entity);
				return;
			}
			
			LivingEntity target = this.grabComponent.getGrabbedEntity();
			
			// Both effects last 2 ticks and are reapplied each tick, so the user and target stay
			// held only while the charge continues and are freed within 2 ticks after it ends.
			entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 1));
			target.func_195064_c(new EffectInstance(ModEffects.GRABBED.get(), 2, 3));
			target.func_70634_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
		}
	}
	
	public void onChargeEnd(LivingEntity entity, IAbility ability)
	{
		if(this.grabComponent.hasGrabbedEntity())
		{
			LivingEntity target = this.grabComponent.getGrabbedEntity();
			
			// The six 200-tick effects are applied only if the damage lands; the release below
			// happens either way.
			if(this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
			{
				target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 200, 0));
				target.func_195064_c(new EffectInstance(Effects.field_76431_k, 200, 0));
				target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 200, 0));
				target.func_195064_c(new EffectInstance(Effects.field_76419_f, 200, 0));
				target.func_195064_c(new EffectInstance(Effects.field_76437_t, 200, 0));
				target.func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 0));
			}
			
			this.grabComponent.release(entity);
		}
		
		this.animationComponent.stop(entity);
		// The cooldown starts at every charge end, even when no entity was still grabbed.
		super.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
	
}
