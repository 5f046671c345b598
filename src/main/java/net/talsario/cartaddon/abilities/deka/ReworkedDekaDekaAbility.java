/*
 * Sets up the Deka Deka size morph on top of MorphAbility2: getTransformation names the DEKA
 * morph, and the constructor loads the giant modifiers from STATS into the inherited stats
 * component. Static fields are set in textual order, DESCRIPTION, then INSTANCE, then STATS, so
 * STATS is built from a finished core.
 */
package net.talsario.cartaddon.abilities.deka;

import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChangeStatsComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.ModMorphs;

/**
 * Size morph of the Deka Deka no Mi: the user turns giant, gaining strength, reach and
 * toughness at the cost of some speed.
 */
public class ReworkedDekaDekaAbility extends MorphAbility2
{

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_deka_deka",
            ImmutablePair.of("The user grows to a gigantic size, gaining strength and reach.", null));

    /**
     * Every instance shares the single STATS object; the modifiers are not rebuilt per instance.
     */
    public ReworkedDekaDekaAbility(AbilityCore<ReworkedDekaDekaAbility> core)
    {
        super(core);
        this.isNew = true;

        STATS.addTo(this.statsComponent);
    }

    @Override
    public MorphInfo getTransformation()
    {
        return ModMorphs.DEKA.get();
    }

    /**
     * INSTANCE stays between DESCRIPTION and the modifiers: the builder reads DESCRIPTION, and each
     * modifier is built with INSTANCE.
     */
    public static final AbilityCore<ReworkedDekaDekaAbility> INSTANCE = new AbilityCore.Builder<ReworkedDekaDekaAbility>(
            "Deka Deka", AbilityCategory.DEVIL_FRUITS, ReworkedDekaDekaAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, CooldownComponent.getTooltip(10),
            ContinuousComponent.getTooltip(), ChangeStatsComponent.getTooltip())
            .build();

    /**
     * Read in GiantMorphStats order: +10 strength, +8 armor, +6 toughness, +2 reach, +2 step
     * height, +1 knockback resistance, +1.5 jump, +8 fall resistance, and speed cut to 90% of
     * base.
     */
    private static final GiantMorphStats STATS = new GiantMorphStats(INSTANCE, "Deka Deka", 10.0D, 8.0D, 6.0D, 2.0D, 2.0D, 1.0D, 1.5D, 8.0D, -0.1D);

}
