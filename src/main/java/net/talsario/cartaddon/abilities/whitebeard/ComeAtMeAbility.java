/*
 * Implements a guard-and-counter ability. Using it starts a timed hold for non-player users,
 * during which the user keeps a crossed-arms animation and a short guarding effect. While the hold
 * is active, a damage-taken hook intercepts attacks from a living attacker, or from a projectile
 * whose func_234616_v_() is non-null and passes func_70089_S(). For such an attack it moves the
 * user behind the attacker, strikes back, applies debuffs and returns zero damage. The end event
 * stops the animation and starts MIN_COOLDOWN, while a handled attack also requests MAX_COOLDOWN
 * after stopping the hold.
 */
package net.talsario.cartaddon.abilities.whitebeard;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;
import net.talsario.cartaddon.particles.effects.guraextra.NewAirCrackParticleEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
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
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ComeAtMeAbility extends Ability {
	/**
	 * The description is registered under the cartaddon namespace with the key counter_shift.
	 */
	private static final ITextComponent[] DESCRIPTION = 
		AbilityHelper.registerDescriptionText("cartaddon", "counter_shift", new Pair[] {
			ImmutablePair.of("The user blocks an incoming hit then teleports behind the attacker.", null)
		});
	private static final float HOLD_TIME = 100F;
	private static final float MIN_COOLDOWN = 300F;
	private static final float MAX_COOLDOWN = 400F;
	private static final float DAMAGE = 80F;
	public static final AbilityCore<ComeAtMeAbility> INSTANCE = new AbilityCore.Builder<>(
		"Come at Me", AbilityCategory.DEVIL_FRUITS, ComeAtMeAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
		AbilityDescriptionLine.NEW_LINE,
			DealDamageComponent.getTooltip(DAMAGE),
			ContinuousComponent.getTooltip(HOLD_TIME),
			CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN))
			.setSourceHakiNature(SourceHakiNature.SPECIAL).build();
	
	/**
	 * Owns the hold. Start plays the animation, each tick refreshes the guard effect, and the end
	 * stops the animation and starts MIN_COOLDOWN.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addStartEvent(100, this::onStartContinuityEvent)
			.addTickEvent(100, this::onTickContinuityEvent)
			.addEndEvent(100, this::onEndContinuityEvent);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	/**
	 * The TEKKAI_LIKE pool makes this ability a target of BoneShatteringLeapAbility's lockout,
	 * which disables TEKKAI_LIKE abilities on the entities it hits.
	 */
	private final PoolComponent poolComponent = new PoolComponent(this, ModAbilityPools.TEKKAI_LIKE, 
		new AbilityPool2[] { ModAbilityPools.GRAB_ABILITY });
	/**
	 * The handler receives each incoming hit and returns the amount that should be taken.
	 */
	private final DamageTakenComponent damageTakenComponent = 
		new DamageTakenComponent(this, this::onDamageTakenEvent, DamageTakenComponent.DamageState.ATTACK);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private static final NewAirCrackParticleEffect PARTICLES = new NewAirCrackParticleEffect();
	
	public ComeAtMeAbility(AbilityCore<ComeAtMeAbility> core) {
		super(core);
		this.isNew = true;

		this.addComponents(new AbilityComponent[] { this.continuousComponent, this.animationComponent, this.poolComponent,
			this.damageTakenComponent, this.dealDamageComponent });
		
		this.addUseEvent(this::onUseEvent);
	}
	
	private void onUseEvent(LivingEntity entity, IAbility instance) {
		// Player users return here without starting the hold, so only other living users enter the
		// guard state through this event.
		if (entity instanceof PlayerEntity) return;
		
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void onStartContinuityEvent(LivingEntity entity, IAbility instance) {
		this.animationComponent.start(entity, ModAnimations.CROSSED_ARMS);
	}

	private void onTickContinuityEvent(LivingEntity entity, IAbility instance) {
		// The guard lasts 2 ticks at amplifier 1 and is hidden (ambient and visible both false).
		// Because it is renewed every tick, it lapses within about 2 ticks after the hold ends.
		entity.func_195064_c(new EffectInstance(ModEffects.GUARDING.get(), 2, 1, false, false));
	}

	private void onEndContinuityEvent(LivingEntity entity, IAbility instance) {
		this.animationComponent.stop(entity);
		this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN);
	}

	private float onDamageTakenEvent(LivingEntity entity, IAbility instance, 
	DamageSource source, float amount) {
		// Outside the hold, damage passes through unchanged and nothing else happens.
		if (!this.continuousComponent.isContinuous()) return amount;
		
		Entity sourceEntity = source.func_76346_g();
		// Hits with no source entity keep their full amount and leave the hold running.
		if (sourceEntity == null) return amount;
		if (sourceEntity instanceof LivingEntity || 
			(sourceEntity instanceof AbilityProjectileEntity && 
				((AbilityProjectileEntity)sourceEntity).func_234616_v_() != null && 
				((AbilityProjectileEntity)sourceEntity).func_234616_v_().func_70089_S())) {
			// The counter target is the attacker itself, or the projectile's getThrower() when the
			// source is an AbilityProjectileEntity.
			LivingEntity target = sourceEntity instanceof LivingEntity ? (LivingEntity) sourceEntity : 
				((AbilityProjectileEntity)sourceEntity).getThrower();
			if (sourceEntity instanceof AbilityProjectileEntity && 
					((AbilityProjectileEntity)sourceEntity).func_234616_v_() != null && 
					((AbilityProjectileEntity)sourceEntity).func_234616_v_().func_70089_S()) 
				target = ((AbilityProjectileEntity)sourceEntity).getThrower();
			// Against a parry-countering attacker, the hold ends and the full damage goes through,
			// with no teleport and no MAX_COOLDOWN.
			if (AbilityLimits.isParryCountering(target)) {
				this.continuousComponent.stopContinuity(entity);
				return amount;
			}
			// Spot two blocks behind the attacker
			Vector3d vec = VectorHelper.calculateViewVectorFromBodyRot(target.field_70125_A, target.field_70761_aq).
					func_216372_d(-2D, 0.0D, -2D);
			Vector3d vec3d = target.func_213303_ch().func_178787_e(vec);
			WyHelper.spawnParticleEffect((ParticleEffect)ModParticleEffects.GEPPO.get(), entity, 
					entity.func_226277_ct_(), entity.func_226278_cu_() + 0.5D, entity.func_226281_cx_());
			// The user is placed at the computed spot, then turned, using the EYES anchor, toward
			// the target's position raised by func_70047_e(). This makes the ray trace below start
			// from the new spot facing the attacker.
			entity.func_223102_j(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c);
			entity.func_200602_a(EntityAnchorArgument.Type.EYES, target.func_213303_ch().func_72441_c(0.0D, (double)target.func_70047_e(), 0.0D));
			// The counter deals DAMAGE 80 through the damage component without an explicit damage
			// source.
			this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
			
			entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(),
				ModSounds.GURA_SFX.get(), SoundCategory.PLAYERS, 3F, 0.9F);
			// The 1.5-block ray trace places the air-crack particles at its hit vector, between
			// the user and the attacker.
			EntityRayTraceResult result = WyHelper.rayTraceEntities(entity, 1.5D);
			PARTICLES.spawn(entity, entity.field_70170_p, result.func_216347_e().field_72450_a,
				result.func_216347_e().field_72448_b, result.func_216347_e().func_82616_c(), (double) 75F);
			entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(),
				ModSounds.TELEPORT_SFX.get(), SoundCategory.PLAYERS, 2.0F, 1.0F);
			// The user is hidden and held in place for 10 ticks, while the target gets 10 ticks of
			// unconsciousness and 20 of dizziness and the vanilla effect.
			entity.func_195064_c(new EffectInstance(ModEffects.VANISH.get(), 10, 0, false, false));
			entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10, 0, false, false));
			target.func_195064_c(new EffectInstance(ModEffects.UNCONSCIOUS.get(), 10, 0, false, false));
			target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 20, 0, false, false));
			target.func_195064_c(new EffectInstance(Effects.field_76440_q, 20, 0, false, false));
		}
		// Also reached when the source entity is neither living nor a qualifying projectile; then
		// the damage still becomes zero and MAX_COOLDOWN is requested, but with no teleport or
		// counter.
		this.continuousComponent.stopContinuity(entity);
		this.cooldownComponent.startCooldown(entity, MAX_COOLDOWN);
		// Returning 0F instead of amount is what blocks the incoming hit on each path that reaches
		// here.
		return 0F;
	}
}
