/*
 * Makes the user leap forward and, on landing, damages and dazes everything within RANGE. A use is
 * allowed only from the ground. It starts a continuous phase capped at MAX_AIR_TIME ticks: the
 * start event launches the user, the tick event ends the phase on touchdown, and the end event
 * applies the area hit and starts the cooldown. While the phase runs, onDamageTaken zeroes fall
 * damage to the user.
 */
package net.talsario.cartaddon.abilities.generic;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DamageTakenComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * The mobs' belly flop: the user leaps at the target and lands belly first, crushing and dazing
 * everything around the landing spot. Its wrapper goal starts it 4 to 10 blocks from the target.
 */
public class ImprovedBellyFlopAbility extends Ability {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "improved_belly_flop",
			ImmutablePair.of("The user leaps towards the opponent and crushes them under their belly.", null));

	private static final float COOLDOWN = 200;
	/**
	 * Time cap on the leap, in ticks. If the user has not landed within 60 ticks, the phase ends
	 * anyway and the area hit lands wherever the user is at that moment.
	 */
	private static final float MAX_AIR_TIME = 60;
	private static final float DAMAGE = 25;
	private static final float RANGE = 3;

	public static final AbilityCore<ImprovedBellyFlopAbility> INSTANCE = new AbilityCore.Builder<ImprovedBellyFlopAbility>(
			"Belly Flop", AbilityCategory.RACIAL, ImprovedBellyFlopAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE), DealDamageComponent.getTooltip(DAMAGE))
			.setSourceType(SourceType.PHYSICAL)
			.build();

	private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
			.addStartEvent(this::startContinuityEvent).addTickEvent(this::tickContinuityEvent).addEndEvent(this::endContinuityEvent);
	private final AnimationComponent animationComponent = new AnimationComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DamageTakenComponent damageTakenComponent = new DamageTakenComponent(this, this::onDamageTaken, DamageTakenComponent.DamageState.ATTACK);

	public ImprovedBellyFlopAbility(AbilityCore<ImprovedBellyFlopAbility> core) {
		super(core);
		this.isNew = true;

		this.addComponents(this.continuousComponent, this.animationComponent, this.dealDamageComponent, this.rangeComponent, this.damageTakenComponent);

		// Starting on the ground matters to the tick check below, which ignores ground contact
		// during the first five ticks.
		this.addCanUseCheck(AbilityHelper::requiresOnGround);
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity entity, IAbility ability) {
		this.continuousComponent.triggerContinuity(entity, MAX_AIR_TIME);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		Vector3d look = entity.func_70040_Z();
		// The horizontal push is 1.5 times the look vector's x and z, and the vertical push is a
		// fixed 1.0. Looking level along +z gives (0, 1.0, 1.5). Looking 60 degrees down leaves a
		// horizontal length of 0.5, so the push shrinks to 0.75 and the leap goes mostly upward.
		AbilityHelper.setDeltaMovement(entity, look.field_72450_a * 1.5, 1.0, look.field_72449_c * 1.5);
		this.animationComponent.start(entity, ModAnimations.BELLY_FLOP);
	}

	/**
	 * Ends the leap once more than five ticks have passed and the user touches ground; stopping
	 * continuity runs the end event with the area hit. Without the tick guard, the phase would end
	 * right after take-off and the hit would land on the starting spot.
	 */
	private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
		// The first ticks still touch the ground at the take-off spot.
		if (this.continuousComponent.getContinueTime() > 5 && entity.func_233570_aj_())
			this.continuousComponent.stopContinuity(entity);
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		// Targets are taken around the user's position when the phase ends, whether it ended on
		// landing or at the time cap.
		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
		for (LivingEntity target : targets) {
			// The 40-tick, amplifier-0 dizziness is added only when hurtTarget reports that the
			// hit went through. Targets the damage did not reach stay undazed.
			if (this.dealDamageComponent.hurtTarget(entity, target, DAMAGE))
				target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 40, 0, false, false));
		}

		this.animationComponent.stop(entity);
		// The cooldown starts only here, so it counts from the end of the leap, not from the use.
		// Ending at the time cap also starts it.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	/**
	 * The landing itself does not hurt the user while the leap is running.
	 */
	private float onDamageTaken(LivingEntity entity, IAbility ability, DamageSource damageSource, float damage) {
		// Only fall damage during the leap is cancelled. Any other damage, and fall damage outside
		// the leap, is returned unchanged.
		if (this.continuousComponent.isContinuous() && damageSource == DamageSource.field_76379_h)
			return 0;
		return damage;
	}
}
