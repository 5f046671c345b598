/*
 * Sets up Mucho Kaji Mo as a preset of the shared net shot, differing from its sibling abilities
 * only in the values it passes on. The constructor hands the FIRE net type, a 1.55 speed and a 220
 * cooldown to AmiNetShotProjectile. INSTANCE registers the ability and builds its tooltip from the
 * description plus range and cooldown lines.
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

public class MuchoKajiMoAbility extends AmiNetShotProjectile {

	/**
	 * The mod id and key passed here register the text; keeping this field above INSTANCE ensures
	 * it is already set when the builder uses it.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon",
			"mucho_kaji_mo",
			new Pair[] { ImmutablePair.of("The user fires a burning net forward, trapping enemies inside a fiery net.", null) });
	private static final float COOLDOWN = 220.0F;
	private static final float SPEED = 1.55F;
	/**
	 * Shown as an area range of 23 in the advanced tooltip and not passed to the constructor.
	 */
	private static final float RANGE = 23.0F;

	public MuchoKajiMoAbility(AbilityCore<MuchoKajiMoAbility> core) {
		// The same COOLDOWN constant also drives the tooltip, so the displayed and applied
		// cooldown cannot drift apart.
		super(core, AmiNetType.FIRE, SPEED, 0.0F, COOLDOWN);
	}

	public static final AbilityCore<MuchoKajiMoAbility> INSTANCE = new AbilityCore.Builder("Mucho Kaji Mo",
			AbilityCategory.DEVIL_FRUITS, MuchoKajiMoAbility::new).addDescriptionLine(DESCRIPTION)
					.addAdvancedDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] {
							AbilityDescriptionLine.NEW_LINE,
							RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE),
							CooldownComponent.getTooltip(COOLDOWN) })
					.build();
}
