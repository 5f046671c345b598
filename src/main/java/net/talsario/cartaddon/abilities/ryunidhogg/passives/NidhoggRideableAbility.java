/*
 * Passive that lets other players ride the user. It reuses RideableAbility unchanged and adds only
 * a NIDHOGG_FLY morph requirement plus its own description and icon. The tooltip shows the
 * registered rideable text first, then a blank line and the morph requirement tooltip.
 */
package net.talsario.cartaddon.abilities.ryunidhogg.passives;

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

public class NidhoggRideableAbility extends RideableAbility {
	
	private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "nidhogg_rideable", 
			new Pair[] { ImmutablePair.of("Allows other players to ride on your head.", null)});
	/**
	 * Points at the fly point ability's texture under the cartaddon namespace instead of an icon
	 * of its own.
	 */
	private static final ResourceLocation DEFAULT_ICON = new ResourceLocation("cartaddon", "textures/abilities/nidhogg_fly_point.png");
	
	public static final AbilityCore<NidhoggRideableAbility> INSTANCE = new AbilityCore.Builder<NidhoggRideableAbility>("Nidhogg Rideable", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE,
			NidhoggRideableAbility::new)
			.addDescriptionLine(DESCRIPTION)	
			.addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
			.setIcon(DEFAULT_ICON)
			.build();

	/**
	 * Only NIDHOGG_FLY is accepted, so riding is unavailable in the heavy form even though the
	 * night vision passive still works there.
	 */
	private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.NIDHOGG_FLY.get());

	public NidhoggRideableAbility(AbilityCore<NidhoggRideableAbility> core) {
		super(core);

		this.addComponents(requireMorphComponent);
	}

}
