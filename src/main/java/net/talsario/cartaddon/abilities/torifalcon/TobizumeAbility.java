/*
 * Implements an aerial dive slam, usable only in the FALCON_FLY morph and only while the user is
 * in the air. Use clears the hit tracker and starts a charge during which the user spins. When the
 * charge ends, a continuity begins that drives the user downward each tick and stops once
 * func_233570_aj_ is true. Stopping the continuity triggers the shockwave: each entity in the area
 * not yet hit in this use is held in place, damaged and made dizzy, and then the cooldown starts.
 */
package net.talsario.cartaddon.abilities.torifalcon;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class TobizumeAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "tobizume",
			ImmutablePair.of("While in the air, the user spins and then slams into the ground, releasing a shockwave.", null));	
	private static final int CHARGE_TIME = 60;
	private static final int COOLDOWN = 600;	
	/**
	 * RANGE also serves as a duration: 30 is the tick length of both the charge and the dive
	 * continuity, while RANGE - 10, which is 20, is the shockwave radius.
	 */
	private static final int RANGE = 30;
	private static final int DAMAGE = 50;
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.FALCON_FLY.get());
	private final ChargeComponent chargeComponent = new ChargeComponent(this).addStartEvent(this::startChargeEvent)
			.addTickEvent(this::duringChargeEvent).addEndEvent(this::endChargeEvent);
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this).addTickEvent(this::duringContinuityEvent)
			.addEndEvent(this::endContinuityEvent);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
	private final AnimationComponent animationComponent = new AnimationComponent(this);

	public TobizumeAbility(AbilityCore<TobizumeAbility> core) {
		super(core);
		super.isNew = true;
		super.addComponents(this.animationComponent, this.hitTrackerComponent, this.requireMorphComponent, this.chargeComponent, this.rangeComponent,
				this.dealDamageComponent, this.continuousComponent);
		super.addCanUseCheck(AbilityHelper::requiresInAir);
		super.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		// Use is ignored while the dive is running, so pressing again mid-dive neither restarts
		// the charge nor clears hits.
		if (!this.continuousComponent.isContinuous()) {
			// Hits are cleared once per use, so any entity can be struck at most once by a given
			// slam.
			this.hitTrackerComponent.clearHits();
			this.chargeComponent.startCharging(entity, RANGE);
		}
	}

	private void startChargeEvent(LivingEntity entity, IAbility ability) {
		this.animationComponent.start(entity, ModAnimations.YAW_SPIN);
	}

	private void duringChargeEvent(LivingEntity entity, IAbility ability) {}

	private void endChargeEvent(LivingEntity entity, IAbility ability) {
		// The dive starts in the same step that the charge ends, and the spin animation is stopped
		// alongside it.
		this.continuousComponent.startContinuity(entity, RANGE);
		this.animationComponent.stop(entity);
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// dive straight down until the user lands
		if (!entity.func_233570_aj_()) {
			// Horizontal motion is kept and the vertical speed is forced to -10.0 on each airborne
			// tick, and field_70143_R is reset to 0 on each of those ticks.
			AbilityHelper.setDeltaMovement(entity, entity.func_213322_ci().field_72450_a, -10.0D, entity.func_213322_ci().field_72449_c);
			entity.field_70143_R = 0.0F;
		} else if (entity.func_233570_aj_() || DevilFruitHelper.getDifferenceToFloor(entity) < 2.0D) {
			this.continuousComponent.stopContinuity(entity);	
		}
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		// The area radius is RANGE - 10, which is 20, matching the AOE tooltip.
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, (RANGE - 10));
		for(LivingEntity target : targets) {
			if (this.hitTrackerComponent.canHit(target)) {
				// Movement block and anti-knockback are applied before the damage, so they are
				// already active when the hit lands; each lasts 10 ticks, and the two false
				// arguments mean not ambient and no visible particles.
				target.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 10, 0, false, false));
				target.func_195064_c(new EffectInstance(ModEffects.ANTI_KNOCKBACK.get(), 10, 0, false, false));
				this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);	
				// Dizzy is added after the damage and lasts 40 ticks, outlasting the 10-tick hold.
				target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 40, 0, false, false));
			}
		}
		// The 600-tick cooldown starts after the shockwave, whether or not any target was found.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}	

	/**
	 * The charge tooltip shows RANGE, which matches the 30-tick charge that useEvent actually
	 * starts.
	 */
	public static final AbilityCore<TobizumeAbility> INSTANCE = new AbilityCore.Builder<TobizumeAbility>("Tobizume", AbilityCategory.DEVIL_FRUITS,
			TobizumeAbility::new).addDescriptionLine(DESCRIPTION)
			.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,

					DealDamageComponent.getTooltip(DAMAGE), ChargeComponent.getTooltip(RANGE), CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip((RANGE - 10), RangeComponent.RangeType.AOE))
			.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { RequireMorphComponent.getTooltip() })
			.setSourceHakiNature(SourceHakiNature.HARDENING).build();
}
