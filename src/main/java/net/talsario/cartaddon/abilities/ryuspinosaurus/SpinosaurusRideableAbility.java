/*
 * Defines a passive ability, built on the library's RideableAbility, that is described as letting
 * other players ride on the user. The only addition here is a RequireMorphComponent naming the
 * Walk Point morph, which the constructor attaches, plus an icon that reuses the Walk Point
 * texture path.
 */
package net.talsario.cartaddon.abilities.ryuspinosaurus;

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

public class SpinosaurusRideableAbility extends RideableAbility {

	private static final ResourceLocation ICON = new ResourceLocation("cartaddon", "textures/abilities/spinosaurus_walk_point.png");
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "spinosaurus_rideable", ImmutablePair.of("Allows other players to ride on your back.", null));

	public SpinosaurusRideableAbility(AbilityCore<SpinosaurusRideableAbility> core) {
		super(core);
		// Instance field initializers run right after super(core) returns and before this line, so
		// the component from the field below is already set when it is attached.
		this.addComponents(this.requireMorphComponent);
	}

	/**
	 * Unlike the two morph abilities, this core passes AbilityType.PASSIVE explicitly and sets its
	 * own icon.
	 */
	public static final AbilityCore<SpinosaurusRideableAbility> INSTANCE = new AbilityCore.Builder<SpinosaurusRideableAbility>(
			"Spinosaurus Rideable", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE,
			SpinosaurusRideableAbility::new)
			.setIcon(ICON)
			.addDescriptionLine(DESCRIPTION)
			.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
			.build();

	/**
	 * CartMorphs.SPINOSAURUS_WALK is resolved per instance at construction. Only the Walk morph is
	 * named here; the Heavy morph is not.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.SPINOSAURUS_WALK.get());

}
