/*
 * Configures a SwordDashAbility as a quick dash. This class builds the core with cooldown,
 * dash-time and damage tooltips, plus imbuing haki and the slash source type. It hands the same
 * numbers to SwordDashAbility, which runs the dash and the cutting.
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
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Short, fast dash for DASH_TIME; everything the user passes is cut once. The damage is this
 * ability's own, which SwordsmanTrial03Quest counts.
 */
public class FlashStrikeAbility extends SwordDashAbility {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "flash_strike",
			ImmutablePair.of("The user closes the distance in a flash, cutting every enemy in their path", null));

	/**
	 * 5 ticks, or a quarter of a second, shown through ContinuousComponent's tooltip.
	 */
	private static final float DASH_TIME = 5;
	/**
	 * 160 ticks, or 8 seconds.
	 */
	private static final float COOLDOWN = 160;
	/**
	 * Given to the superclass but not shown in the tooltip, which lists only the cooldown, dash
	 * time and damage.
	 */
	private static final float RANGE = 2.0F;
	private static final float DAMAGE = 25;

	public static final AbilityCore<FlashStrikeAbility> INSTANCE = new AbilityCore.Builder<>("Flash Strike", AbilityCategory.STYLE, FlashStrikeAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(COOLDOWN),
					ContinuousComponent.getTooltip(DASH_TIME),
					DealDamageComponent.getTooltip(DAMAGE)
			)
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.SLASH)
			.build();

	public FlashStrikeAbility(AbilityCore<FlashStrikeAbility> core) {
		// The last argument, 3.5D, is passed to SwordDashAbility as it stands and has no named
		// constant here.
		super(core, DASH_TIME, COOLDOWN, RANGE, DAMAGE, 3.5D);
	}
}
