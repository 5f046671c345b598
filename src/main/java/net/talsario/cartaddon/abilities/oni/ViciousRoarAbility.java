/*
 * Runs a timed roar that pulses crowd control around the user. useEvent starts continuity; the
 * tick event acts only on the server and only on every INTERVAL-th tick; the end event starts the
 * cooldown. Each pulse knocks targets away from the user and gives them slowness and weakness, but
 * deals no damage. Unlocking depends on race and doriki and works for any living entity.
 */
package net.talsario.cartaddon.abilities.oni;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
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
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

/**
 * Oni roar held for up to HOLD_TIME ticks. Every INTERVAL ticks the enemies within RANGE blocks are
 * pushed back and get slowness and weakness. AbilityLimits.cancelVicousRoar reads the continuity to
 * block other abilities while the roar lasts. The cooldown starts when it ends.
 */
public class ViciousRoarAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "vicious_roar",
			ImmutablePair.of("The user lets out a terrifying roar, pushing back and weakening everyone nearby.", null));

	/**
	 * HOLD_TIME is 40 ticks, two seconds, and COOLDOWN is 400 ticks, twenty seconds. RANGE 8 is
	 * the value handed to getTargetsInArea on each pulse.
	 */
	private static final float HOLD_TIME = 40.0F;
	private static final float COOLDOWN = 400.0F;
	private static final float RANGE = 8.0F;
	private static final int INTERVAL = 10;

	public static final AbilityCore<ViciousRoarAbility> INSTANCE = new AbilityCore.Builder<ViciousRoarAbility>("Vicious Roar", AbilityCategory.RACIAL, ViciousRoarAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ContinuousComponent.getTooltip(HOLD_TIME), CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
			.setUnlockCheck(ViciousRoarAbility::canUnlock)
			.build();

	/**
	 * No start event is needed, since all the work happens in the tick and end events.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
			.addTickEvent(this::duringContinuityEvent).addEndEvent(this::endContinuityEvent);
	private final RangeComponent rangeComponent = new RangeComponent(this);

	public ViciousRoarAbility(AbilityCore<ViciousRoarAbility> core) {
		super(core);
		this.isNew = true;

		this.addComponents(this.continuousComponent, this.rangeComponent);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
		// The client side is skipped. The continue time is truncated to an int, so at 20 the pulse
		// fires (20 % 10 == 0), while at 25 it is skipped.
		if (entity.field_70170_p.field_72995_K || (int) this.continuousComponent.getContinueTime() % INTERVAL != 0)
			return;

		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
		for (LivingEntity target : targets) {
			// dx and dz point from the target to the user, and the knockback pushes the target the
			// other way. With the user at x 0 and the target at x 3, dx is -3 and the target is
			// sent toward larger x, away from the user.
			double dx = entity.func_226277_ct_() - target.func_226277_ct_();
			double dz = entity.func_226281_cx_() - target.func_226281_cx_();
			target.func_233627_a_(1.0F, dx, dz);
			// Slowness is applied at amplifier 1 (level II) and weakness at amplifier 0 (level I),
			// each for 60 ticks with particles hidden.
			target.func_195064_c(new EffectInstance(Effects.field_76421_d, 60, 1, false, false));
			target.func_195064_c(new EffectInstance(Effects.field_76437_t, 60, 0, false, false));
		}
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}

	/**
	 * Oni only, from 1500 doriki.
	 */
	private static boolean canUnlock(LivingEntity entity) {
		// A doriki of 1500 passes, while 1499 does not.
		IEntityStats props = EntityStatsCapability.get(entity);
		boolean race = props.getRace().equals(CartValues.ONI);
		return race && props.getDoriki() >= 1500;
	}
}
