/*
 * Runs a charged headbutt dash. A first use starts a 20-tick charge that roots and morphs the
 * user. When the charge ends, a 30-tick hold begins that pushes the user along their horizontal
 * facing on every tick. Each hold tick checks living entities within 1.8 blocks: the first one the
 * hit tracker accepts takes damage, stacking bleeding and slowness, and the hold is stopped. The
 * hold's start and end events bracket the shared state (step-height modifier, hit list,
 * startPointDelay, morph), and the end event starts the 300-tick cooldown.
 */
package net.talsario.cartaddon.abilities.toge;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityAttributeModifier;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.MorphComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class SeaUrchinStingerAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText(
			"cartaddon", "sea_urchin_stinger",
			ImmutablePair.of(
					"The user collides their skull with any target within range, "
					+ "applying bleeding.", null));

	/**
	 * Timings are in game ticks at 20 per second, so the charge lasts 1 s, the hold 1.5 s and the
	 * cooldown 15 s.
	 */
	private static final int CHARGE_TICKS	                  =   20;
	private static final int HOLD_TICKS		                 =   30;
	private static final int MIN_COOLDOWN		             =  300;
	private static final float RANGE                       =  1.8F;
	/**
	 * Each hit adds 100 ticks of bleeding, capped at 400 ticks in total and at amplifier 4; see
	 * addCappedBleeding.
	 */
	private static final int   BLEED_ADD_TICKS             =  100;
	private static final int   MAX_BLEED_TICKS             =  400;
	private static final int   MAX_BLEED_AMPLIFIER         =    4;

	/**
	 * Tick counts are divided by 1f so the tooltip helpers receive floats; the cooldown tooltip
	 * gets the same value for both bounds.
	 */
	public static final AbilityCore<SeaUrchinStingerAbility> INSTANCE = new AbilityCore.Builder<>(
			"Sea Urchin Stinger", AbilityCategory.DEVIL_FRUITS, SeaUrchinStingerAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, DealDamageComponent.getTooltip(25), ChargeComponent.getTooltip(CHARGE_TICKS / 1f),
					ContinuousComponent.getTooltip(HOLD_TICKS / 1f), CooldownComponent.getTooltip(MIN_COOLDOWN / 1f, MIN_COOLDOWN / 1f),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.build();

	/**
	 * The dash phase; it is started only from endChargeEvent, once the charge has finished.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addStartEvent(this::startContinuityEvent)
			.addTickEvent(this::duringContinuityEvent)
			.addEndEvent(this::endContinuityEvent);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
	private final ChangeStatsComponent changeStatsComponent = new ChangeStatsComponent(this);
	/**
	 * Static fields initialise in textual order, so INSTANCE is already built here. The fixed UUID
	 * gives the modifier a stable identity, so the removal in endContinuityEvent matches the
	 * application in startContinuityEvent; it adds 1 to step height during the hold.
	 */
	private static final AbilityAttributeModifier
			STEP_HEIGHT_MODIFIER = new AbilityAttributeModifier(UUID.fromString("ecff1ac2-77c2-445e-b42d-be8428a775b0"),
			INSTANCE, "Skull Basher Step Height Modifier", 1, AttributeModifier.Operation.ADDITION);
	private final ChargeComponent chargeComponent = new ChargeComponent(this)
			.addStartEvent(this::startChargeEvent)
			.addTickEvent(this::tickChargeEvent)
			.addEndEvent(this::endChargeEvent);
	private final MorphComponent morphComponent = new MorphComponent(this);
	private final AnimationComponent animationComponent = new AnimationComponent(this);

	/**
	 * Ticks left in which the hold restarts the head animation; it is set to 1 at hold start and 0
	 * at hold end, so the restart happens on the first hold tick only.
	 */
	private int startPointDelay = 0;

	public SeaUrchinStingerAbility(AbilityCore<SeaUrchinStingerAbility> core) {
		super(core);

		this.isNew = true;
		this.addComponents(chargeComponent, animationComponent, morphComponent, changeStatsComponent, continuousComponent, rangeComponent, dealDamageComponent, hitTrackerComponent);
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
		changeStatsComponent.addAttributeModifier(ModAttributes.STEP_HEIGHT, STEP_HEIGHT_MODIFIER);
		this.addUseEvent(this::useEvent);
	}

	/**
	 * Idle starts the charge; during the hold a second use stops it early; during the charge
	 * neither branch runs, so the use does nothing.
	 */
	private void useEvent(LivingEntity entity, IAbility ability) {
		if (!chargeComponent.isCharging() && !continuousComponent.isContinuous())
		{
			chargeComponent.startCharging(entity, CHARGE_TICKS);
			return;
		}
		if(continuousComponent.isContinuous())
			continuousComponent.stopContinuity(entity);
	}

	private void startChargeEvent(LivingEntity entity, IAbility ability) {
		// The morph is started only on the server side, where the world is not remote.
		if(!entity.field_70170_p.field_72995_K)
			morphComponent.startMorph(entity, CartMorphs.SPIKE_HAIR.get());
	}

	private void tickChargeEvent(LivingEntity entity, IAbility ability) {
		// A 2-tick root is reapplied on every charge tick, so the user stays in place for the
		// whole charge.
		entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 2, 0, false, false));
	}

	/**
	 * Lifts the root on the server, then hands over to the 30-tick hold.
	 */
	private void endChargeEvent(LivingEntity entity, IAbility ability) {
		if(!entity.field_70170_p.field_72995_K)
			entity.func_195063_d(ModEffects.MOVEMENT_BLOCKED.get());
		continuousComponent.startContinuity(entity, HOLD_TICKS);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		// Clearing hits at hold start gives each dash a fresh hit list.
		this.hitTrackerComponent.clearHits();

		this.changeStatsComponent.applyModifiers(entity);

		this.animationComponent.start(entity, ModAnimations.HEAD_LASER_CHARGE, 30);
		startPointDelay = 1;
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// A dead user is neither moved nor checked for targets.
		if(!entity.func_70089_S())
			return;

		if (startPointDelay > 0)
		{
			startPointDelay--;
			animationComponent.start(entity,  ModAnimations.HEAD_LASER_CHARGE, 30);
		}

		// Scaling by 1.15 on x and z and by 0 on y keeps the dash horizontal. Looking along +z
		// moves the user 1.15 blocks per tick, while looking up or down shortens the step because
		// only the horizontal part of the look remains.
		Vector3d look = entity.func_70040_Z();
		Vector3d speed = look.func_216372_d(1.15D, 0d, 1.15D);
		entity.func_213315_a(MoverType.SELF, speed);
		List<LivingEntity> targets = rangeComponent.getTargetsInArea(entity, RANGE);
		Iterator<LivingEntity> it = targets.iterator();
		// Knockback is 1.25 times the dash step horizontally, e.g. 1.15 × 1.25 = 1.4375 per tick
		// when looking along an axis.
		Vector3d knockbackVec = speed.func_216372_d(1.25, 1, 1.25);
		while (it.hasNext()) {
			LivingEntity target = it.next();
			// Targets the tracker refuses are only shoved along the dash with a 0.2 upward lift,
			// and the loop moves on.
			if (!hitTrackerComponent.canHit(target)) {
				AbilityHelper.setDeltaMovement(target, knockbackVec.field_72450_a, 0.2D, knockbackVec.field_72449_c);
				continue;
			}
			dealDamageComponent.hurtTarget(entity, target, 55);
			addCappedBleeding(target, BLEED_ADD_TICKS);


            // Slowness at amplifier 1 for 60 ticks (3 s).
            target.func_195064_c(new EffectInstance(Effects.field_76421_d, 20 * 3, 1, false, false));

			// The dash ends on its first damaging hit, and break leaves the remaining targets of
			// this tick untouched.
			continuousComponent.stopContinuity(entity);
			break;
		}
	}

	/**
	 * Bleeding is reapplied with the old duration plus ticksToAdd, clamped to [ticksToAdd, 400],
	 * and the old amplifier plus one, clamped to [0, 4]. A fresh target gets 100 ticks at
	 * amplifier 0. A target at 350 ticks and amplifier 2 gets 400 ticks (450 capped) at amplifier
	 * 3. Amplifier 4 stays 4.
	 */
	private void addCappedBleeding(LivingEntity target, int ticksToAdd) {
		EffectInstance cur = target.func_70660_b(ModEffects.BLEEDING.get());
		int currentDuration  = (cur != null) ? cur.func_76459_b()  : 0;
		int currentAmplifier = (cur != null) ? cur.func_76458_c() : -1; // so first hit => 0

		int newDuration   = MathHelper.func_76125_a(currentDuration + ticksToAdd, ticksToAdd, MAX_BLEED_TICKS);
		int newAmplifier  = MathHelper.func_76125_a(currentAmplifier + 1, 0, MAX_BLEED_AMPLIFIER);

		target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), newDuration, newAmplifier, false, false));
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		// Undoes the setup from charge and hold (step height, animation delay, and the morph on
		// the server only), then starts the cooldown.
		this.changeStatsComponent.removeModifiers(entity);
		startPointDelay = 0;
		if(!entity.field_70170_p.field_72995_K)
			morphComponent.stopMorph(entity);
		this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN);
	}
}
