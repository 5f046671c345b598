/*
 * Runs a charged lightning beam for a player who holds the Special Homie Sword. The player also
 * needs either Misery nearby or an owned sun and cloud Homie close by. useEvent checks these
 * requirements and starts a CHARGE_TIME charge. When the charge ends, a HOLD_TIME continuous phase
 * begins. On each server tick of that phase, tickBeamEvent fires a projectile, spawns or moves the
 * two lightning bolts, and deals line damage on its interval. endBeamEvent removes the bolts and
 * starts the cooldown. The bolt fields are the state shared across these steps: they are null
 * outside a beam and set from the first beam tick until endBeamEvent.
 */
package net.talsario.cartaddon.abilities.soru.sword;

import java.awt.Color;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SAnimateHandPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.talsario.cartaddon.abilities.soru.SoulHelper;
import net.talsario.cartaddon.cartapi.CartRegistry;
import net.talsario.cartaddon.entities.mobs.ability.SpecialHomieCloudEntity;
import net.talsario.cartaddon.entities.mobs.ability.SpecialHomieSunEntity;
import net.talsario.cartaddon.entities.projectiles.soru.MaserHoProjectile;
import net.talsario.cartaddon.init.CartAbilityPools;
import net.talsario.cartaddon.init.CartWeapons;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.PoolComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.api.util.Interval;
import xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModParticleEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MaserHo2Ability extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "maser_ho", new Pair[] {
			ImmutablePair.of("Launches a combined electric blast using the power of both Homies.", null),
	});
	private static final int COOLDOWN = 20 * 20; // 20 seconds
	/**
	 * Ticks passed to startCharging and to the charge tooltip; endChargingEvent runs once this
	 * charge completes.
	 */
	private static final int CHARGE_TIME = 40;
	/**
	 * Length in ticks of the continuous beam phase that endChargingEvent starts; tickBeamEvent
	 * runs for each of these ticks.
	 */
	private static final int HOLD_TIME = 40;
	/**
	 * Tooltip lines appear in builder order: the aqua Awakened tag, the description, then the
	 * charge, hold and cooldown timings.
	 */
	public static final AbilityCore<MaserHo2Ability> INSTANCE = new AbilityCore.Builder("Maser Ho", AbilityCategory.DEVIL_FRUITS, MaserHo2Ability::new)
			.addAdvancedDescriptionLine((e, a) -> MaserHo2Ability.AWAKENED.func_230532_e_().func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.AQUA)))
			.addAdvancedDescriptionLine((e, a) -> DESCRIPTION[0])
			.addAdvancedDescriptionLine(ChargeComponent.getTooltip(CHARGE_TIME))
			.addAdvancedDescriptionLine(ContinuousComponent.getTooltip(HOLD_TIME))
			.addAdvancedDescriptionLine(CooldownComponent.getTooltip(COOLDOWN))
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.setSourceElement(SourceElement.LIGHTNING)
			.build();
	private final ChargeComponent chargeComponent = new ChargeComponent(this)
			.addTickEvent(this::tickChargingEvent)
			.addEndEvent(this::endChargingEvent);
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addTickEvent(this::tickBeamEvent)
			.addEndEvent(this::endBeamEvent);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

	/**
	 * Both bolts are null until the first beam tick. tickBeamEvent uses boltOuter == null to
	 * decide whether to spawn new bolts or move the existing ones. endBeamEvent nulls both, so
	 * every use spawns a fresh pair.
	 */
	private LightningEntity boltInner;
	private LightningEntity boltOuter;
	/**
	 * Used as the length of the damage line, the bolt length, and the segment count base: (int)(90
	 * * 0.6) = 54.
	 */
	private float range = 90;
	/**
	 * Applied to each target on a damage tick and also set as the outer bolt's damage.
	 */
	private float damage = 20;
	/**
	 * Outer bolt width; the inner bolt uses 0.75 of it, 0.3 * 0.75 = 0.225.
	 */
	private float size = 0.3F;
	
	private final Interval damageInterval = new Interval(10); // 2 times a second
	private final Interval particleInterval = new Interval(4); // 5 times a second
	
	/**
	 * Each side of the player's bounding box is grown by this amount when searching for Homies.
	 */
	private static final double DETECTION_RADIUS = 20.0D;
	private static final TranslationTextComponent AWAKENED = new TranslationTextComponent(CartRegistry.registerName("ability.cartaddon.maser_ho", "Awakened"));
	private final PoolComponent poolComponent = new PoolComponent(this, CartAbilityPools.SORU_SORU_NO_MI);
	public MaserHo2Ability(AbilityCore<MaserHo2Ability> core) {
		super(core);
		this.isNew = true;
		// The components must be registered here so the charge and continuous events and the
		// cooldown run through the ability.
		this.addComponents(poolComponent, projectileComponent, chargeComponent, continuousComponent, dealDamageComponent, rangeComponent);
	    this.addUseEvent(this::useEvent);
	}
	
	// Checks the held sword and that both Homies (or Misery) are nearby
	private boolean hasHomiesAndSword(PlayerEntity player) {
		World world = player.field_70170_p;
		ItemStack held = player.func_184614_ca();

		if (!held.func_77973_b().equals(CartWeapons.SPECIAL_HOMIE_SWORD.get())) {
			return false;
		}
		if (SoulHelper.isMiseryNearby(player)) {
				return true;
		}
		// The null check on getOwner guards the equals call for ownerless Homies.
		List<SpecialHomieSunEntity> suns = world.func_175647_a(SpecialHomieSunEntity.class, player.func_174813_aQ().func_186662_g(DETECTION_RADIUS), e -> e.getOwner() != null && e.getOwner().equals(player));
		List<SpecialHomieCloudEntity> clouds = world.func_175647_a(SpecialHomieCloudEntity.class, player.func_174813_aQ().func_186662_g(DETECTION_RADIUS), e -> e.getOwner() != null && e.getOwner().equals(player));
		if (!suns.isEmpty() && !clouds.isEmpty()) {
			// Removal happens here, before charging starts, so the Homies are spent as soon as
			// this check passes.
			suns.forEach(Entity::func_70106_y);
			clouds.forEach(Entity::func_70106_y); // Consume Homies (Entities)
			return true;
		}
		return false;
	}
	
	/**
	 * Non-players are ignored. A second use during a charge or an active beam returns early, so
	 * the Homie check and consumption never run twice for one cast.
	 */
	private void useEvent(LivingEntity entity, IAbility ability) {
        if (!(entity instanceof PlayerEntity)) {
			return;
		}
        if (chargeComponent.isCharging() || continuousComponent.isContinuous()) {
			return;
		}
		PlayerEntity player = (PlayerEntity)entity;
		if (!hasHomiesAndSword(player)) {
			player.func_145747_a(new StringTextComponent("Both your Sun and Cloud Homies must be nearby and you must hold your Special Homie Sword!"), player.func_110124_au());
			return;
		}
		chargeComponent.startCharging(entity, CHARGE_TIME);
	}
	
	private void tickChargingEvent(LivingEntity entity, IAbility ability) {
		// Runs on every other charge tick. It places a particle effect at the x and z of a short
		// 0.8 entity ray trace, at the entity's y plus 1.
		if (chargeComponent.getChargeTime() % 2 == 0) {
			EntityRayTraceResult trace = WyHelper.rayTraceEntities(entity, 0.8);
			WyHelper.spawnParticleEffect(ModParticleEffects.CHARGE_RADICAL_BEAM.get(), entity, trace.func_216347_e().func_82615_a(), entity.func_226278_cu_() + 1.0D, trace.func_216347_e().func_82616_c());
		}
	}

	private void endChargingEvent(LivingEntity entity, IAbility ability) {
		// Starting continuity here chains the beam phase directly onto the end of the charge.
		this.continuousComponent.startContinuity(entity, HOLD_TIME);

		// The swing packet is sent only on the server side; this check is also what makes the
		// ServerWorld cast valid.
		if (!entity.field_70170_p.field_72995_K) {
			((ServerWorld)entity.field_70170_p).func_72863_F().func_217216_a(entity, new SAnimateHandPacket(entity, 0));
		}
	}

	private void tickBeamEvent(LivingEntity entity, IAbility ability) {
		// All beam work is server-side; on the client this event does nothing.
		if (!entity.field_70170_p.field_72995_K) {
			// A projectile is fired on every beam tick, separately from the bolts and the line
			// damage below.
			projectileComponent.shoot(entity, 4.0F, 3.0F);
			BlockRayTraceResult trace = WyHelper.rayTraceBlocks(entity, 0.25);
			Direction dir = Direction.func_176733_a(entity.field_70177_z);
			// hitVec is the block trace point moved one block along the horizontal facing derived
			// from yaw. Only spawnBeam receives it, so it matters only on the first tick.
			Vector3d hitVec = trace.func_216347_e().func_72441_c(dir.func_82601_c(), dir.func_96559_d(), dir.func_82599_e());
			// Origin is offset from the position using the body yaw, so the bolts start beside the
			// player rather than at their feet.
			Vector3d origin = VectorHelper.calculateRotationBasedOffsetPosition(entity.func_213303_ch(), entity.field_70761_aq, 0.5D, 1.2D, 0.8D);
			if (this.boltOuter == null) {
				spawnBeam(entity, origin, hitVec);
			} else {
				// On later ticks both bolts are moved to the new origin and the current yaw and
				// pitch, so the beam follows the player's aim.
				this.boltInner.func_70012_b(origin.field_72450_a, origin.field_72448_b, origin.field_72449_c, entity.field_70177_z, entity.field_70125_A);
				this.boltOuter.func_70012_b(origin.field_72450_a, origin.field_72448_b, origin.field_72449_c, entity.field_70177_z, entity.field_70125_A);
			}
			if (particleInterval.canTick()) {
				EntityRayTraceResult trace2 = WyHelper.rayTraceEntities(entity, 0.8);
				WyHelper.spawnParticleEffect(ModParticleEffects.CHARGE_RADICAL_BEAM.get(), entity, trace2.func_216347_e().func_82615_a(), entity.func_226278_cu_() + 1.0D, trace2.func_216347_e().func_82616_c());
			}
			if (damageInterval.canTick()) {
				// Targets are living entities within 3.0 of a line of length range. Each one that
				// hurtTarget reports as hurt is set on fire for 5 and given paralysis for 60 ticks
				// at amplifier 0.
				List<LivingEntity> targets = rangeComponent.getTargetsInLine(entity, range, 3.0F);
				for(LivingEntity target : targets) {
					boolean hurt = dealDamageComponent
							.hurtTarget(entity, target, this.damage);
					if (hurt) {
						target.func_70015_d(5);
						target.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 60, 0));
					}
				}
			}
		}
	}

	private void spawnBeam(LivingEntity entity, Vector3d origin, Vector3d hitVec) {
		// For range 90 this gives 54 segments for the inner bolt and 58 for the outer.
		int segments = (int)(range * 0.6F);
		this.boltInner = new LightningEntity(entity, origin.field_72450_a, origin.field_72448_b, origin.field_72449_c, entity.field_70177_z, entity.field_70125_A, range, 20.0F, getCore());
		this.boltOuter = new LightningEntity(entity, origin.field_72450_a, origin.field_72448_b, origin.field_72449_c, entity.field_70177_z, entity.field_70125_A, range, 20.0F, getCore());
		this.boltInner.setSize(size * 0.75F);
		this.boltInner.setColor(new Color(0, 255, 226));
		// The inner bolt is visual only, with zero damage. The outer bolt carries the damage and
		// the explosion.
		this.boltInner.setDamage(0.0F);
		this.boltInner.setSegments(segments);
		this.boltInner.setBranches(2);
		this.boltInner.setAngle(85);
		this.boltInner.setBoxSizeDivision(0.2199999988079071D);
		this.boltInner.setCollideWithEntities(false);
		this.boltInner.setLightningMimic(false);
		// Max life is 120 ticks, longer than the 40-tick hold, so the bolts are removed by
		// endBeamEvent rather than by expiring.
		this.boltInner.setMaxLife(120);
		this.boltOuter.setSize(size);
		this.boltOuter.setColor(new Color(3, 197, 255));
		this.boltOuter.setDamage(damage);
		this.boltOuter.setSegments(segments + 4);
		this.boltOuter.setBranches(4);
		this.boltOuter.setAngle(100);
		this.boltOuter.setBoxSizeDivision(0.2199999988079071D);
		this.boltOuter.setExplosion(3, true, 0.3F);
		this.boltOuter.disableExplosionKnockback();
		this.boltOuter.setCollideWithEntities(false);
		this.boltOuter.setLightningMimic(false);
		this.boltOuter.setMaxLife(120);
		// The outer bolt copies the inner bolt's seed before either is spawned, so both start from
		// the same seed.
		this.boltOuter.seed = this.boltInner.seed;
		entity.field_70170_p.func_217376_c(this.boltInner);
		entity.field_70170_p.func_217376_c(this.boltOuter);
	}
	
	/**
	 * Removes and nulls each bolt if one exists, then starts the 400-tick cooldown. The null
	 * checks cover a beam that ended before any bolt was spawned.
	 */
	private void endBeamEvent(LivingEntity entity, IAbility ability) {
		if (this.boltInner != null) {
			this.boltInner.func_70106_y();
			this.boltInner = null;
		}
		if (this.boltOuter != null) {
			this.boltOuter.func_70106_y();
			this.boltOuter = null;
		}
		cooldownComponent.startCooldown(entity, MaserHo2Ability.COOLDOWN);
	}
	
	/**
	 * The factory ProjectileComponent uses for each shoot call in tickBeamEvent.
	 */
	private MaserHoProjectile createProjectile(LivingEntity entity) {
		return new MaserHoProjectile(entity.field_70170_p, entity);
	}
}
