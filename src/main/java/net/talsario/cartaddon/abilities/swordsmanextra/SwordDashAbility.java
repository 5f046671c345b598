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
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Swordsman's dash: the user is pushed along their look for the dash time, and everything they pass is cut once
 * with the ability's damage; the cooldown starts where the dash ends.
 */
public abstract class SwordDashAbility extends Ability {
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
			.addStartEvent(this::startContinuityEvent)
			.addTickEvent(this::tickContinuityEvent)
			.addEndEvent(this::endContinuityEvent);
	private final float dashTime;
	private final float cooldown;
	private final float range;
	private final float damage;
	private final double speed;

	protected SwordDashAbility(AbilityCore<?> core, float dashTime, float cooldown, float range, float damage, double speed) {
		super(core);
		this.isNew = true;
		this.dashTime = dashTime;
		this.cooldown = cooldown;
		this.range = range;
		this.damage = damage;
		this.speed = speed;

		this.addComponents(this.animationComponent, this.rangeComponent, this.dealDamageComponent, this.hitTrackerComponent, this.continuousComponent);

		this.addUseEvent(this::onUseEvent);
		this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
	}

	/**
	 * Called for each target the dash hurts.
	 */
	protected void onHit(LivingEntity entity, LivingEntity target) {
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		this.continuousComponent.startContinuity(entity, this.dashTime);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		// Hits left over from the last dash are cleared so those targets can be hit again.
		this.hitTrackerComponent.clearHits();
		this.animationComponent.start(entity, ModAnimations.BATTO_STRIKE);
		// A null player lets every nearby player, the user included, hear it.
		entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
	}

	private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
		// Pushes the user along their look direction every tick, keeping their vertical speed.
		Vector3d speed = WyHelper.propulsion(entity, this.speed, this.speed);
		AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, entity.func_213322_ci().field_72448_b, speed.field_72449_c);

		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, this.range * AbilityLimits.raceScaleWidth(entity));
		// The query can return the user, who must not hit themself.
		targets.remove(entity);
		// Each target is hit at most once per dash; the tracker is cleared when the next one starts.
		for (LivingEntity target : targets) {
			if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, this.damage))
				this.onHit(entity, target);
		}
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.stop(entity);
		// Stops the user where the dash ends instead of letting them slide on.
		AbilityHelper.setDeltaMovement(entity, 0, entity.func_213322_ci().field_72448_b, 0);
		// The swing is only sent from the server, to players tracking the entity.
		if (!entity.field_70170_p.field_72995_K)
			((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
		this.cooldownComponent.startCooldown(entity, this.cooldown);
	}
}
