/*
 * Configures a LeapSlamAbility as a sword leap. It builds the core with cooldown, area range and
 * damage tooltips, then hands the superclass its numbers, the swordsman use check and the
 * raised-arm animation. LeapSlamAbility launches the user, forces the dive and hurts targets
 * around the landing spot. onHit and onSlam are not overridden, so the landing adds nothing beyond
 * the damage.
 */
package net.talsario.cartaddon.abilities.swordsmanextra;

import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

/**
 * Leaps forward and cuts down on landing; everything around the landing spot is hit.
 */
public class JumpSlashAbility extends LeapSlamAbility {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "jump_slash",
			ImmutablePair.of("The user leaps forward and brings their sword down on the enemies where they land", null));

	/**
	 * 180 ticks, or 9 seconds, started when the leap's continuity ends.
	 */
	private static final float COOLDOWN = 180;
	/**
	 * Base landing radius. LeapSlamAbility multiplies it by AbilityLimits.raceScaleWidth for the
	 * user, so a scale of 1.5 would give 4.5 blocks.
	 */
	private static final float RANGE = 3.0F;
	private static final float DAMAGE = 30;

	public static final AbilityCore<JumpSlashAbility> INSTANCE = new AbilityCore.Builder<>("Jump Slash", AbilityCategory.STYLE, JumpSlashAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addAdvancedDescriptionLine(
					AbilityDescriptionLine.NEW_LINE,
					CooldownComponent.getTooltip(COOLDOWN),
					RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
					DealDamageComponent.getTooltip(DAMAGE)
			)
			.setSourceHakiNature(SourceHakiNature.IMBUING)
			.setSourceType(SourceType.SLASH)
			.build();

	/**
	 * Use needs both canUseSwordsmanAbilities, passed here, and canUseMomentumAbilities, added by
	 * LeapSlamAbility.
	 */
	public JumpSlashAbility(AbilityCore<JumpSlashAbility> core) {
		// Pushed 1.8 forward and 1.2 up, then driven down at 2 a tick from the 12th tick.
		super(core, AbilityHelper::canUseSwordsmanAbilities, COOLDOWN, RANGE, DAMAGE, ModAnimations.RAISE_RIGHT_ARM, 1.8D, 1.2D, 12, -2.0D);
	}
}
