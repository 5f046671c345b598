/*
 * Holds a damaging barrage for up to HOLD_TIME (60) ticks. useEvent starts the
 * ContinuousComponent, which calls tickContinuityEvent while it runs and endContinuityEvent when
 * it stops. The tick hook hurts each living target in a line of RANGE (25), using DAMAGE (3), and
 * the end hook starts the 200-tick cooldown. The tick logic paces its hits only by the continue
 * time read from continuousComponent; no other state is kept between ticks.
 */
package net.talsario.cartaddon.abilities.pikaextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Rains beads of light on everything in front of the user while it lasts: every other tick each
 * target in the line takes a small hit.
 */
public class ReworkedYasakaniNoMagatamaAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "yasakani_no_magatama",
			ImmutablePair.of("The user fires a barrage of light beads at the enemies in front of them.", null));

	private static final float COOLDOWN = 200;
	private static final float HOLD_TIME = 60;
	private static final float RANGE = 25;
	/**
	 * DAMAGE is small because it is dealt many times over one hold: about 30 volleys of 3 each on
	 * a target that stays in the line for the full 60 ticks.
	 */
	private static final float DAMAGE = 3;

	public static final AbilityCore<ReworkedYasakaniNoMagatamaAbility> INSTANCE = new AbilityCore.Builder<ReworkedYasakaniNoMagatamaAbility>("Yasakani no Magatama", AbilityCategory.DEVIL_FRUITS, ReworkedYasakaniNoMagatamaAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip(HOLD_TIME), DealDamageComponent.getTooltip(DAMAGE), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.LINE))
			.setSourceElement(SourceElement.LIGHT)
			.build();

	private final ContinuousComponent continuousComponent = new ContinuousComponent(this)
			.addTickEvent(this::tickContinuityEvent)
			.addEndEvent(this::endContinuityEvent);
	private final RangeComponent rangeComponent = new RangeComponent(this);
	private final DealDamageComponent dealDamageComponent = new DealDamageComponent(this);

	public ReworkedYasakaniNoMagatamaAbility(AbilityCore<ReworkedYasakaniNoMagatamaAbility> core) {
		super(core);
		this.isNew = true;
		this.addComponents(this.continuousComponent, this.rangeComponent, this.dealDamageComponent);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
		// Returns early when field_72995_K is set, and also when the continue time is odd. Hits
		// therefore land on every second tick, about 30 volleys over a full 60-tick hold.
		if (entity.field_70170_p.field_72995_K || this.continuousComponent.getContinueTime() % 2 != 0)
			return;
		// The line is queried anew on each volley, so targets that enter or leave it between
		// volleys are picked up or dropped.
		for (LivingEntity target : this.rangeComponent.getTargetsInLine(entity, RANGE, 3.0F)) {
			// Each target's field_70172_ad is zeroed right before that target is hurt in this
			// volley.
			target.field_70172_ad = 0;
			this.dealDamageComponent.hurtTarget(entity, target, DAMAGE);
		}
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		// The cooldown counts from when the continuity ends, not from when it started.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
