/*
 * Binds the shared trample logic of GiantTrampleAbility to the Deka Deka form. INSTANCE registers
 * it as a passive that deals blunt, hardening-natured damage, and the constructor passes the Deka
 * Deka core, the area and the damage to the parent. The parent then acts on the server only while
 * that form is equipped and continuous and the user passes its movement checks. It waits 10 ticks
 * after any tick that found targets.
 */
package net.talsario.cartaddon.abilities.deka;

import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Passive of the Deka Deka no Mi: while ReworkedDekaDekaAbility is active and the user runs on the
 * ground, entities around the user's feet are trampled.
 */
public class ReworkedDekaTrampleAbility extends GiantTrampleAbility {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_deka_trample",
            ImmutablePair.of("While giant, running tramples any nearby entity.", null));

    /**
     * TRAMPLE_AREA and DAMAGE feed both the tooltip and the parent, so the tooltip matches what
     * happens: each hit deals 16 within an area of 3 around the feet.
     */
    private static final float TRAMPLE_AREA = 3F;
    private static final float DAMAGE = 16F;

    public static final AbilityCore<ReworkedDekaTrampleAbility> INSTANCE = new AbilityCore.Builder<ReworkedDekaTrampleAbility>("Deka Trample", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, ReworkedDekaTrampleAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, RangeComponent.getTooltip(TRAMPLE_AREA, RangeComponent.RangeType.AOE), DealDamageComponent.getTooltip(DAMAGE))
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .setSourceType(SourceType.BLUNT)
            .build();

    public ReworkedDekaTrampleAbility(AbilityCore<ReworkedDekaTrampleAbility> core) {
        super(core, ReworkedDekaDekaAbility.INSTANCE, TRAMPLE_AREA, DAMAGE);
    }

}
