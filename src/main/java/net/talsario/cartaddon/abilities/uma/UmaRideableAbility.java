/*
 * Defines a passive ability that lets other players ride the user. A RequireMorphComponent ties it
 * to the UMA_WALK morph, which is the same morph UmaWalkPointAbility returns from
 * getTransformation, so the ability is gated on that form.
 */
package net.talsario.cartaddon.abilities.uma;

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

public class UmaRideableAbility extends RideableAbility {

    private static final ResourceLocation ICON = new ResourceLocation("cartaddon", "textures/abilities/uma_walk_point.png");
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "uma_rideable", ImmutablePair.of("Allows other players to ride on your back.", null));




    public UmaRideableAbility(AbilityCore<UmaRideableAbility> abilityCore) {
        super(abilityCore);
        // The requireMorphComponent field initializer runs right after super(abilityCore) returns
        // and before this line. The component passed here is therefore already built, even though
        // the field is declared lower in the class.
        addComponents(requireMorphComponent);
    }

    public static final AbilityCore<UmaRideableAbility> INSTANCE = new AbilityCore.Builder<>("Uma Rideable", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, UmaRideableAbility::new)
            .setIcon(ICON)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .build();


    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.UMA_WALK.get());
}
