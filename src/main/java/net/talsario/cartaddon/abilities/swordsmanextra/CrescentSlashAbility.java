/*
 * Configures a LineSlashAbility as an upward cut, with the upper slash animation and its own
 * cooldown, range, width and damage. It overrides onHit to throw each hit target upward.
 */
package net.talsario.cartaddon.abilities.swordsmanextra;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModAnimations;

/**
 * Instant rising slash in front of the user. Everything hit is lifted off the ground.
 */
public class CrescentSlashAbility extends LineSlashAbility {
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "crescent_slash",
			ImmutablePair.of("The user cuts in a crescent upwards, slashing and lifting every enemy in front of them", null));

	/**
	 * 120 ticks, or 6 seconds.
	 */
	private static final float COOLDOWN = 120;
	private static final float RANGE = 5.0F;
	/**
	 * WIDTH goes to the constructor only; lineSlash is not given it.
	 */
	private static final float WIDTH = 4.0F;
	private static final float DAMAGE = 20;

	public static final AbilityCore<CrescentSlashAbility> INSTANCE = lineSlash(new AbilityCore.Builder<>("Crescent Slash", AbilityCategory.STYLE, CrescentSlashAbility::new), DESCRIPTION, COOLDOWN, RANGE, DAMAGE)
			.build();

	public CrescentSlashAbility(AbilityCore<CrescentSlashAbility> core) {
		super(core, ModAnimations.UPPER_SLASH, COOLDOWN, RANGE, WIDTH, DAMAGE);
	}

	@Override
	protected void onHit(LivingEntity entity, LivingEntity target) {
		// Only the vertical motion is replaced, with 0.6; the horizontal parts are read back and
		// kept, so motion (0.3, -0.1, 0) becomes (0.3, 0.6, 0).
		AbilityHelper.setDeltaMovement(target, target.func_213322_ci().field_72450_a, 0.6D, target.func_213322_ci().field_72449_c);
	}
}
