/*
 * Defines a passive ability built on RideableAbility. It adds a component so the ability can be
 * used only while its holder is in the CartMorphs.PEGASUS_FLY morph.
 */
package net.talsario.cartaddon.abilities.umapegasus;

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
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

public class UmaPegasusRideableAbility extends RideableAbility {

	/**
	 * Reuses the pegasus_fly_point texture from the cartaddon namespace as this ability's icon.
	 */
	private static final ResourceLocation ICON = new ResourceLocation("cartaddon", "textures/abilities/pegasus_fly_point.png");
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "uma_pegasus_rideable",
	        new Pair[]{ImmutablePair.of("Allows other players to ride on your back.", null)});

	public UmaPegasusRideableAbility(AbilityCore<UmaPegasusRideableAbility> core) {
	    super(core);
	    // Instance field initialisers run after super(core) returns, so requireMorphComponent is
	    // already built when it is added here.
	    this.addComponents(new AbilityComponent[]{this.requireMorphComponent});
	}

	/**
	 * Built as AbilityType.PASSIVE. The tooltip appends a blank line and the require-morph line
	 * after the registered description.
	 */
	public static final AbilityCore<UmaPegasusRideableAbility> INSTANCE = (new AbilityCore.Builder<UmaPegasusRideableAbility>(
	        "Uma Pegasus Rideable", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, UmaPegasusRideableAbility::new))
	                .setIcon(UmaPegasusRideableAbility.ICON).addDescriptionLine(DESCRIPTION)
	                .addDescriptionLine(
	                        new AbilityDescriptionLine.IDescriptionLine[]{AbilityDescriptionLine.NEW_LINE,
	                                RequireMorphComponent.getTooltip()})
	                .build();

	/**
	 * PEGASUS_FLY is read through get() each time an instance is constructed. The empty MorphInfo
	 * array passes no further morphs.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this,
	        CartMorphs.PEGASUS_FLY.get(), new MorphInfo[0]);

}
