/*
 * Provides a racial leap-and-slam built on DropHitAbility. Starting continuity launches the user
 * forward and up, onLanding damages and stuns entities in an area around the user, and ending
 * continuity starts a 300 cooldown. It relies on continuousComponent and hitTrackerComponent from
 * the parent class rather than declaring its own. Use requires standing on the ground and passing
 * the momentum check, and unlocking needs the Oni race and 3500 doriki.
 */
package net.talsario.cartaddon.abilities.oni;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.particles.effects.GroundParticlesEffect;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class OniLeapAbility extends DropHitAbility {

	/**
	 * A single ground particle effect, shared by all instances, is spawned at the user's position
	 * on landing.
	 */
	public static final ParticleEffect PARTICLES = new GroundParticlesEffect(5, 100);

	private static final int COOLDOWN = 300;
	private static final float RANGE = 3.5F;
	private static final float DAMAGE = 15;

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
			"oni_leap",
			ImmutablePair.of("The user leaps into the air and slams into the ground, stunning nearby opponents. (Stun duration increases with §aOni Awakening§r)",
					new Object[] { "§a" + Math.round(20F) + "%§r" }));

	/**
	 * RANGE feeds both the area tooltip and the area search in onLanding, so the two stay at 3.5.
	 */
	public static final AbilityCore<OniLeapAbility> INSTANCE = new AbilityCore.Builder("Oni Leap", AbilityCategory.RACIAL, OniLeapAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(DAMAGE),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE), CooldownComponent.getTooltip(COOLDOWN))
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.FIST)
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setUnlockCheck(OniLeapAbility::canUnlock).build();

	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);

	public OniLeapAbility(AbilityCore<OniLeapAbility> core) {
		super(core);

		this.addComponents(this.dealDamageComponent, this.rangeComponent);

		// The start event supplies the launch and the end event the cooldown; the component they
		// attach to belongs to the parent class.
		this.continuousComponent
				.addStartEvent(100, this::onStartContinuityEvent)
				.addEndEvent(100, this::endContinuityEvent);

		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);

		// requiresOnGround keeps the leap from starting while the user is off the ground.
		this.addCanUseCheck(AbilityHelper::requiresOnGround);
	}

	public void onLanding(LivingEntity entity) {
		// The area search may include the user, so it is removed before the loop; otherwise the
		// user could be damaged and stunned by its own slam.
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
		targets.remove(entity);

		// One fist damage source is built per landing and shared by all targets.
		AbilityDamageSource source = ModDamageSource.causeAbilityDamage(entity, this.getCore()).setFistDamage();

		for (LivingEntity target : targets) {
			// A target must pass both the inherited hit tracker and func_70685_l against the user
			// before damage is attempted.
			if (this.hitTrackerComponent.canHit(target) && entity.func_70685_l(target)) {
				// Effects are applied only when hurtTarget returns true, so a target that takes no
				// damage is neither blocked nor dizzied.
				if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE, source)) {
					// Awakening doubles both effect durations, 80 instead of 40 ticks, which is 4
					// seconds against 2.
					if(OniHelper.hasAwakeningActive(entity)) {
						target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 80, 0));
						target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 80, 0));
					} else {
						target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 40, 0));
						target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 40, 0));
					}
				}
			}
		}

		// Only inside this branch is the world cast to ServerWorld; the packet is sent whenever
		// the area search found at least one other entity, whether or not any of them was hurt.
		if (!entity.field_70170_p.field_72995_K) {
			if (targets.size() > 0) {
				((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
			}

			// Particles spawn at the user's position with zero offsets on every landing, even when
			// there are no targets.
			PARTICLES.spawn(entity.field_70170_p, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 0, 0, 0);
		}
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private void onStartContinuityEvent(LivingEntity entity, IAbility ability) {
		// propulsion with 2 and 2 supplies the horizontal push; its middle component is discarded
		// and replaced by a fixed 2.
		Vector3d speed = WyHelper.propulsion(entity, 2, 2);

		AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, 2, speed.field_72449_c);
	}

	private static boolean canUnlock(LivingEntity entity) {
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.ONI);
		// The Oni race and at least 3500 doriki are both required.
		return race && props.getDoriki() >= 3500;
	}
	
}
