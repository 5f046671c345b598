/*
 * Declares a passive that lets other players ride on the user's head, reusing RideableAbility and
 * adding a morph requirement tied to CartMorphs.SEIRYU_FLY. The static INSTANCE core builds the
 * ability with its registered description text, the morph tooltip and the default icon.
 */
package net.talsario.cartaddon.abilities.uoseriyu;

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

public class SeriyuRideableAbility extends RideableAbility 
{
	private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/seiryu_rideable.png");
	private static final ResourceLocation ALT_ICON = new ResourceLocation("cartaddon", "textures/abilities/alts/seiryu_rideable.png");	
	/**
	 * Registers the tooltip text under the "cartaddon" namespace with the "seiryu_rideable" key;
	 * the pair's second element is null.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "seiryu_rideable", ImmutablePair.of("Allows other players to ride on your head.", null));

	public SeriyuRideableAbility(AbilityCore<SeriyuRideableAbility> core) 
	{
		super(core);
		// The requireMorphComponent field initialiser has already run once super(core) returns, so
		// the component exists here even though it is declared last.
		this.addComponents(this.requireMorphComponent);
	}
	public static final AbilityCore<SeriyuRideableAbility> INSTANCE = new AbilityCore.Builder<SeriyuRideableAbility>("Seiryu Rideable", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, SeriyuRideableAbility::new)
			.addDescriptionLine(DESCRIPTION)
			.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())		
			.setIcon(DEFAULT_ICON)
			.build();
	/**
	 * Only CartMorphs.SEIRYU_FLY is passed, unlike the flight passive, which also takes
	 * CartMorphs.KAEN_DAIKO.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.SEIRYU_FLY.get());
}
