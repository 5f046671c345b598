/*
 * A passive flight ability built on FlyAbility that only overrides the height allowance and the
 * speed multiplier. The height is a base of 30 plus AbilityLimits.nonCombatFlightBonus for the
 * player. Speed is multiplied by 0.9, or by 0.5 while WyHelper.isInCombat reports the player in
 * combat. The description line is the only tooltip content.
 */
package net.talsario.cartaddon.abilities.sunaextra;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.talsario.cartaddon.api.helpers.AbilityLimits;

import org.apache.commons.lang3.tuple.ImmutablePair;

import xyz.pixelatedw.mineminenomi.abilities.FlyAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Lets the user fly as a whirl of sand. Slower while in combat.
 */
public class ReworkedSunaFlyAbility extends FlyAbility {
    private static final ITextComponent[] DESCRIPTION = AbilityHelper.registerDescriptionText("cartaddon", "suna_special_fly", ImmutablePair.of("Allows the user to fly as a whirl of sand", null));

    public ReworkedSunaFlyAbility(AbilityCore<ReworkedSunaFlyAbility> core) {
        super(core);
    }

    /**
     * For example, a non-combat bonus of 10 gives a height difference of 40.
     */
    @Override
    public int getHeightDifference(PlayerEntity entity) {
        // The base height is 30 plus the non-combat bonus.
        return 30 + AbilityLimits.nonCombatFlightBonus(entity);
    }

    @Override
    public float getSpeedMultiplier(PlayerEntity player) {
        // Being in combat cuts speed from 0.9 to 0.5 of base, a bit over half.
        return WyHelper.isInCombat(player) ? 0.5f : 0.9f;
    }

    /**
     * The core is registered as AbilityType.PASSIVE, unlike the other abilities in this group.
     */
    public static final AbilityCore<ReworkedSunaFlyAbility> INSTANCE =
            new AbilityCore.Builder<ReworkedSunaFlyAbility>("Suna Special Fly", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, ReworkedSunaFlyAbility::new)
                    .addDescriptionLine(DESCRIPTION)
                    .build();
}
