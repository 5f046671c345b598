/*
 * Turns a held stance into a counterattack. A use starts a continuous hold, and during it the user
 * is kept guarded, plays a pointing animation and shows particles ahead of their gaze. Incoming
 * damage passes through onDamageTakenEvent. During the hold, a hit from a living attacker, or from
 * an ability projectile with a living owner, is cancelled. The attacker is hurt and dazed, and the
 * user vanishes and reappears two blocks behind them, looking at their eyes. A hold that runs out
 * starts MIN_COOLDOWN, while a countered or absorbed hit ends it and starts MAX_COOLDOWN.
 */
package net.talsario.cartaddon.abilities.wapu;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CounterShiftAbility extends Ability {
	public CounterShiftAbility(AbilityCore<CounterShiftAbility> core) {
		super(core);
		super.isNew = true;

		// The component fields are declared further down, but Java runs their initializers right
		// after super(core) returns, so they are already built when they are registered here.
		super.addComponents(this.continuousComponent, this.animationComponent, this.poolComponent, this.damageTakenComponent, this.dealDamageComponent);
		super.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity user, IAbility ability) {
		// Starts the hold with HOLD_TIME as its threshold; the start, tick and end handlers on
		// continuousComponent do the rest.
		this.continuousComponent.triggerContinuity(user, HOLD_TIME);
	}

	private void onStartContinuityEvent(LivingEntity user, IAbility ability) {
		this.animationComponent.start(user, ModAnimations.POINT_ARMS);
	}

	private void onTickContinuityEvent(LivingEntity user, IAbility ability) {
		// Reapplied on each tick with a duration of only 2, so GUARDING lapses almost as soon as
		// the hold stops ticking.
		user.func_195064_c(new EffectInstance(ModEffects.GUARDING.get(), 2, 1, false, false));
		Vector3d viewVec = user.func_70040_Z().func_72432_b().func_186678_a(2.5);
		// Particles appear on even continue times only, e.g. 0, 2 and 4 but not 1 or 3, at a point
		// 2.5 blocks along the user's look direction and 0.25 higher.
		if(this.continuousComponent.getContinueTime() % 2 == 0) {
			WyHelper.spawnParticleEffect(CartParticleEffects.COUNTER_SHIFT.get(), user, user.func_226277_ct_() + viewVec.field_72450_a, user.func_226278_cu_() + 0.25D + viewVec.field_72448_b, user.func_226281_cx_() + viewVec.field_72449_c);
		}
	}

	private void onEndContinuityEvent(LivingEntity user, IAbility ability) {
		this.animationComponent.stop(user);
		// A hold that ends without a countered hit leaves only this MIN_COOLDOWN (300); the
		// counter path requests MAX_COOLDOWN (400) after stopping the hold.
		this.cooldownComponent.startCooldown(user, MIN_COOLDOWN);
	}

	private float onDamageTakenEvent(LivingEntity user, IAbility ability, DamageSource source, float damage) {
        // Outside the hold the ability does not interfere and the hit lands unchanged.
        if (!this.continuousComponent.isContinuous()) return damage;

		Entity target = source.func_76346_g();
		// Damage whose source has no attacker entity is not countered and does not end the hold.
		if (target == null) return damage;
		
		if (target instanceof LivingEntity || target instanceof AbilityProjectileEntity) {
			LivingEntity shooter = target instanceof LivingEntity ? (LivingEntity)target : null;
			// For a projectile, the counter is aimed at its thrower, and only while the
			// projectile's owner is present and alive; a living attacker is used directly.
			if (target instanceof AbilityProjectileEntity && ((AbilityProjectileEntity) target).func_234616_v_() != null && ((AbilityProjectileEntity) target).func_234616_v_().func_70089_S())
				shooter = ((AbilityProjectileEntity) target).getThrower();
			// A projectile without a living thrower leaves nobody to counter
			if (shooter == null) return damage;
			// Against an attacker who is parry-countering, the hold ends without a counter and the
			// hit lands in full.
			if (AbilityLimits.isParryCountering(shooter)) {
				this.continuousComponent.stopContinuity(user);
				return damage;
			}
			this.dealDamageComponent.hurtTarget(user, shooter, DAMAGE);

			user.field_70170_p.func_184133_a(null, user.func_233580_cy_(), ModSounds.TELEPORT_SFX.get(), SoundCategory.PLAYERS, 2, 0.75f);
			user.field_70170_p.func_184133_a(null, shooter.func_233580_cy_(), ModSounds.TELEPORT_SFX.get(), SoundCategory.PLAYERS, 2, 0.75f);
			// Scaling by (-2, 0, -2) flips the view vector, doubles it and drops its vertical
			// part, giving a point behind the attacker at their height; a view vector of (0, 0, 1)
			// yields an offset of (0, 0, -2).
			Vector3d viewVec = VectorHelper.calculateViewVectorFromBodyRot(shooter.field_70125_A, shooter.field_70761_aq).func_216372_d(-2, 0, -2);
			Vector3d posVec = shooter.func_213303_ch().func_178787_e(viewVec);

    		// Only counters against non-player attackers grant the user this vanilla effect: 60
    		// ticks at amplifier 3 inside a challenge dimension, and 40 ticks at amplifier 2
    		// elsewhere.
    		if (!(shooter instanceof PlayerEntity)) {
    			if (WyHelper.isInChallengeDimension(user.field_70170_p))
    				user.func_195064_c(new EffectInstance(Effects.field_76429_m, 60, 3, false, false));
    			else
    				user.func_195064_c(new EffectInstance(Effects.field_76429_m, 40, 2, false, false));
			}
    		user.func_195064_c(new EffectInstance(ModEffects.VANISH.get(), 10, 0, false, false));
    		user.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10, 0, false, false));
    		shooter.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 20, 0, false, false));
    		shooter.func_195064_c(new EffectInstance(Effects.field_76440_q, 20, 0, false, false));
    		WyHelper.spawnParticleEffect(ModParticleEffects.GEPPO.get(), user, user.func_226277_ct_(), user.func_226278_cu_() + 0.5D, user.func_226281_cx_());

            // Teleports to the spot behind the attacker, then turns the user's eyes toward the
            // attacker's eye height so they face them on arrival.
            user.func_223102_j(posVec.field_72450_a, posVec.field_72448_b, posVec.field_72449_c);
            user.func_200602_a(EntityAnchorArgument.Type.EYES, shooter.func_213303_ch().func_72441_c(0.0D, shooter.func_70047_e(), 0.0D));
		}

		// An attacker that is neither living nor an ability
		// projectile also reaches this point, so it triggers the cooldown without any counter.
		this.continuousComponent.stopContinuity(user);
		this.cooldownComponent.startCooldown(user, MAX_COOLDOWN);
		// Returning 0 removes the whole hit from the user.
		return 0;
	}


	/**
	 * DESCRIPTION must stay above INSTANCE, since static fields initialize in order and the
	 * builder reads it; the float constants are compile-time constants and are inlined regardless.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "counter_shift", new Pair[] {
			ImmutablePair.of("The user blocks an incoming hit then teleports behind the attacker.", null)
	});
	private static final float HOLD_TIME = 30;
	private static final float MIN_COOLDOWN = 300;
	private static final float MAX_COOLDOWN = 400;
	private static final float DAMAGE = 15;
	public static final AbilityCore<CounterShiftAbility> INSTANCE = new AbilityCore.Builder<CounterShiftAbility>("Counter Shift", AbilityCategory.DEVIL_FRUITS, CounterShiftAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
				AbilityDescriptionLine.NEW_LINE,
				DealDamageComponent.getTooltip(DAMAGE),
				ContinuousComponent.getTooltip(HOLD_TIME),
				CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN)
			})
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.build();

	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addStartEvent(100, this::onStartContinuityEvent)
			.addTickEvent(100, this::onTickContinuityEvent)
			.addEndEvent(100, this::onEndContinuityEvent);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.TEKKAI_LIKE);
	/**
	 * Routes incoming damage through onDamageTakenEvent; the value it returns is the damage the
	 * user actually takes.
	 */
	private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTakenEvent, DamageTakenComponent.DamageState.ATTACK);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

}
