/*
 * Defines a passive ability that lets other players ride on the user's back, usable only while the
 * user is in the KIRIN_FLY morph. A static AbilityCore holds its name, category, icon and tooltip
 * lines. Each instance built through that core attaches a morph requirement component when it is
 * constructed.
 */
package net.talsario.cartaddon.abilities.ryukirin;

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

public class KirinRideableAbility extends RideableAbility {

    private static final ResourceLocation ICON = new ResourceLocation("cartaddon", "textures/abilities/kirin_fly_point.png");
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "kirin_rideable", Pair.of("Allows other players to ride on your back.", null));

    /**
     * One shared core whose builder stores the KirinRideableAbility::new constructor reference.
     * The second description line puts the morph requirement tooltip after a blank line.
     */
    public static final AbilityCore<KirinRideableAbility> INSTANCE = new AbilityCore.Builder<>("Kirin Rideable", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, KirinRideableAbility::new)
            .setIcon(ICON)
            .addDescriptionLine(DESCRIPTION)
            .addDescriptionLine(AbilityDescriptionLine.NEW_LINE, RequireMorphComponent.getTooltip())
            .build();

    /**
     * Lists a single morph, so the requirement is met only in KIRIN_FLY. The class adds no riding
     * logic of its own and inherits it from RideableAbility.
     */
    private final RequireMorphComponent requireMorphComponent = new RequireMorphComponent(this, CartMorphs.KIRIN_FLY.get());

    public KirinRideableAbility(AbilityCore<KirinRideableAbility> core) {
        super(core);
        // Field initializers run before this constructor body, so requireMorphComponent is already
        // built when it is added here.
        this.addComponents(requireMorphComponent);
    }

}
