/*
 * Implements a held guard stance that, when struck during the hold, counterattacks the attacker
 * and teleports behind them. Using the ability starts a continuity window in which a guarding
 * effect is refreshed every tick. The damage-taken hook is the core of the ability. It resolves
 * who caused the hit, deals fixed damage, moves the user two blocks behind the attacker facing
 * them, and cancels the incoming damage. Ending the window without a counter starts the longer
 * cooldown, while a counter or other cancelled hit starts the shorter one.
 */
package net.talsario.cartaddon.abilities.enel;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.talsario.cartaddon.api.helpers.AbilityLimits;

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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.config.ClientConfig;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class EnelSparkStepAbility extends Ability {

	private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("mineminenomi", "textures/abilities/spark_step.png");
	private static final ResourceLocation ALT_ICON = new ResourceLocation("mineminenomi", "textures/abilities/alts/spark_step.png");
	private static final float HOLD_TIME = 30F;
	private static final float MIN_COOLDOWN = 400;
	private static final float MAX_COOLDOWN = 500;
	private static final float DAMAGE = 45F;
	public static final AbilityCore<EnelSparkStepAbility> INSTANCE = new AbilityCore.Builder<EnelSparkStepAbility>("Enel Spark Step", AbilityCategory.DEVIL_FRUITS, EnelSparkStepAbility::new)
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE), ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN)})
			.setSourceHakiNature(SourceHakiNature.SPECIAL).setSourceElement(SourceElement.LIGHTNING).setIcon(DEFAULT_ICON).build();

	/**
	 * Start, tick and end handlers are registered here and run as the hold begins, continues and
	 * finishes.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addStartEvent(100, this::onStartContinuityEvent).addTickEvent(100, this::onTickContinuityEvent).addEndEvent(100, this::onEndContinuityEvent);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.TEKKAI_LIKE, ModAbilityPools.DODGE_ABILITY);
	/**
	 * onDamageTakenEvent is hooked for the ATTACK damage state, and its return value replaces the
	 * incoming damage.
	 */
	private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTakenEvent, DamageTakenComponent.DamageState.ATTACK);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

	public EnelSparkStepAbility(AbilityCore<EnelSparkStepAbility> core) {
		super(core);
		super.isNew = true;
		this.setDisplayIcon(DEFAULT_ICON);
		// When the client config flag is set, this replaces the default icon set just above.
		if(ClientConfig.INSTANCE.isGoroBlue()) this.setDisplayIcon(ALT_ICON);
		this.addComponents(this.continuousComponent, this.animationComponent, this.poolComponent, this.damageTakenComponent, this.dealDamageComponent);
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		// Player users return here without starting continuity; only non-player users begin the
		// HOLD_TIME window through this event.
		if(entity instanceof PlayerEntity) return;
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void onStartContinuityEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.start(entity, ModAnimations.CROSSED_ARMS);
	}

	private void onTickContinuityEvent(LivingEntity entity, IAbility ability) {
		// The effect lasts only 2 ticks and is re-applied every tick, so it lapses shortly after
		// the hold ends.
		entity.func_195064_c(new EffectInstance(ModEffects.GUARDING.get(), 2, 1, false, false));
	}

	private void onEndContinuityEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.stop(entity);
		// The end handler always uses MAX_COOLDOWN (500); the counter path below starts
		// MIN_COOLDOWN instead.
		this.cooldownComponent.startCooldown(entity, MAX_COOLDOWN);
	}

	private float onDamageTakenEvent(LivingEntity entity, IAbility ability, DamageSource source, float damage) {
		// Outside the hold, hits pass through unchanged.
		if(!this.continuousComponent.isContinuous()) return damage;
		Entity sourceEntity = source.func_76346_g();
		if(sourceEntity == null) return damage;
		if(sourceEntity instanceof LivingEntity || sourceEntity instanceof AbilityProjectileEntity) {
			LivingEntity target = sourceEntity instanceof LivingEntity ? (LivingEntity)sourceEntity : null;
			// A projectile whose owner exists and is alive redirects the counter to its thrower. A
			// projectile with a missing or dead owner leaves target null.
			if(sourceEntity instanceof AbilityProjectileEntity && ((AbilityProjectileEntity)sourceEntity).func_234616_v_() != null && ((AbilityProjectileEntity)sourceEntity).func_234616_v_().func_70089_S()) {
				target = ((AbilityProjectileEntity)sourceEntity).getThrower();
			}
			// With no target, the damage is taken and the hold keeps running.
			if(target == null) return damage;
			// A target that is parry-countering ends the hold, and the user takes the full damage
			// with no counter.
			if(AbilityLimits.isParryCountering(target)) {
				this.continuousComponent.stopContinuity(entity);
				return damage;
			}
			this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
			// Two sounds play at the user's position before the teleport and two at the target's
			// position.
			entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.LIGHTNING_TELEPORT.get(), SoundCategory.PLAYERS, 2F, 1F);
			entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.TELEPORT_SFX.get(), SoundCategory.PLAYERS, 2F, 1F);
			entity.field_70170_p.func_184133_a(null, target.func_233580_cy_(), ModSounds.LIGHTNING_TELEPORT.get(), SoundCategory.PLAYERS, 2F, 1F);
			entity.field_70170_p.func_184133_a(null, target.func_233580_cy_(), ModSounds.TELEPORT_SFX.get(), SoundCategory.PLAYERS, 2F, 1F);
			// Teleport behind the attacker and face them
			Vector3d targetLook = VectorHelper.calculateViewVectorFromBodyRot(target.field_70125_A, target.field_70761_aq).func_216372_d(-2, 0, -2);
			// Multiplying the view vector by (-2, 0, -2) flips its horizontal direction, doubles
			// it and drops any vertical part. For example, a target facing +z with view (0, 0, 1)
			// gives an offset of (0, 0, -2), so the user lands 2 blocks behind at the target's
			// height.
			Vector3d newPos = target.func_213303_ch().func_178787_e(targetLook);
			// The user gets brief effects (40 ticks, then 10 ticks of vanish and blocked
			// movement), and the target gets 30 ticks of dizziness plus a 20-tick vanilla effect.
			entity.func_195064_c(new EffectInstance(Effects.field_76429_m, 40, 1, false, false));
			entity.func_195064_c(new EffectInstance(ModEffects.VANISH.get(), 10, 0, false, false));
			entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10, 0, false, false));
			target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 30, 0, false, false));
			target.func_195064_c(new EffectInstance(Effects.field_76440_q, 20, 0, false, false));
			// Particles spawn at the user's old position, so this must run before the teleport on
			// the next line.
			WyHelper.spawnParticleEffect(ModParticleEffects.GEPPO.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_() + 0.5D, entity.func_226281_cx_());
			entity.func_223102_j(newPos.field_72450_a, newPos.field_72448_b, newPos.field_72449_c);
			// The user turns to face the target's eye height at the target's position.
			entity.func_200602_a(EntityAnchorArgument.Type.EYES, target.func_213303_ch().func_72441_c(0, target.func_70047_e(), 0));
		}
		// This is also reached by source entities that are neither living nor ability projectiles:
		// the hold ends and the hit is cancelled with no counter.
		this.continuousComponent.stopContinuity(entity);
		this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN);
		// Returning 0 cancels all incoming damage for this hit.
		return 0F;
	}

}
