/*
 * Fires a grab projectile when continuity starts, then holds whatever it hits at a point four
 * blocks in front of the user on each server tick. The fields proj and grabbedEntity hold the
 * state shared between the hooks. The start event sets proj, the projectile's impact callback sets
 * grabbedEntity, the tick event reads both, and the end event clears both before starting the
 * cooldown. Continuity stops early if the projectile ends without a hit, or if the held entity
 * fails func_70089_S or starts guard blocking.
 */
package net.talsario.cartaddon.abilities.bata;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SPlayerPositionLookPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.mochi.MochiGrabProjectile;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartParticleEffects;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BataGrabAbility extends Ability {

	// 1. Description
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "bata_grab",
			ImmutablePair.of("", null));

	// 2. Cooldown and continuity related constants
	private static final int COOLDOWN = 400; // The cooldown shown in the tooltip.
	/**
	 * Upper limit on how long a grab can last. The tick logic can stop it sooner.
	 */
	private static final int HOLD_TIME = 40; // The continuity duration in ticks.

	// 3. Core Instance, use this to register and use the ability.
	public static final AbilityCore<BataGrabAbility> INSTANCE = new AbilityCore.Builder<BataGrabAbility>("Bata Grab",
			AbilityCategory.DEVIL_FRUITS, BataGrabAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					ContinuousComponent.getTooltip(HOLD_TIME),
					CooldownComponent.getTooltip(COOLDOWN)
			).setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceType(SourceType.FIST).build();

	// 4. Components
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
			.addStartEvent(this::onContinuityStart)
			.addTickEvent(this::onContinuityTick)
			.addEndEvent(this::onContinuityEnd);
	/**
	 * Projectiles come from createProjectile, which is why getNewProjectile's result can be cast
	 * to MochiGrabProjectile.
	 */
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);
	private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.MOCHI_ABILITY, ModAbilityPools.GRAB_ABILITY);
	/**
	 * Stays null until the projectile's impact callback stores the hit entity. Null means nothing
	 * is held yet.
	 */
	private LivingEntity grabbedEntity = null;
	private MochiGrabProjectile proj = null;

	public BataGrabAbility(AbilityCore<BataGrabAbility> core) {
		super(core);
		super.isNew = true;
		super.addComponents(
				this.continuousComponent,
				this.projectileComponent,
				this.poolComponent
		);
		super.addUseEvent(this::onUseEvent);
	}

	// 5. Event handler methods
	private void onUseEvent(LivingEntity entity, IAbility ability) {
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void onContinuityStart(LivingEntity entity, IAbility ability) {
		this.proj = (MochiGrabProjectile) this.projectileComponent.getNewProjectile(entity);
		// The intersection cast makes the lambda Serializable as well as an IOnEntityImpact. The
		// callback only records the hit entity, and the next tick picks it up.
		this.proj.onEntityImpactEvent = (AbilityProjectileEntity.IOnEntityImpact & Serializable) hitEntity -> this.grabbedEntity = hitEntity;
		entity.field_70170_p.func_217376_c(proj);
		// The projectile is spawned first and then launched using the user's field_70125_A and
		// field_70177_z rotation values.
		proj.func_234612_a_(entity, entity.field_70125_A, entity.field_70177_z, 0.0F, 3.0F, 0.0F);
	}

	private void onContinuityTick(LivingEntity entity, IAbility ability) {
		// The tick does nothing when the world's field_72995_K flag is set, so grab state only
		// changes on the other side.
		if (entity.field_70170_p.field_72995_K) {
			return;
		}
		// Stop once the projectile is gone without having grabbed anything
		if (!((this.proj != null && this.proj.func_70089_S()) || this.grabbedEntity != null)){
			this.continuousComponent.stopContinuity(entity);
			return;
		}
		// There are three cases. If nothing is held yet, the tick waits for the projectile. If the
		// held entity passes func_70089_S and is not guard blocking, it is held again. Otherwise
		// continuity stops, so blocking breaks the grab.
		if (this.grabbedEntity == null || (this.grabbedEntity.func_70089_S() && !AbilityHelper.isGuardBlocking(this.grabbedEntity))){
			if (this.grabbedEntity != null) {
				// Copying the previous-tick rotation into the current one keeps the held entity
				// facing the same way.
				this.grabbedEntity.field_70177_z = this.grabbedEntity.field_70126_B;
				this.grabbedEntity.field_70125_A = this.grabbedEntity.field_70127_C;
				// The 5-tick effect is renewed on every tick, so it lasts as long as the hold and
				// runs out shortly after.
				this.grabbedEntity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1));
				// Particles spawn only when the continue time is even, which is every other tick.
				if (continuousComponent.getContinueTime() % 2.0F == 0.0F){
					WyHelper.spawnParticleEffect(CartParticleEffects.MOCHI_GRAB.get(), this.grabbedEntity, this.grabbedEntity.func_226277_ct_(), this.grabbedEntity.func_226278_cu_(), this.grabbedEntity.func_226281_cx_());
				}
				// Pull the grabbed entity to a point in front of the user
				double distance = 4.0;
				Vector3d lookVec = entity.func_70040_Z();
				// The target is the look vector scaled by 4, raised by half the user's eye height.
				// For example, looking level along X with an eye height of 1.62, the offset is (4,
				// 0.81, 0) from the user's position.
				Vector3d pos = new Vector3d(lookVec.field_72450_a * distance, entity.func_70047_e() / 2.0 + lookVec.field_72448_b * distance, lookVec.field_72449_c * distance);
				// The velocity is set to the full difference between the target point and the
				// entity's position, so the entity is pulled all the way back toward that point on
				// each tick.
				AbilityHelper.setDeltaMovement(this.grabbedEntity, entity.func_213303_ch().func_178787_e(pos).func_178788_d(this.grabbedEntity.func_213303_ch()));
				if (this.grabbedEntity instanceof ServerPlayerEntity) {
					// Server players are also sent a position packet through their connection,
					// with the X, Y and Z flags, so their client follows the server-side pull.
					Set<SPlayerPositionLookPacket.Flags> flags = EnumSet.of(SPlayerPositionLookPacket.Flags.X, SPlayerPositionLookPacket.Flags.Y, SPlayerPositionLookPacket.Flags.Z);
					((ServerPlayerEntity) this.grabbedEntity).field_71135_a.func_175089_a(this.grabbedEntity.func_226277_ct_(), this.grabbedEntity.func_226278_cu_(), this.grabbedEntity.func_226281_cx_(), this.grabbedEntity.field_70126_B, this.grabbedEntity.field_70127_C, flags);
				}
				this.grabbedEntity.field_70143_R = 0;
			}
		} else {
			this.continuousComponent.stopContinuity(entity);
		}
	}

	private void onContinuityEnd(LivingEntity entity, IAbility ability) {
		// Clearing both fields keeps the next use from acting on an old projectile or target.
		this.proj = null;
		this.grabbedEntity = null;
		// The cooldown started is 400 + 100 = 500 ticks, however the grab ended.
		super.cooldownComponent.startCooldown(entity, COOLDOWN + 100.0F);
	}

	// 6. Projectile factory
	private MochiGrabProjectile createProjectile(LivingEntity entity) {
		return new MochiGrabProjectile(entity.field_70170_p, entity, this);
	}


}
