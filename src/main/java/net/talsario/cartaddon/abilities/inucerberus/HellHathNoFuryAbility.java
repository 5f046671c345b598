/*
 * Drives a timed dash attack for the CERBERUS_GUARD and CERBERUS_HEAVY morphs. A use triggers
 * continuity for HOLD_TIME. The start event resets the hit tracker, applies stat modifiers and
 * launches the user along its look. Each tick moves the user forward and hurts and pushes the
 * targets rangeComponent finds, with hitTrackerComponent carrying state across ticks of one dash.
 * The end event removes the modifiers and starts a cooldown that grows with the dash's length.
 */
package net.talsario.cartaddon.abilities.inucerberus;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class HellHathNoFuryAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "hell_hath_no_fury", 
			Pair.of("The user collides with any target in their path burning, slashing and biting them.", null));
	private static final int HOLD_TIME = 50;
	private static final int MIN_COOLDOWN = 200;
	private static final int MAX_COOLDOWN = 250;
	private static final float RANGE = 2;
	private static final float DAMAGE = 50;

	/**
	 * INSTANCE reads DESCRIPTION, declared above it, so static initialization has already set it;
	 * the numeric constants are compile-time constants and need no ordering.
	 */
	public static final AbilityCore<HellHathNoFuryAbility> INSTANCE = new AbilityCore.Builder("Hell Hath no Fury", AbilityCategory.DEVIL_FRUITS, HellHathNoFuryAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE,
					DealDamageComponent.getTooltip(DAMAGE),
					ContinuousComponent.getTooltip(HOLD_TIME),
					CooldownComponent.getTooltip(MIN_COOLDOWN, MAX_COOLDOWN),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
			.setSourceType(SourceType.PHYSICAL)
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setSourceElement(SourceElement.FIRE)
			.build();
	
	/**
	 * The handlers are bound in a field initializer, which runs after super(core) and before the
	 * constructor body registers this component.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent)
			.addEndEvent(this::endContinuityEvent);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final RequireMorphComponent requireMorphComponent;
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);
	private final ChangeStatsComponent changeStatsComponent = new ChangeStatsComponent(this);
	
	public HellHathNoFuryAbility(AbilityCore<HellHathNoFuryAbility> core) {
		super(core);
		this.isNew = true;
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.CERBERUS_GUARD.get(), CartMorphs.CERBERUS_HEAVY.get());
		this.addComponents(this.requireMorphComponent, this.changeStatsComponent, this.continuousComponent, this.rangeComponent, this.dealDamageComponent, this.hitTrackerComponent);
		
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
		this.addUseEvent(this::useEvent);
	}
	
	private void useEvent(LivingEntity entity, IAbility props) {
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}
	
	private void startContinuityEvent(LivingEntity entity, IAbility props) {
		// Clearing here lets each new dash hit targets that an earlier dash already hit.
		this.hitTrackerComponent.clearHits();
		this.changeStatsComponent.applyModifiers(entity);
		// The launch uses the normalized look times 2.5 and keeps the vertical aim, unlike the
		// per-tick movement.
		Vector3d dash = entity.func_70040_Z().func_72432_b().func_186678_a(2.5);
		AbilityHelper.setDeltaMovement(entity, dash.field_72450_a, dash.field_72448_b, dash.field_72449_c);
	}
	
	// Dashes forward, damaging each target once and knocking back everything in range
	private void duringContinuityEvent(LivingEntity entity, IAbility props) {
		// If func_70089_S() returns false, the tick skips movement, damage and knockback.
		if (!entity.func_70089_S()) return;
		Vector3d look = entity.func_70040_Z();
		// Zeroing y keeps the per-tick movement horizontal: a look of (0.6, -0.8, 0) moves the
		// user by (1.08, 0, 0).
		Vector3d speed = look.func_216372_d(1.8, 0, 1.8);
		entity.func_213315_a(MoverType.SELF, speed);
		
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
		
		for (Iterator<LivingEntity> iterator = targets.iterator(); iterator.hasNext(); ) {
			LivingEntity target = iterator.next();
			// The knockback depends only on speed, so every target gets the same push. Speed
			// (1.08, 0, 0) becomes (1.35, 0, 0), and the call below replaces y with 0.2.
			Vector3d knockbackVec = speed.func_216372_d(1.25, 1, 1.25);
			// Only this block consults the hit tracker, so damage and effects, including
			// Effects.field_76421_d for 60 at amplifier 3, are given once per dash while the
			// knockback below is not.
			if (this.hitTrackerComponent.canHit(target)) {
				this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
				target.func_70015_d(5);
				target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 0, false, false));
				target.func_195064_c(new EffectInstance(Effects.field_76421_d, 60, 3, false, false));
			}
			AbilityHelper.setDeltaMovement(target, knockbackVec.field_72450_a, 0.2, knockbackVec.field_72449_c);
			
		}
	}
	
	private void endContinuityEvent(LivingEntity entity, IAbility props) {
		this.changeStatsComponent.removeModifiers(entity);
		// The cooldown is MIN_COOLDOWN plus elapsed continuity: a dash ended at 30 gives 230, and
		// one reaching HOLD_TIME, 50, gives 250, the MAX_COOLDOWN shown in the tooltip.
		this.cooldownComponent.startCooldown(entity, MIN_COOLDOWN + this.continuousComponent.getContinueTime());
	}
}
