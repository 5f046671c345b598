/*
 * Defines a passive devil-fruit ability, built on the mod's rideable ability, that lets other
 * players ride on the user's back. It is tied to the guard triceratops morph through a
 * require-morph component. INSTANCE records its name, passive type, icon and description lines.
 * Each constructed instance adds that component to itself.
 */
package net.talsario.cartaddon.abilities.ryutriceratops;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.init.CartMorphs;

import org.apache.commons.lang3.tuple.Pair;

import xyz.pixelatedw.mineminenomi.abilities.RideableAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RequireMorphComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class TriceratopsRideableAbility extends RideableAbility
{
	/**
	 * Uses the guard point texture as this ability's icon.
	 */
	private static final ResourceLocation ICON = new ResourceLocation("cartaddon", "textures/abilities/triceratops_guard_point.png");
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "triceratops_rideable", Pair.of("Allows other players to ride on your back.", null));
	
	public TriceratopsRideableAbility(AbilityCore<TriceratopsRideableAbility> core)
	{
		super(core);
		// Instance field initializers run right after super(core) returns, so
		// requireMorphComponent is already set at this point even though it is declared further
		// down.
		this.addComponents(requireMorphComponent);
	}
	
	/**
	 * Unlike the heavy point core, this builder is given an explicit AbilityType.PASSIVE, and its
	 * second description line shows the require-morph tooltip after a blank line.
	 */
	public static final AbilityCore<TriceratopsRideableAbility> INSTANCE = (new AbilityCore.Builder<TriceratopsRideableAbility>("Triceratops Rideable", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, TriceratopsRideableAbility::new))
			.setIcon(ICON)
			.addDescriptionLine(DESCRIPTION)
			.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
			.build();
	
	/**
	 * Looks up the guard morph from its registry entry once for each instance, when that instance
	 * is constructed.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.TRICERATOPS_GUARD.get());
}
