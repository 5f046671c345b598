/*
 * Passive riding ability that inherits its behaviour from RideableAbility and adds only a morph
 * requirement. Through requireMorphComponent, it is restricted to the NUE_FLY form that
 * NueFlyPointAbility grants.
 */
package net.talsario.cartaddon.abilities.torinue;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.RideableAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class NueRideableAbility extends RideableAbility {

	/**
	 * Reuses the Nue Fly Point texture as this ability's icon.
	 */
	private static final ResourceLocation ICON = new ResourceLocation("cartaddon", "textures/abilities/nue_fly_point.png");
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "nue_rideable",
			ImmutablePair.of("Allows other players to ride on your back.", null));
	
	public NueRideableAbility(AbilityCore<NueRideableAbility> core) {
		super(core);

		// The requireMorphComponent field declared below is already built here, because instance
		// field initializers run right after super(core) returns.
		addComponents(requireMorphComponent);
	}

	/**
	 * The description adds a line from RequireMorphComponent's tooltip after the text, separated
	 * by a new line.
	 */
	public static final AbilityCore<NueRideableAbility> INSTANCE = new AbilityCore.Builder<NueRideableAbility>("Nue Rideable", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, NueRideableAbility::new)
			.setIcon(ICON)
			.addDescriptionLine(DESCRIPTION)
			.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
			.build();
	/**
	 * Lists only NUE_FLY, unlike the night vision passive, which also accepts NUE_ASSAULT.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this,
			CartMorphs.NUE_FLY.get());

}
