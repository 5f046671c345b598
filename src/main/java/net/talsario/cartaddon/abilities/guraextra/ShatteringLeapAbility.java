/*
 * Makes the user leap and crash down to damage and stun nearby entities. The start event launches
 * the user upward, applies the KAISHIN morph and starts the raise-arms animation. Once continuity
 * has run for 30 ticks, each tick drives the user steeply down. onLanding then ends the morph and
 * animation, hits entities within RANGE, and on the branch where field_72995_K is false sends a
 * packet, spawns particles, plays a sound and blocks the user's movement. The end event starts the
 * cooldown. continuousComponent, hitTrackerComponent and cooldownComponent come from the
 * superclass.
 */
package net.talsario.cartaddon.abilities.guraextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.particles.effects.guraextra.NewAirCrackParticleEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ShatteringLeapAbility extends DropHitAbility
{
	/**
	 * Static, so one particle effect object is shared by every instance of this ability.
	 */
	private static final NewAirCrackParticleEffect PARTICLES = new NewAirCrackParticleEffect();
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "shattering_leap", ImmutablePair.of("The user leaps into the air, and delivers a devastating crash to those below them. (Stuns for a brief moment, and applies dizzy)", null));
	
	/**
	 * The tooltip literals 45F, 300 and 4F repeat DAMAGE, COOLDOWN and RANGE; if one side changes
	 * without the other, the tooltip no longer matches what the ability does.
	 */
	public static final AbilityCore<ShatteringLeapAbility> INSTANCE = new AbilityCore.Builder<ShatteringLeapAbility>("Shattering Leap", AbilityCategory.DEVIL_FRUITS, ShatteringLeapAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(45F), CooldownComponent.getTooltip(300), RangeComponent.getTooltip(4F, RangeComponent.RangeType.AOE))
			.setSourceElement(SourceElement.SHOCKWAVE)
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.build();

	private final DealDamageComponent dealDamageComponent;
	private final RangeComponent rangeComponent;
	private final MorphComponent morphComponent;
	private final AnimationComponent animationComponent;

	private static final int COOLDOWN = 300;
	private static final float RANGE = 4F;
	private static final float DAMAGE = 45F;
	
	public ShatteringLeapAbility(AbilityCore<ShatteringLeapAbility> core)
	{
		super(core);

		this.dealDamageComponent = new DealDamageComponent(this);
		this.rangeComponent = new RangeComponent(this);
		this.morphComponent = new MorphComponent(this);
		this.animationComponent = new AnimationComponent(this);
		
		this.addComponents(this.animationComponent, this.morphComponent, this.dealDamageComponent, this.rangeComponent);

		// Start and end events are registered with priority 100 on the inherited continuous
		// component; the tick event has no priority argument.
		this.continuousComponent.addStartEvent(100, this::startContinuityEvent)
				.addTickEvent(this::tickContinuityEvent)
				.addEndEvent(100, this::endContinuityEvent);

		// Use is refused whenever AbilityHelper.canUseMomentumAbilities rejects the entity.
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
	}

	@Override
	public void onLanding(LivingEntity entity)
	{
		this.morphComponent.stopMorph(entity);
		this.animationComponent.stop(entity);

		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
		// Removing the user from the area list keeps the user from being damaged or debuffed by
		// its own landing.
		targets.remove(entity);

		AbilityDamageSource source = ModDamageSource.causeAbilityDamage(entity, this.getCore()).setFistDamage();
		
		for (LivingEntity target : targets)
		{
			if (this.hitTrackerComponent.canHit(target))
			{
				// Because of the short-circuit, hurtTarget runs only when func_70685_l passes, and
				// the debuffs below apply only when hurtTarget returns true.
				if (entity.func_70685_l(target) && this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source))
				{
					// Durations are in ticks: dizzy and anti-knockback for 60, movement block for
					// 10.
					target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60));
					target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 60));
					target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10));
					// For 100 ticks, disables the target's abilities whose POOL component contains
					// the TEKKAI_LIKE pool; abilities without a POOL component fail hasComponent
					// before get() is reached.
					AbilityHelper.disableAbilities(target, 100, abl -> abl.hasComponent(ModAbilityKeys.POOL)
							&& abl.getComponent(ModAbilityKeys.POOL).get().containsPool(ModAbilityPools.TEKKAI_LIKE));
				}
			}
		}

		// The ServerWorld cast below is only reached on the branch where field_72995_K is false.
		if (!entity.field_70170_p.field_72995_K)
		{
			// The size test uses the area list, so the packet is sent even if every listed entity
			// missed the hit-tracker, func_70685_l or damage checks.
			if (targets.size() > 0)
				((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));

			PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 60D, -90, 0);

			// The user receives the same 10-tick movement block as the targets.
			entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10));
			
			entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.GURA_SFX.get(), SoundCategory.PLAYERS, 5, 1);
		}
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability)
	{
		Vector3d speed = WyHelper.propulsion(entity, 1.0F, 1);
		// Horizontal speed comes from WyHelper.propulsion, but vertical speed is always set to 3,
		// whatever the propulsion result was.
		AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 3, speed.field_72449_c);
		
		this.morphComponent.startMorph(entity, CartMorphs.KAISHIN.get());
		
		this.animationComponent.start(entity,ModAnimations.RAISE_ARMS);
	}

	private void tickContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// For the first 30 ticks of continuity the user rises freely. From then on, x and z are
		// the func_70040_Z vector scaled by 1.25 and y is forced to -7; for example, an x of 0.8
		// becomes 1.0.
		if (this.continuousComponent.getContinueTime() >= 30)
		{
			Vector3d speed = entity.func_70040_Z().func_216372_d(1.25F, 1, 1.25F);
			AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, -7, speed.field_72449_c);
		}
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability)
	{
		// The cooldown starts only when continuity ends, not at use or landing.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
