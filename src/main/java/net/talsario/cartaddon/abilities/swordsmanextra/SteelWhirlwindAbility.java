/*
 * Sets up a concrete spin ability. The static core holds its name, its style category, its
 * description and its tooltips. The constructor passes the same hold time, cooldown, range and
 * damage to SwordSpinAbility, which runs the spin, resets the hit tracker and starts the cooldown.
 * The tooltips and the behaviour read the same constants, so changing one constant changes both.
 */
package net.talsario.cartaddon.abilities.swordsmanextra;

import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Spin held for up to HOLD_TIME; every target around the user is cut once per turn.
 */
public class SteelWhirlwindAbility extends SwordSpinAbility {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "steel_whirlwind",
			ImmutablePair.of("The user spins with their sword outstretched, cutting every enemy around them", null));

	/**
	 * A 40-tick hold, and the spin clears its hit tracker every 10 ticks, so a target that stays
	 * in range can be cut at most 40 / 10 = 4 times.
	 */
	private static final float HOLD_TIME = 40;
	private static final float COOLDOWN = 240;
	/**
	 * This is the base radius: hitTargets multiplies it by AbilityLimits.raceScaleWidth for the
	 * user before it queries the area.
	 */
	private static final float RANGE = 4.0F;
	private static final float DAMAGE = 10;

	/**
	 * The AOE range type marks the radius as an area around the user, not a line in front of them.
	 */
	public static final AbilityCore<SteelWhirlwindAbility> INSTANCE = new AbilityCore.Builder<>("Steel Whirlwind", AbilityCategory.STYLE, SteelWhirlwindAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(COOLDOWN),
					ContinuousComponent.getTooltip(HOLD_TIME),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
					DealDamageComponent.getTooltip(DAMAGE)
			)
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.SLASH)
			.build();

	public SteelWhirlwindAbility(AbilityCore<SteelWhirlwindAbility> core) {
		super(core, HOLD_TIME, COOLDOWN, RANGE, DAMAGE);
	}
}
