/*
 * Configures a LineSlashAbility as a broad cut. This class supplies the batto strike animation and
 * the cooldown, range, width and damage, and LineSlashAbility does the slashing.
 */
package net.talsario.cartaddon.abilities.swordsmanextra;

import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

/**
 * Instant wide slash in front of the user.
 */
public class BroadSlashAbility extends LineSlashAbility {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "broad_slash",
			ImmutablePair.of("The user swings their sword in a broad arc, cutting every enemy in front of them", null));

	/**
	 * 140 ticks, or 7 seconds.
	 */
	private static final float COOLDOWN = 140;
	private static final float RANGE = 4.0F;
	/**
	 * Passed only to the constructor; lineSlash does not receive it, so the core built from
	 * lineSlash is not given a width.
	 */
	private static final float WIDTH = 7.0F;
	private static final float DAMAGE = 25;

	/**
	 * lineSlash fills the builder from the description and the three numbers before build is
	 * called.
	 */
	public static final AbilityCore<BroadSlashAbility> INSTANCE = lineSlash(new AbilityCore.Builder<>("Broad Slash", AbilityCategory.STYLE, BroadSlashAbility::new), DESCRIPTION, COOLDOWN, RANGE, DAMAGE)
			.build();

	public BroadSlashAbility(AbilityCore<BroadSlashAbility> core) {
		super(core, ModAnimations.BATTO_STRIKE, COOLDOWN, RANGE, WIDTH, DAMAGE);
	}
}
