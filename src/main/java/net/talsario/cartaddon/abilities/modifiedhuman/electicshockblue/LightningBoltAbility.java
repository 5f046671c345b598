/*
 * Implements a charged lightning-beam ability. Using it starts a charge of CHARGE_TIME, and the
 * end of that charge starts a continuous beam phase of HOLD_TIME. On the server, each beam tick
 * fires a projectile, spawns or moves two LightningEntity visuals, and, when damageInterval
 * allows, hurts living targets along a line of length range. When the beam phase ends, both bolts
 * are removed and the cooldown begins. boltInner and boltOuter are the state shared by spawnBeam,
 * tickBeamEvent and endBeamEvent.
 */
package net.talsario.cartaddon.abilities.modifiedhuman.electicshockblue;

import java.awt.Color;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.entities.projectiles.modifiedhuman.LightningBoltParticleProjectile;
import net.talsario.cartaddon.init.CartMorphs;
import net.talsario.cartaddon.init.CartParticleEffects;
import net.talsario.cartaddon.init.CartValues;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool2;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity;
import xyz.pixelatedw.mineminenomi.init.ModAbilityPools;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class LightningBoltAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "lightning_bolt", new Pair[] { ImmutablePair.<String, TextFormatting>of("The user charges and unleashes a devastating electrical beam.", (TextFormatting)null)});
	private static final int COOLDOWN = 300;
	private static final float CHARGE_TIME = 30.0F;
	private static final float HOLD_TIME = 30.0F;
	/**
	 * Static and not final, so every instance shares one value; it sets the tooltip range, the
	 * bolt length, the segment count and the damage line.
	 */
	private static float range = 45;
	/**
	 * The tooltip damage is the literal 10, not the damage field, so the two must be kept in step
	 * by hand.
	 */
	public static final AbilityCore<LightningBoltAbility> INSTANCE = new AbilityCore.Builder<LightningBoltAbility>("Lightning Bolt", AbilityCategory.RACIAL, LightningBoltAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(10), ChargeComponent.getTooltip(CHARGE_TIME), ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(range, RangeComponent.RangeType.LINE)})
			.setSourceHakiNature(SourceHakiNature.SPECIAL).setSourceElement(SourceElement.LIGHTNING)
			.setUnlockCheck(LightningBoltAbility::canUnlock).build();

	/**
	 * When charging ends, endChargingEvent is called, and it chains straight into the beam phase.
	 */
	private final ChargeComponent chargeComponent = (new ChargeComponent(this)).addTickEvent(this::tickChargingEvent).addEndEvent(this::endChargingEvent);
	private final ContinuousComponent continuousComponent = (new ContinuousComponent(this, true)).addTickEvent(this::tickBeamEvent).addEndEvent(this::endBeamEvent);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	/**
	 * Ties the ability to the ELECTRIC_SHOCK_BLUE morph.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.ELECTRIC_SHOCK_BLUE.get(), new MorphInfo[0]);
	private final PoolComponent poolComponent;
	private final ProjectileComponent projectileComponent;

	/**
	 * Both bolts are null while no beam exists; spawnBeam sets them together and endBeamEvent
	 * clears them together, so tickBeamEvent only needs to test boltOuter.
	 */
	private LightningEntity boltInner;
	private LightningEntity boltOuter;
	/**
	 * Used both as the per-hit damage of the line attack and as the outer bolt's own damage.
	 */
	private float damage = 10;
	/**
	 * The outer bolt uses this size and the inner bolt a fifth of it: 0.1 × 0.2 = 0.02.
	 */
	private float size = 0.1f;

	/**
	 * Per-instance intervals that are not reset between uses; they gate damage and impact
	 * particles during the beam.
	 */
	private final Interval damageInterval = new Interval(10);
	private final Interval particleInterval = new Interval(4);

	public LightningBoltAbility(AbilityCore<LightningBoltAbility> core) {
		super(core);
		this.poolComponent = new PoolComponent(this, ModAbilityPools.GRAB_ABILITY, new AbilityPool2[0]);
		// Built here rather than at the field because it takes the method reference
		// createProjectile.
		this.projectileComponent = new ProjectileComponent(this, this::createProjectile);

		this.isNew = true;
		this.addComponents(new AbilityComponent[] {this.projectileComponent, this.chargeComponent, this.continuousComponent, this.dealDamageComponent, this.rangeComponent, this.requireMorphComponent, this.poolComponent});

		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		// Ignores the use while a charge or a beam is already running, so neither phase can be
		// restarted midway.
		if(!chargeComponent.isCharging() && !continuousComponent.isContinuous()){
			chargeComponent.startCharging(entity, CHARGE_TIME);
		}
	}

	private void tickChargingEvent(LivingEntity entity, IAbility ability) {
		// Spawns charge particles at the user only when the charge time is even, which thins them
		// to every other value.
		if (chargeComponent.getChargeTime() % 2 == 0){
			WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.LIGHTNING_BOLT_CHARGE.get(), entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
		}
	}

	private void endChargingEvent(LivingEntity entity, IAbility ability) {
		continuousComponent.startContinuity(entity, HOLD_TIME);
		// The cast to ServerWorld is only reached when the side flag is false. It sends an
		// SAnimateHandPacket with action 0 for the user as the beam starts.
		if(!entity.field_70170_p.field_72995_K) ((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
	}

	private void tickBeamEvent(LivingEntity entity, IAbility ability) {
		// All beam work, including spawning entities and dealing damage, runs only on that side.
		if(!entity.field_70170_p.field_72995_K) {
			// A LightningBoltParticleProjectile from createProjectile is fired on every beam tick,
			// not only on damage ticks.
			projectileComponent.shoot(entity, 4f, 3f);
			BlockRayTraceResult trace = WyHelper.rayTraceBlocks(entity, 0.25);

			Direction dir = Direction.func_176733_a(entity.field_70177_z);
			// hitVec is the block hit point shifted by one unit along the components of dir, which
			// comes from the user's field_70177_z. It is used only as the impact-particle
			// position.
			Vector3d hitVec = trace.func_216347_e().func_72441_c((double) dir.func_82601_c(), (double) dir.func_96559_d(), (double) dir.func_82599_e());
			// The beam origin is offset from the entity position by 0.5, 1.2 and 0.8, based on
			// field_70761_aq.
			Vector3d origin = VectorHelper.calculateRotationBasedOffsetPosition(entity.func_213303_ch(), entity.field_70761_aq, 0.5, 1.2, 0.8);

			// The first beam tick creates the bolts. Later ticks move both to the new origin and
			// the user's current rotation, so the beam follows the user.
			if(boltOuter == null){
				spawnBeam(entity, origin, hitVec);
			} else {
				boltInner.func_70012_b(origin.field_72450_a, origin.field_72448_b, origin.field_72449_c, entity.field_70177_z, entity.field_70125_A);
				boltOuter.func_70012_b(origin.field_72450_a, origin.field_72448_b, origin.field_72449_c, entity.field_70177_z, entity.field_70125_A);
			}

			if(particleInterval.canTick()){
				WyHelper.spawnParticleEffect((ParticleEffect)CartParticleEffects.LIGHTNING_BOLT_CHARGE.get(), entity, hitVec.field_72450_a, hitVec.field_72448_b, hitVec.field_72449_c);
			}

			if(damageInterval.canTick()) {
				// Targets come from rangeComponent's line check of length range (45) and width 2,
				// independent of where the bolt entities collide.
				List<LivingEntity> targets = rangeComponent.getTargetsInLine(entity, range, 2f);
				for (LivingEntity target : targets) {
					boolean hurt = dealDamageComponent.hurtTarget(entity, target, damage);
					// func_70015_d(5) is applied only to targets for which hurtTarget reported
					// success.
					if (hurt) target.func_70015_d(5);
				}
			}
		}
	}

	private void spawnBeam(LivingEntity entity, Vector3d origin, Vector3d hitVec){
		// With range 45, (int)(45 × 0.6) = 27 segments for the inner bolt and 27 + 4 = 31 for the
		// outer bolt.
		int segments = (int) (range*0.6f);

		boltInner = new LightningEntity(entity, origin.field_72450_a, origin.field_72448_b, origin.field_72449_c, entity.field_70177_z, entity.field_70125_A, range, 20, getCore());
		boltOuter = new LightningEntity(entity, origin.field_72450_a, origin.field_72448_b, origin.field_72449_c, entity.field_70177_z, entity.field_70125_A, range, 20, getCore());

		boltInner.setSize(size*0.2f);
		boltInner.setColor(new Color(91, 255, 255));
		// The inner bolt deals no damage and does not collide with entities. The outer bolt
		// carries damage and an explosion, but entity collision is turned off on both.
		boltInner.setDamage(0f);
		boltInner.setSegments(segments);
		boltInner.setBranches(2);
		boltInner.setAngle(85);
		boltInner.setBoxSizeDivision(0.22f);
		boltInner.setCollideWithEntities(false);
		boltInner.setLightningMimic(false);
		boltInner.setMaxLife(120);

		boltOuter.setSize(size);
		boltOuter.setColor(new Color(132, 198, 234));
		boltOuter.setDamage(damage);
		boltOuter.setSegments(segments+4);
		boltOuter.setBranches(4);
		boltOuter.setAngle(100);
		boltOuter.setBoxSizeDivision(0.22f);
		boltOuter.setExplosion(3, true, 0.3f);
		boltOuter.disableExplosionKnockback();
		boltOuter.setCollideWithEntities(false);
		boltOuter.setLightningMimic(false);
		boltOuter.setMaxLife(120);

		// Copies the inner bolt's seed so that both bolts share the same seed value.
		boltOuter.seed = boltInner.seed;

		// The references are kept after spawning so that later ticks can move the bolts and
		// endBeamEvent can remove them.
		entity.field_70170_p.func_217376_c(boltInner);
		entity.field_70170_p.func_217376_c(boltOuter);
	}

	private void endBeamEvent(LivingEntity entity, IAbility ability) {
		// The null checks cover a beam phase that ends before any server tick spawned the bolts.
		// Nulling the fields makes the next beam spawn fresh entities.
		if(boltInner != null){
			boltInner.func_70106_y();
			boltInner = null;
		}
		if(boltOuter != null) {
			boltOuter.func_70106_y();
			boltOuter = null;
		}

		// The cooldown starts only once the beam ends, so charging and beaming both happen before
		// it.
		cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	private LightningBoltParticleProjectile createProjectile(LivingEntity entity) {
		return new LightningBoltParticleProjectile(entity.field_70170_p, entity);
	}

	/**
	 * Unlocks only for the MODIFIED_HUMAN race with sub-race "electric_shock_blue".
	 */
	private static boolean canUnlock(LivingEntity user) {
		IEntityStats props = EntityStatsCapability.get(user);
		boolean race = props.getRace().equals(CartValues.MODIFIED_HUMAN);

		return race && props.getSubRace().equals("electric_shock_blue");
	}
}
