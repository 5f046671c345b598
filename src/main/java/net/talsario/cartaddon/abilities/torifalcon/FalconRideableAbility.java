/*
 * Declares a passive built on the library's RideableAbility that lets other players ride the user,
 * usable only while the user is in the FALCON_FLY morph. Its only extra component is that morph
 * requirement, added in the constructor; the riding behaviour itself comes from the parent.
 */
package net.talsario.cartaddon.abilities.torifalcon;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.RideableAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class FalconRideableAbility extends RideableAbility {

	/**
	 * The icon points at the falcon_fly_point texture path rather than a file named for this
	 * ability.
	 */
	private static final ResourceLocation ICON = new ResourceLocation("cartaddon",
			"textures/abilities/falcon_fly_point" + ".png");
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "falcon_rideable",
			ImmutablePair.of("Allows other players to ride on your back.", null));
	/**
	 * This field is initialized per instance after super(core) returns, so it exists when the
	 * constructor body registers it; the morph is fetched from CartMorphs at that moment.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.FALCON_FLY.get());
    
	public FalconRideableAbility(AbilityCore<FalconRideableAbility> core) {
        super(core);
        this.addComponents(new AbilityComponent<?>[]{this.requireMorphComponent});
    }

    /**
     * Typed PASSIVE, unlike the other falcon abilities, and the morph requirement is listed as a
     * plain description line.
     */
    public static final AbilityCore<FalconRideableAbility> INSTANCE = (new AbilityCore.Builder<FalconRideableAbility>("Falcon Rideable", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, FalconRideableAbility::new)).setIcon(FalconRideableAbility.ICON).addDescriptionLine(DESCRIPTION).addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip()).build();
}
