/*
 * Implements a racial charge: using it opens a continuity window, and each tick of that window
 * pushes the user along their look direction. On each tick it also damages and afflicts every new
 * target in a line ahead, and drags every target already hit along with the user. The hit tracker
 * is cleared when continuity starts and the cooldown begins when it ends, so a target is struck
 * once per activation. Only an entity of the Oni race with at least 2000 doriki passes canUnlock.
 */
package net.talsario.cartaddon.abilities.oni;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartValues;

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

public class HornBashAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
			"horn_bash", ImmutablePair.of("The user collides their horns with any target within range, applying bleeding.", null));

	/**
	 * HOLD_TIME is not used as a length on its own; useEvent multiplies it by 1.5, giving a window
	 * of 7.5.
	 */
	private static final int HOLD_TIME = 5;
	private static final int COOLDOWN = 200;
	private static final float RANGE = 1.6F;
	private static final float DAMAGE = 25;

	/**
	 * The tick event runs on every tick of the window, so the movement, hit checks and carrying of
	 * targets repeat until the end event starts the cooldown.
	 */
	private final ContinuousComponent continuousComponent = (new ContinuousComponent(this, true))
			.addStartEvent(this::startContinuityEvent).addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);
	private final HitTrackerComponent hitTrackerComponent = new HitTrackerComponent(this);

	public static final AbilityCore<HornBashAbility> INSTANCE = new AbilityCore.Builder("Horn Bash", AbilityCategory.RACIAL, HornBashAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(2f, RangeComponent.RangeType.LINE), DealDamageComponent.getTooltip(DAMAGE))
			.setSourceType(SourceType.PHYSICAL).setSourceHakiNature(SourceHakiNature.HARDENING).setUnlockCheck(HornBashAbility::canUnlock).build();

	public HornBashAbility(AbilityCore<HornBashAbility> core) {
		super(core);
		this.isNew = true;

		this.addComponents(this.continuousComponent, this.rangeComponent, this.dealDamageComponent, this.hitTrackerComponent);

		// Besides the cooldown, use is gated by AbilityHelper.canUseMomentumAbilities, the same
		// check the other abilities of this group add.
		this.addCanUseCheck(AbilityHelper::canUseMomentumAbilities);

		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		// 5 × 1.5 = 7.5 is passed as the continuity length, and this is the only place HOLD_TIME
		// is read.
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME * 1.5f);
	}

	private void startContinuityEvent(LivingEntity entity, IAbility ability) {
		// Clearing the tracker here lets a target be hit again in a later activation; without it,
		// canHit would stay false for anyone struck before.
		this.hitTrackerComponent.clearHits();
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// Returning here when func_70089_S is false means no push, damage or dragging happens that
		// tick.
		if (!entity.func_70089_S())
			return;
		
		// look is read once and reused, both for the push and as the offset that places carried
		// targets in front of the user.
		Vector3d look = entity.func_70040_Z();

        // The zero middle argument keeps the vertical part out of the push; the 1.6 factors are a
        // separate literal from RANGE even though the values match.
        Vector3d speed = look.func_216372_d(1.6, 0, 1.6);
        entity.func_213315_a(MoverType.SELF, speed);

		
		List<LivingEntity> targets = this.rangeComponent.getTargetsInLine(entity, RANGE, 2f);
		for (LivingEntity target : targets) {
			// canHit filters out targets already in the tracker, so DAMAGE and both effects land
			// once per target per activation even though the line is scanned every tick.
			if (this.hitTrackerComponent.canHit(target)) {
				this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
				// Both effects last 100 with amplifier 0 and the two false flags; they are applied
				// only on the first hit, not refreshed while the target is carried.
				target.func_195064_c(new EffectInstance(ModEffects.DIZZY.get(), 100, 0, false, false));
				target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 100, 0, false, false));
			}
		}
		// Carry every hit target along just in front of the user
		for (Entity target : this.hitTrackerComponent.getHits() ) {
			
			// Each target's position comes from the user's position plus look's first and third
			// components, with the middle coordinate copied from the user unchanged, so the target
			// keeps moving with the charge.
			target.func_70634_a((entity.func_226277_ct_() + look.field_72450_a), entity.func_226278_cu_(), (entity.func_226281_cx_() + look.field_72449_c));
		}
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {

		// The cooldown starts only when continuity ends, so the 200 countdown never overlaps the
		// charge itself.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	/**
	 * Both conditions must hold; an Oni with 1999 doriki fails the check.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.ONI);
		return race && props.getDoriki() >= 2000;
	}
}
