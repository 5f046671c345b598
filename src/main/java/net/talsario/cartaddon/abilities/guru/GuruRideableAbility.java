/*
 * Declares a passive ability that adds only its own icon and description text; all riding
 * behaviour comes from RideableAbility, and the constructor just forwards the core.
 */
package net.talsario.cartaddon.abilities.guru;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.RideableAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireAbilityComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class GuruRideableAbility extends RideableAbility
{
	/**
	 * Points to a texture named guru_flight.png in the cartaddon namespace.
	 */
	private static final ResourceLocation ICON = new ResourceLocation("cartaddon", "textures/abilities/guru_flight.png");
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "guru_rideable", ImmutablePair.of("Allows other players to ride on your back.", null));

	public GuruRideableAbility(AbilityCore<GuruRideableAbility> core)
	{
		super(core);
	}

	/**
	 * Registered as PASSIVE. Its advanced description appends the RequireAbilityComponent tooltip
	 * after a blank line.
	 */
	public static final AbilityCore<GuruRideableAbility> INSTANCE = new AbilityCore.Builder<GuruRideableAbility>("Guru Rideable", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, GuruRideableAbility::new)
			.setIcon(ICON)
			.addDescriptionLine(DESCRIPTION)
			.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireAbilityComponent.getTooltip())
			.build();
}
