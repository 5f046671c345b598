/*
 * Provides a passive devil-fruit ability that lets other players ride on the user's head,
 * inheriting the riding behaviour from RideableAbility. The only addition is a morph requirement:
 * the ability is tied to the SEIRYU_FLY morph through a RequireMorphComponent, and its tooltip
 * shows that requirement under a blank line after the description.
 */
package net.talsario.cartaddon.abilities.uoseriyu.artificial;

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

public class ArtificialSeriyuRideableAbility extends RideableAbility
{
	private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/artificial_seiryu_rideable.png");
	private static final ResourceLocation ALT_ICON = new ResourceLocation("cartaddon", "textures/abilities/alts/seiryu_rideable.png");
	/**
	 * Registers a single description line under the "seiryu_rideable" key in the "cartaddon"
	 * namespace; the builder below adds it as the first tooltip line.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "seiryu_rideable", ImmutablePair.of("Allows other players to ride on your head.", null));
	
	public ArtificialSeriyuRideableAbility(AbilityCore<ArtificialSeriyuRideableAbility> core) 
	{
		super(core);
		
		// requireMorphComponent is set by a field initializer, which Java runs after super(core)
		// returns and before this line, so it is already built when it is registered here.
		this.addComponents(this.requireMorphComponent);
	}
	
	public static final AbilityCore<ArtificialSeriyuRideableAbility> INSTANCE = new AbilityCore
		.Builder<ArtificialSeriyuRideableAbility>(
			"Artificial Seiryu Rideable", 
			AbilityCategory.DEVIL_FRUITS, 
			AbilityType.PASSIVE,
			ArtificialSeriyuRideableAbility::new)
		.addDescriptionLine(DESCRIPTION)
		.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
		.setIcon(DEFAULT_ICON)
		.build();

	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.SEIRYU_FLY.get());
}
