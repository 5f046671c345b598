/*
 * Configures Mucho Cho Shi Mo as a preset of the shared net shot. Its constructor passes the
 * BARBED_WIRE net type, a 1.65 speed and a 300 cooldown to AmiNetShotProjectile, which performs
 * the launch. The static INSTANCE builds the registered ability entry, attaching the description
 * text and an advanced tooltip that lists area range and cooldown.
 */
package net.talsario.cartaddon.abilities.ami;

import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.entities.projectiles.ami.AmiNetShotProjectile;
import net.talsario.cartaddon.entities.projectiles.ami.AmiNetType;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class MuchoChoShiMoAbility extends AmiNetShotProjectile {

	/**
	 * Declared ahead of INSTANCE on purpose: static initialisers run top to bottom, and the
	 * builder reads this array when INSTANCE is built.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
			"mucho_cho_shi_mo",
			new Pair[] { ImmutablePair
					.of("The user fires a barbed wire net forward, slowing and bleeding anyone caught in it.", null) });
	private static final float COOLDOWN = 300.0F;
	private static final float SPEED = 1.65F;
	/**
	 * Reaches players only through the tooltip; the projectile's reach is left to the parent
	 * class.
	 */
	private static final float RANGE = 24.0F;

	public MuchoChoShiMoAbility(AbilityCore<MuchoChoShiMoAbility> core) {
		// Swapping the net type here is what makes this ability differ from its siblings, which
		// share the same parent and argument layout.
		super(core, AmiNetType.BARBED_WIRE, SPEED, 0.0F, COOLDOWN);
	}

	public static final AbilityCore<MuchoChoShiMoAbility> INSTANCE = new AbilityCore.Builder("Mucho Cho Shi Mo",
			AbilityCategory.DEVIL_FRUITS, MuchoChoShiMoAbility::new).addDescriptionLine(DESCRIPTION)
					.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
							AbilityDescriptionLine.NEW_LINE,
							RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
							CooldownComponent.getTooltip(COOLDOWN) })
					.build();
}
