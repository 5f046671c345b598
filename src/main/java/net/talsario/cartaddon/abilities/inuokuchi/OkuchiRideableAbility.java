/*
 * Defines a passive devil-fruit ability built on the library's rideable ability and tied to the
 * Okuchi walk morph through a requirement component. The static core supplies its name, category,
 * description, tooltip and icon, and uses the constructor as its factory.
 */
package net.talsario.cartaddon.abilities.inuokuchi;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.RideableAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class OkuchiRideableAbility extends RideableAbility {
	private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/okuchi_rideable.png");
	/**
	 * Registers the one-line description under the "cartaddon"/"okuchi_rideable" key, with the
	 * pair's second element left null.
	 */
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "okuchi_rideable", 
			new Pair[]{ImmutablePair.of("Allows other players to ride on your back.", null)});
	private final RequireMorphComponent requireMorphComponent;

	public OkuchiRideableAbility(AbilityCore<OkuchiRideableAbility> core) {
		super(core);
		// Each instance builds its own requirement component from the registered walk morph and
		// hands it to the base ability through addComponents.
		this.requireMorphComponent = new RequireMorphComponent(this, CartMorphs.OKUCHI_WALK.get());
		this.addComponents(this.requireMorphComponent);
    }
	
	/**
	 * Must stay below DEFAULT_ICON and DESCRIPTION, because static fields initialize in textual
	 * order and the builder would otherwise read them as null.
	 */
	public static final AbilityCore<OkuchiRideableAbility>  INSTANCE = 
	        (new AbilityCore.Builder<>(
	                "Okuchi Rideable", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, OkuchiRideableAbility::new))
	    .addDescriptionLine(DESCRIPTION)
	    .addDescriptionLine(
	    		AbilityDescriptionLine.NEW_LINE,
	    		RequireMorphComponent.getTooltip())
	    .setIcon(DEFAULT_ICON)
	    .build();
}
