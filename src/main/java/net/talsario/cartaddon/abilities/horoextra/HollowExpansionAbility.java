/*
 * Runs as a held, continuous ability: use starts continuity for HOLD_TIME, every tick of it goes
 * through tickContinuityEvent, and the end event starts the cooldown. The tick event works only
 * when field_72995_K is false and only on ticks where the continue time is a multiple of 20. On
 * those ticks it applies NEGATIVE to each target that the range component finds within RANGE.
 */
package net.talsario.cartaddon.abilities.horoextra;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

/**
 * While held, the user's hollows spread through the area around them: once a second every enemy
 * within RANGE is passed through by a negative hollow and left negative.
 */
public class HollowExpansionAbility extends Ability {

	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "hollow_expansion", new Pair[]{
		ImmutablePair.of("Negative Hollows spread around the user, draining the will of every enemy nearby.", null)
	});

	private static final float HOLD_TIME = 200;
	private static final int COOLDOWN = 600;
	private static final float RANGE = 20;

	public static final AbilityCore<HollowExpansionAbility> INSTANCE = new AbilityCore.Builder<HollowExpansionAbility>("Hollow Expansion", AbilityCategory.DEVIL_FRUITS, HollowExpansionAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(COOLDOWN), ContinuousComponent.getTooltip(HOLD_TIME), RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE))
			.setSourceHakiNature(SourceHakiNature.SPECIAL)
			.build();

	/**
	 * The tick and end events are chained onto the component when the field is built, so they are
	 * already attached before the constructor registers it.
	 */
	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addTickEvent(this::tickContinuityEvent).addEndEvent(this::endContinuityEvent);
	private final RangeComponent rangeComponent = new RangeComponent(this);

	public HollowExpansionAbility(AbilityCore<HollowExpansionAbility> core) {
		super(core);
		this.isNew = true;
		this.addComponents(this.continuousComponent, this.rangeComponent);
		this.addUseEvent(this::useEvent);
	}

	private void useEvent(LivingEntity entity, IAbility ability) {
		// The continuity is given HOLD_TIME as its length, which is the same value shown in the
		// tooltip.
		this.continuousComponent.triggerContinuity(entity, HOLD_TIME);
	}

	private void tickContinuityEvent(LivingEntity entity, IAbility ability) {
		// The side check comes first, so the modulo test and the area search are skipped when
		// field_72995_K is true. For example, a continue time of 37 gives 37 % 20 = 17 and
		// returns, while 40 gives 0 and applies.
		if (entity.field_70170_p.field_72995_K || this.continuousComponent.getContinueTime() % 20 != 0)
			return;

		List<LivingEntity> targets = this.rangeComponent.getTargetsInArea(entity, RANGE);
		for (LivingEntity target : targets) {
			// NEGATIVE lasts 100 ticks and is reapplied every 20, so a target that stays in range
			// keeps it. A target that leaves range keeps it for up to 100 more ticks.
			target.func_195064_c(new EffectInstance(ModEffects.NEGATIVE.get(), 100, 0));
		}
	}

	private void endContinuityEvent(LivingEntity entity, IAbility ability) {
		// The cooldown starts only here, when continuity ends, and not when the ability is used.
		this.cooldownComponent.startCooldown(entity, COOLDOWN);
	}
}
