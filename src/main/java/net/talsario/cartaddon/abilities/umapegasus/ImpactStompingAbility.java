/*
 * Implements a leap-and-slam attack. Starting the continuous phase launches the user upward, and
 * the tick handler turns the jump into a steep dive once the continue time reaches 30. onLanding
 * then damages and debuffs living entities within RANGE and plays the impact effects. The end
 * handler starts the cooldown, so the cooldown counts from the end of the continuous phase, not
 * from the launch. DAMAGE, COOLDOWN and RANGE drive both the behaviour and the advanced tooltip
 * lines.
 */
package net.talsario.cartaddon.abilities.umapegasus;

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
import net.talsario.cartaddon.particles.effects.ryusoken.GroundCrackParticleEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAbilityKeys;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ImpactStompingAbility extends DropHitAbility
{
	private static final GroundCrackParticleEffect PARTICLES = new GroundCrackParticleEffect();
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "impact_stomping", new Pair[] {ImmutablePair.of("The user leaps into the air, and delivers a devastating crash to those below them. (Stuns for a brief moment, and applies dizzy)", null)});
	/**
	 * The advanced tooltip reads DAMAGE, COOLDOWN and RANGE, the same constants used in onLanding
	 * and endContinuityEvent, so editing a constant keeps the text in step with the behaviour.
	 */
	public static final AbilityCore<ImpactStompingAbility> INSTANCE = new AbilityCore.Builder("Impact Stomping", AbilityCategory.DEVIL_FRUITS, ImpactStompingAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					RequireMorphComponent.getTooltip()
			)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					DealDamageComponent.getTooltip(ImpactStompingAbility.DAMAGE),
					CooldownComponent.getTooltip(ImpactStompingAbility.COOLDOWN),
					RangeComponent.getTooltip(ImpactStompingAbility.RANGE, RangeComponent.RangeType.AOE)
			)
			.setSourceType(SourceType.FIST)
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.build();
	
	/**
	 * The morph requirement is built with both PEGASUS_GUARD and PEGASUS_FLY, and INSTANCE adds
	 * its tooltip line.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.PEGASUS_GUARD.get(), CartMorphs.PEGASUS_FLY.get());
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	
	private static final int COOLDOWN = 320;
	private static final float RANGE = 8;
	private static final float DAMAGE = 45;
	
	public ImpactStompingAbility(AbilityCore<ImpactStompingAbility> core) {
		super(core);
		
		this.addComponents(this.requireMorphComponent, this.dealDamageComponent, this.rangeComponent);
		// The start handler fires the launch, the tick handler steers the dive, and the end
		// handler starts the cooldown; start and end are registered with 100 as their first
		// argument.
		this.continuousComponent.addStartEvent(100, this::startContinuityEvent).addTickEvent(this::tickContinuityEvent).addEndEvent(100, this::endContinuityEvent);
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
	}
	
	@Override
	public void onLanding(LivingEntity entity) {
		// The area query can return the user, so the user is removed before damage is dealt to
		// keep the stomp from hitting its own caster.
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
		targets.remove(entity);
		
		AbilityDamageSource source = (AbilityDamageSource)ModDamageSource.causeAbilityDamage(entity, this.getCore()).setFistDamage();
		
		for (LivingEntity target : targets) {
			// A target is processed only if the hit tracker still allows a hit and the
			// func_70685_l check on it passes.
			if (this.hitTrackerComponent.canHit(target) && entity.func_70685_l(target)) {
				// Debuffs are applied only when hurtTarget reports that damage landed. Durations
				// are in ticks: 60 for DIZZY and ANTI_KNOCKBACK, 10 for MOVEMENT_BLOCKED and 20
				// for IMPACT_FRAME.
				if(this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source)) {
					target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60));
					target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 60));
					target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10));
					target.func_195064_c(new EffectInstance(ModEffects.IMPACT_FRAME.get(), 20));
					// For 100 ticks, this disables only those of the target's abilities whose pool
					// component contains TEKKAI_LIKE; the target's other abilities stay usable.
					AbilityHelper.disableAbilities(target, 100, (abl) -> abl.hasComponent(ModAbilityKeys.POOL) && abl.getComponent(ModAbilityKeys.POOL).get().containsPool(ModAbilityPools.TEKKAI_LIKE));
				}
			}
		}
		
		// The cast to ServerWorld below is valid only off the client side, so the packet,
		// particles, self-block and sound all run on the server only.
		if (!entity.field_70170_p.field_72995_K) {
			// The check counts entities in range, not successful hits, so the animation packet is
			// still sent when every target failed the checks above.
			if (targets.size() > 0) {
				((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
			}

			PARTICLES.spawn(entity, entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 60, -90, 0);
			// The user is movement-blocked for the same 10 ticks as hit targets.
			entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10));
			// The sound is played with a null player argument, at volume 5 and pitch 1.
			entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.GENERIC_EXPLOSION_SHORT.get(), SoundCategory.PLAYERS, 5F, 1F);
		}
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		// Only the horizontal parts of the propulsion vector are kept, and the vertical speed is
		// replaced by a fixed 3 for the launch.
		Vector3d speed = WyHelper.propulsion(entity, 1F, 1F);
		AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 3, speed.field_72449_c);
	}
	
	private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
		// At a continue time of 10 nothing changes and the user keeps rising. From 30 onward,
		// every tick sets the motion to the func_70040_Z vector scaled by 1.25 horizontally with Y
		// forced to -7, which produces the dive.
		if (this.continuousComponent.getContinueTime() >= 30F) {
			Vector3d speed = entity.func_70040_Z().func_216372_d(1.25F, 1F, 1.25F);
			AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, -7, speed.field_72449_c);
		}
	}
	
	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		// The 320-tick cooldown begins here, at the end of the continuous phase.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
