/*
 * Implements a chargeable lightning sword attack for the mineminenomi ability framework, usable
 * only while K-Room is active. The use event starts a 100-tick charge on the first press and
 * releases it on a later press once more than 10% is charged. The charge component then drives the
 * start, tick and end callbacks. Start resets the shared range, damage and canceled fields, tick
 * grows them and keeps a preview bolt in front of the user, and end reads them to fire a beam that
 * debuffs and damages targets in a line. A 400-tick cooldown follows every release, including
 * canceled ones.
 */
package net.talsario.cartaddon.abilities.opeextra;

import java.awt.Color;
import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.entities.projectiles.goro.LightningEntity;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ShockWilleAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("mineminenomi", "shock_wille",
			new Pair[] { ImmutablePair.of("The user charges their next attack, which has more range and more damage the longer it is charged. \u00a7aThis attack focuses on debuffing the opponent (Can use at 10% charge!)\u00a7r",
					new Object[] { "\u00a7a" + Math.round(19.999998F) + "%\u00a7r" }) });
	/**
	 * Cooldown in ticks, used both for the tooltip and by endChargeEvent.
	 */
	private static final int COOLDOWN = 400;

	/**
	 * The tooltip figures (20–70 damage, 100 charge, 10–40 range) are passed only to tooltips
	 * here; the attack itself uses the range and damage fields.
	 */
	public static final AbilityCore<ShockWilleAbility> INSTANCE = new AbilityCore.Builder<ShockWilleAbility>("Shock Wille",
			AbilityCategory.DEVIL_FRUITS, ShockWilleAbility::new).addDescriptionLine(DESCRIPTION)
			.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
					DealDamageComponent.getTooltip(20, 70), ChargeComponent.getTooltip(100),
					CooldownComponent.getTooltip(COOLDOWN), RangeComponent.getTooltip(10, 40, RangeComponent.RangeType.LINE))
			.setSourceElement(SourceElement.LIGHTNING)
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.build();

	/**
	 * These callbacks share the range, damage, canceled and bolt fields across one charge.
	 */
	private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent)
			.addTickEvent(this::tickChargeEvent).addEndEvent(this::endChargeEvent);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

	/**
	 * Per-charge state: reset by startChargeEvent, grown in tickChargeEvent and consumed in
	 * endChargeEvent.
	 */
	private float range = 10;
	private float damage = 20;
	/**
	 * Marks a charge that ended abnormally, so endChargeEvent skips the beam but still starts the
	 * cooldown.
	 */
	private boolean canceled = false;

	public ShockWilleAbility(AbilityCore<ShockWilleAbility> core) {
		super(core);
		this.isNew = true;
		this.addComponents(dealDamageComponent, animationComponent, rangeComponent, chargeComponent);
		// The same check runs on every charge tick, so losing the sword mid-charge cancels the
		// attack.
		this.addCanUseCheck(AbilityHelper::canUseSwordsmanAbilities);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		if(!ReworkedOpeHelper.hasKRoomActive(entity)) {
			entity.func_145747_a(new StringTextComponent("You need to activate K-Room!"), entity.func_110124_au());
			return;
		}
		if(ReworkedOpeHelper.checkPunctureActive(entity)) {
			entity.func_145747_a(new StringTextComponent("Shock Wille cannot be used alongside Puncture Wille!"), entity.func_110124_au());
			return;
		}
		if(!chargeComponent.isCharging()) {
			chargeComponent.startCharging(entity, 100);
		} else {
			// A press at or below 10% is ignored and charging simply continues.
			if(chargeComponent.getChargePercentage() > 0.1) {
				chargeComponent.stopCharging(entity);
			}
		}
	}

	private void startChargeEvent(LivingEntity entity, IAbility ability) {
		range = 10;
		damage = 20;
		canceled = false;
		animationComponent.start(entity, ModAnimations.POINT_WEAPON);
	}

	/**
	 * Preview bolt owned by this instance; it is null between charges and for one tick after each
	 * 10-tick refresh.
	 */
	private LightningEntity bolt;
	private void tickChargeEvent(LivingEntity entity, IAbility ability) {
		entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 2, 2, false, false));
		if(!entity.field_70170_p.field_72995_K) {
			// Short 0.25 trace; the bolt is placed at its hit point, shifted by the unit offsets
			// of the Direction computed from the entity.
			BlockRayTraceResult trace = WyHelper.rayTraceBlocks(entity, 0.25);
			if(bolt == null) {
				final Direction dir = Direction.func_176733_a(entity.field_70177_z);
				final Vector3d hitVec = trace.func_216347_e().func_72441_c(dir.func_82601_c(), dir.func_96559_d(), dir.func_82599_e());
				bolt = new LightningEntity(entity, hitVec.field_72450_a, hitVec.field_72448_b, hitVec.field_72449_c, entity.field_70177_z, entity.field_70125_A, range, 10, this.getCore());
				bolt.setColor(new Color(7794405));
				// Outlives the charge, for example 120 ticks if the max charge time is 100, unless
				// it is removed first.
				bolt.setMaxLife((int) (chargeComponent.getMaxChargeTime() * 1.2F));
				// Damage 0 keeps the preview visual only; real damage comes from
				// dealDamageComponent at release.
				bolt.setDamage(0);
				bolt.setSize(0.1F);
				bolt.setBranches(4);
				bolt.setSegments(1);
				bolt.setLightningMimic(false);
				entity.field_70170_p.func_217376_c(bolt);
			} else {
				final Direction dir = Direction.func_176733_a(entity.field_70177_z);
				final Vector3d hitVec = trace.func_216347_e().func_72441_c(dir.func_82601_c(), dir.func_96559_d(), dir.func_82599_e());
				bolt.func_70012_b(hitVec.field_72450_a, hitVec.field_72448_b, hitVec.field_72449_c, entity.field_70177_z, entity.field_70125_A);
				// Every 10th charge tick the bolt is removed and the field is nulled, so the next
				// tick spawns a fresh one with the current range.
				if(chargeComponent.getChargeTime() % 10 == 0) {
					if(bolt != null) {
						bolt.func_70106_y();
						bolt = null;
					}
				}
			}
		}
		// Every 5th charge tick, range grows by 1.5 and damage by 2.5; after 8 steps, range is 22
		// and damage is 40.
		if(chargeComponent.getChargeTime() % 5 == 0) {
			range += 1.5F;
			damage += 2.5F;
		}
		// canceled is set before stopCharging so that the end callback skips the beam.
		if(!ReworkedOpeHelper.hasKRoomActive(entity)) {
			entity.func_145747_a(new StringTextComponent("K-Room needs to be active!"), entity.func_110124_au());
			canceled = true;
			chargeComponent.stopCharging(entity);
		} else if(!AbilityHelper.canUseSwordsmanAbilities(entity)) {
			entity.func_145747_a(new StringTextComponent("You need a sword to use this ability!"), entity.func_110124_au());
			canceled = true;
			chargeComponent.stopCharging(entity);
		}
	}

	private void endChargeEvent(LivingEntity entity, IAbility ability) {
		// The preview is cleared on every end, whether the release was normal or canceled.
		if(this.bolt != null) {
			this.bolt.func_70106_y();
			this.bolt = null;
		}
		this.animationComponent.stop(entity);
		IAbilityData props = AbilityDataCapability.get(entity);
		// Release needs a continuous KRoomAnesthesiaAbility equipped, which is then marked used;
		// otherwise the shot is canceled.
		KRoomAnesthesiaAbility abl = props.getEquippedAbility(KRoomAnesthesiaAbility.INSTANCE);
		if(abl != null && abl.isContinuous()) {
			abl.setAbilityUsed(true);
		} else {
			canceled = true;
		}
		if(!canceled) {
			entity.field_70170_p.func_184133_a((PlayerEntity)null, entity.func_233580_cy_(), ModSounds.EL_THOR_SFX.get(), SoundCategory.PLAYERS, 20, 1.75F);
			RayTraceResult mop = WyHelper.rayTraceBlocks(entity, this.range);
			// beamDistance is the distance from the user to the point where the range-long block
			// trace hits.
			double beamDistance = Math.sqrt(entity.func_70092_e(mop.func_216347_e().field_72450_a, mop.func_216347_e().field_72448_b, mop.func_216347_e().field_72449_c));
			float size = 0.25F;
			final float length = range - 5;
			final Vector3d pos = VectorHelper.calculateRotationBasedOffsetPosition(entity.func_213303_ch(), entity.field_70761_aq, 0, 1.15, 0);
			// Beam length is range minus 5 plus beamDistance; range 22 with a hit 12 away gives
			// 29.
			LightningEntity bolt = new LightningEntity(entity, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, entity.field_70177_z, entity.field_70125_A, length + (float)beamDistance, 20, this.getCore());
			bolt.setBlocksAffectedLimit(4000);
			bolt.setMaxLife(55);
			// The beam deals no damage itself; its explosion has knockback disabled below.
			bolt.setDamage(0);
			bolt.setExplosion(4, true);
			bolt.setSize(size);
			bolt.setBoxSizeDivision(1);
			bolt.setColor(new Color(14276096));
			bolt.setAngle(100);
			bolt.setTargetTimeToReset(60);
			bolt.disableExplosionKnockback();
			bolt.setBranches(1);
			bolt.setSegments(1);
			entity.field_70170_p.func_217376_c(bolt);
			// Targets come from the line query, not from the beam; each one gets fixed-length
			// debuffs and then the charged damage.
			List<LivingEntity> list = rangeComponent.getTargetsInLine(entity, range, 4.5F);
			Iterator<LivingEntity> it = list.iterator();
			while(it.hasNext()) {
				LivingEntity target = it.next();
				target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 60, 0, false, false));
				target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 60, 0, false, false));
				target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 80, 0, false, false));
				target.func_195064_c(new EffectInstance(Effects.field_76419_f, 160, 0, false, false));
				target.func_195064_c(new EffectInstance(Effects.field_76421_d, 160, 1, false, false));
				dealDamageComponent.hurtTarget(entity, target, damage);
			}
		}
		// Runs even when canceled, so aborted charges still cost the full cooldown.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
