package net.talsario.cartaddon.abilities.swordsmanextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.api.helpers.AbilityLimits;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.DropHitAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.animations.AnimationId;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Leaps forward from the user's facing, is driven down onto the ground after the dive time, and on landing hits
 * everything around the landing spot once; the cooldown starts when the leap ends.
 */
public abstract class LeapSlamAbility extends DropHitAbility {
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final float cooldown;
	private final float range;
	private final float damage;
	private final AnimationId<?> animation;
	private final double push;
	private final double lift;
	private final int diveTime;
	private final double diveSpeed;

	protected LeapSlamAbility(AbilityCore<?> core, Ability.ICanUseEvent<LivingEntity, IAbility> check, float cooldown, float range, float damage,
			AnimationId<?> animation, double push, double lift, int diveTime, double diveSpeed) {
		super(core);
		this.isNew = true;
		this.cooldown = cooldown;
		this.range = range;
		this.damage = damage;
		this.animation = animation;
		this.push = push;
		this.lift = lift;
		this.diveTime = diveTime;
		this.diveSpeed = diveSpeed;

		this.addComponents(this.animationComponent, this.rangeComponent, this.dealDamageComponent);

		this.continuousComponent.addStartEvent(this::startContinuityEvent).addTickEvent(this::tickContinuityEvent).addEndEvent(this::endContinuityEvent);
		this.addCanUseCheck(check);
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
	}

	/**
	 * Called for each target the landing hurts.
	 */
	protected void onHit(LivingEntity entity, LivingEntity target) {
	}

	/**
	 * Called on the server when the user lands, after the swing and before the sound.
	 */
	protected void onSlam(LivingEntity entity) {
	}

	@Override
	public void onLanding(LivingEntity entity) {
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, this.range * AbilityLimits.raceScaleWidth(entity));
		// The query can return the user, who must not hit themself.
		targets.remove(entity);
		for (LivingEntity target : targets) {
			if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, this.damage))
				this.onHit(entity, target);
		}

		if (!entity.field_70170_p.field_72995_K) {
			// The swing is sent whenever anyone was in range, even if no damage landed.
			if (targets.size() > 0)
				((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
			this.onSlam(entity);
			// A null player lets every nearby player, the user included, hear it.
			entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
		}
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		this.hitTrackerComponent.clearHits();
		this.animationComponent.start(entity, this.animation);
		// The horizontal push comes from the user's facing; the vertical launch is fixed.
		Vector3d speed = WyHelper.propulsion(entity, this.push, this.push);
		AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, this.lift, speed.field_72449_c);
	}

	private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
		// After the leap, drive the user down onto the ground below.
		if (this.continuousComponent.getContinueTime() >= this.diveTime) {
			Vector3d speed = entity.func_70040_Z().func_216372_d(1.0D, 0.0D, 1.0D);
			AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, this.diveSpeed, speed.field_72449_c);
		}
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.stop(entity);
		// Clearing the tracker lets the same targets be hit again on the next use.
		this.hitTrackerComponent.clearHits();
		this.cooldownComponent.startCooldown(entity, this.cooldown);
	}
}
