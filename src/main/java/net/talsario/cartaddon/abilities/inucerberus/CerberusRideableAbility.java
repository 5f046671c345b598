/*
 * Declares a passive ability that can only be used in the CERBERUS_GUARD morph. It adds no
 * behaviour beyond what RideableAbility supplies. Its static INSTANCE core joins the icon, the
 * description text and the morph-requirement tooltip.
 */
package net.talsario.cartaddon.abilities.inucerberus;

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

public class CerberusRideableAbility extends RideableAbility {
   
    private static final ResourceLocation ICON = new ResourceLocation("cartaddon", "textures/abilities/cerberus_guard_point.png");
    
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "cerberus_rideable",
            Pair.of("Allows other players to ride on your back.", null));
    
    public CerberusRideableAbility(AbilityCore<CerberusRideableAbility> core) {
        super(core);
        // requireMorphComponent is declared below, but as an instance field initializer it runs
        // after super(core) returns and before this line. A non-null component is therefore
        // registered here.
        this.addComponents(this.requireMorphComponent);
    }
    
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.CERBERUS_GUARD.get());
    
    /**
     * ICON and DESCRIPTION are declared above this field, so static initialization has set them
     * before the builder reads them; moving INSTANCE above them would hand the builder null
     * values.
     */
    public static final AbilityCore<CerberusRideableAbility> INSTANCE = (new AbilityCore.Builder("Cerberus Rideable", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, CerberusRideableAbility::new))
            .setIcon(ICON).addDescriptionLine(DESCRIPTION).addDescriptionLine(new AbilityDescriptionLine.IDescriptionLine[] { AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip() }).build();

}
