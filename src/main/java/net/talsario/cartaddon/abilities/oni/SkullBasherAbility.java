/*
 * Turns a use into a short leap in which each target is hit at most once. useEvent starts
 * continuity for HOLD_TIME, and the start event clears the hit tracker and pushes the user along
 * its look. Each tick event then gathers targets in a line ahead and damages those not yet hit,
 * and the end event starts the cooldown. The hit tracker is the state these events share. Use
 * needs the momentum check, and unlocking needs the Oni race and enough doriki.
 */
package net.talsario.cartaddon.abilities.oni;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartValues;
import net.talsario.cartaddon.particles.effects.oni.SkullBasherParticleEffect;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTrackerComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Oni headbutt leap: the user is thrown forward along its look and, for HOLD_TIME ticks, every
 * target in a short line in front of it is hit once for DAMAGE and left dizzy. The cooldown starts
 * when the leap ends.
 */
public class SkullBasherAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "skull_basher",
			ImmutablePair.of("The user leaps skull first into the opponent, dazing anyone they crash into.", null));

	/**
	 * HOLD_TIME gives 10 ticks, half a second, of hit checks. COOLDOWN is 240 ticks, twelve
	 * seconds.
	 */
	private static final float HOLD_TIME = 10.0F;
	private static final float COOLDOWN = 240.0F;
	/**
	 * RANGE is the first number passed to getTargetsInLine on each tick. The 2.0 passed beside it
	 * is the value shown in the tooltip.
	 */
	private static final float RANGE = 1.6F;
	private static final float DAMAGE = 30.0F;
	private static final SkullBasherParticleEffect PARTICLES = new SkullBasherParticleEffect();

	public static final AbilityCore<SkullBasherAbility> INSTANCE = new AbilityCore.Builder<SkullBasherAbility>("Skull Basher", AbilityCategory.RACIAL, SkullBasherAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(2.0F, RangeComponent.RangeType.LINE), DealDamageComponent.getTooltip(DAMAGE))
			.setSourceType(SourceType.PHYSICAL)
			.setSourceHakiNature(SourceHakiNature.HARDENING)
			.setUnlockCheck(SkullBasherAbility::canUnlock)
			.build();

	/**
	 * For each leap, the start, tick and end events run in that order.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
			.addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);

	public SkullBasherAbility(AbilityCore<SkullBasherAbility> core) {
		super(core);
		this.isNew = true;

		this.addComponents(this.continuousComponent, this.rangeComponent, this.dealDamageComponent, this.hitTrackerComponent);
		// Use is refused unless the momentum check passes.
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		// Clearing first lets targets struck in an earlier leap be hit again in this one.
		this.hitTrackerComponent.clearHits();
		// One push at the start; the leap then follows its own momentum.
		Vector3d look = entity.func_70040_Z();
		// Horizontal speed is the look direction times 2.5, with a fixed upward 0.3. Looking along
		// +x (look 1,0,0) gives motion 2.5, 0.3, 0, and the look's own vertical part is dropped.
		entity.func_213293_j(look.field_72450_a * 2.5D, 0.3D, look.field_72449_c * 2.5D);
		// This flags the motion as changed so the new velocity is sent to the client.
		entity.field_70133_I = true;
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// Targets are looked up again on every tick because the user keeps moving.
		List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE, 2.0F);
		for (LivingEntity target : targets) {
			// canHit is tested first, so hurtTarget only runs for targets not yet hit. Dizziness
			// and particles follow only when the damage lands.
			if (this.hitTrackerComponent.canHit(target) && this.dealDamageComponent.hurtTarget(entity, target, DAMAGE)) {
				// Dizziness lasts 60 ticks, three seconds, with its particles hidden.
				target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 60, 0, false, false));
				WyHelper.spawnParticleEffect(PARTICLES, entity, target.func_226277_ct_(), target.func_226280_cw_(), target.func_226281_cx_());
			}
		}
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	/**
	 * Oni only, from 2500 doriki.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		// This works for any living entity, not only players. A doriki of 2500 passes, while 2499
		// does not.
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.ONI);
		return race && props.getDoriki() >= 2500;
	}
}
