package net.talsario.cartaddon.abilities.swordsmanextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Swordsman's dash: the user is pushed along their look for the dash time, and everything they pass is cut once
 * with the ability's damage; the cooldown starts where the dash ends.
 */
public abstract class SwordDashAbility extends SwordSweepAbility {
	private final double speed;

	protected SwordDashAbility(AbilityCore<?> core, float dashTime, float cooldown, float range, float damage, double speed) {
		super(core, dashTime, cooldown, range, damage);
		this.speed = speed;
	}

	@Override
	protected void onUseEvent(LivingEntity entity, IAbility ability) {
		this.continuousComponent.startContinuity(entity, this.time);
	}

	@Override
	protected void startContinuityEvent(LivingEntity entity, IAbility ability) {
		// Hits left over from the last dash are cleared so those targets can be hit again.
		this.hitTrackerComponent.clearHits();
		this.animationComponent.start(entity, ModAnimations.BATTO_STRIKE);
		// A null player lets every nearby player, the user included, hear it.
		entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.DASH_ABILITY_SWOOSH_SFX.get(), SoundCategory.PLAYERS, 2.0F, 0.75F + entity.func_70681_au().nextFloat() / 4.0F);
	}

	@Override
	protected void tickContinuityEvent(LivingEntity entity, IAbility ability) {
		// Pushes the user along their look direction every tick, keeping their vertical speed.
		Vector3d speed = WyHelper.propulsion(entity, this.speed, this.speed);
		AbilityHelper.setDeltaMovement(entity, speed.field_72450_a, entity.func_213322_ci().field_72448_b, speed.field_72449_c);

		// Each target is hit at most once per dash; the tracker is cleared when the next one starts.
		this.hitTargets(entity);
	}

	@Override
	protected void endContinuityEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.stop(entity);
		// Stops the user where the dash ends instead of letting them slide on.
		AbilityHelper.setDeltaMovement(entity, 0, entity.func_213322_ci().field_72448_b, 0);
		// The swing is only sent from the server, to players tracking the entity.
		if (!entity.field_70170_p.field_72995_K)
			((ServerWorld) entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
		this.cooldownComponent.startCooldown(entity, this.cooldown);
	}
}
