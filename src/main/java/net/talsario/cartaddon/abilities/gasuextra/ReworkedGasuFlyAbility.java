/*
 * Registers a passive gas flight ability, built on the host's FlyAbility, and supplies only its
 * height and speed values.
 */
package net.talsario.cartaddon.abilities.gasuextra;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.FlyAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Flight passive of the gas logia: the user floats as a cloud of gas, slower while in combat.
 */
public class ReworkedGasuFlyAbility extends FlyAbility {

    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "reworked_gasu_fly",
            ImmutablePair.of("Allows the user to fly as a cloud of gas.", null));

    public ReworkedGasuFlyAbility(AbilityCore<ReworkedGasuFlyAbility> core) {
        super(core);
    }

    /**
     * The flight base class asks for this value, and it is always 30.
     */
    @Override
    public int getHeightDifference(PlayerEntity player) {
        return 30;
    }

    /**
     * Checked each time the base class asks, so the speed changes as soon as the combat state
     * flips.
     */
    @Override
    public float getSpeedMultiplier(PlayerEntity player) {
        // 0.5F while in combat and 0.9F otherwise, so fighting halves the normal rate and slows it
        // by more than the out-of-combat value already does.
        return WyHelper.isInCombat(player) ? 0.5F : 0.9F;
    }

    /**
     * Built as a PASSIVE type, unlike the other gas abilities here, so it has no use event,
     * cooldown or components.
     */
    public static final AbilityCore<ReworkedGasuFlyAbility> INSTANCE =
            new AbilityCore.Builder<ReworkedGasuFlyAbility>("Gasu Fly", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, ReworkedGasuFlyAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .build();

}
