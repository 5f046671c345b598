/*
 * Reuses StrongestKabutowariAbility's release unchanged and supplies only larger numbers through
 * its protected constructor. The charge, cooldown, range, damage and explosion size all differ. It
 * needs its own INSTANCE because the parent's tooltip reads the parent's static constants.
 */
package net.talsario.cartaddon.abilities.whitebeard;

import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityDescriptionLine;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.DealDamageComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RangeComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

/**
 * Whitebeard boss quake: after CHARGE_TIME ticks every enemy within RANGE blocks takes DAMAGE, is
 * thrown away from the user and gets dizzy, and a quake explosion that breaks no blocks goes off at
 * the user's feet.
 */
public class StrongestShimaYurashiAbility extends StrongestKabutowariAbility {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "strongest_shima_yurashi",
            ImmutablePair.of("The user grabs the air itself and shakes it, sending everything around them flying.", null));

    /**
     * These constants hide the parent's fields of the same names. Only this class's INSTANCE and
     * constructor see them.
     */
    private static final float CHARGE_TIME = 60.0F;
    private static final float COOLDOWN = 900.0F;
    /**
     * 15 blocks, against the parent's 8.
     */
    private static final float RANGE = 15.0F;
    private static final float DAMAGE = 80.0F;

    /**
     * Built separately so the tooltip shows this class's charge, cooldown, range and damage.
     */
    public static final AbilityCore<StrongestShimaYurashiAbility> INSTANCE = new AbilityCore.Builder<StrongestShimaYurashiAbility>("Strongest Shima Yurashi", AbilityCategory.DEVIL_FRUITS, StrongestShimaYurashiAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .addAdvancedDescriptionLine(AbilityDescriptionLine.NEW_LINE, ChargeComponent.getTooltip(CHARGE_TIME), CooldownComponent.getTooltip(COOLDOWN),
                    RangeComponent.getTooltip(RANGE, RangeComponent.RangeType.AOE), DealDamageComponent.getTooltip(DAMAGE))
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.SHOCKWAVE)
            .setHidden()
            .build();

    public StrongestShimaYurashiAbility(AbilityCore<StrongestShimaYurashiAbility> core) {
        // Explosion size 10, against 6 in the parent. The other values are this class's constants.
        super(core, CHARGE_TIME, COOLDOWN, RANGE, DAMAGE, 10);
    }
}
