package net.talsario.cartaddon.data.devilfruitmastery;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.talsario.cartaddon.config.DevilFruitMasteryConfig;
import net.talsario.cartaddon.data.devilfruitmastery.awakening.DevilFruitMasteryAwakeningHandler;

import xyz.pixelatedw.mineminenomi.events.abilities.AbilityProgressionEvents;

/**
 * Convenience helper for reading and updating player Devil Fruit mastery.
 *
 * <p>The helper does handle mastery-derived responses:</p>
 *
 * <ul>
 *     <li>Setting or adding mastery checks for newly unlocked abilities and
 *     Devil Fruit Awakening eligibility.</li>
 *     <li>Removing or resetting mastery only checks for ability unlocks.</li>
 * </ul>
 */
public final class DevilFruitMasteryHelper
{
    private DevilFruitMasteryHelper()
    {
    }

    /**
     * Gets the player's current global Devil Fruit mastery.
     */
    public static float getMastery(PlayerEntity player)
    {
        if (player == null)
        {
            return 0.0F;
        }

        // A missing capability gives null here and reads as 0 mastery.
        IDevilFruitMastery data = player.getCapability(DevilFruitMasteryCapability.INSTANCE).orElse(null);

        if (data == null)
        {
            return 0.0F;
        }

        return data.getMastery();
    }

    /**
     * Sets the player's global Devil Fruit mastery.
     */
    public static void setMastery(PlayerEntity player, float mastery)
    {
        if (player == null || player.field_70170_p.field_72995_K)
        {
            return;
        }

        IDevilFruitMastery data = player.getCapability(DevilFruitMasteryCapability.INSTANCE).orElse(null);

        if (data == null)
        {
            return;
        }

        data.setMastery(mastery);
        // Progression runs even when the new value equals the old one, unlike addMastery.
        updateProgression(player);
    }

    /**
     * Adds Devil Fruit mastery to the player.
     */
    public static void addMastery(PlayerEntity player, float amount)
    {
        if (player == null || player.field_70170_p.field_72995_K || amount <= 0.0F)
        {
            return;
        }

        IDevilFruitMastery data = player.getCapability(DevilFruitMasteryCapability.INSTANCE).orElse(null);

        if (data == null)
        {
            return;
        }

        float before = data.getMastery();
        data.addMastery(amount);
        float after = data.getMastery();

        // Progression runs only when the value actually moved. At the 100 cap, adding more leaves
        // before equal to after, so the checks are skipped.
        if (before != after)
        {
            updateProgression(player);
        }
    }

    /**
     * Removes Devil Fruit mastery from the player.
     */
    public static void removeMastery(PlayerEntity player, float amount)
    {
        if (player == null || player.field_70170_p.field_72995_K || amount <= 0.0F)
        {
            return;
        }

        IDevilFruitMastery data = player.getCapability(DevilFruitMasteryCapability.INSTANCE).orElse(null);

        if (data == null)
        {
            return;
        }

        data.removeMastery(amount);
        // Lowering mastery only re-runs ability unlock checks. Awakening is never checked or
        // reversed here.
        updateAbilityProgression(player);
    }

    /**
     * Resets the player's Devil Fruit mastery to 0.
     */
    public static void resetMastery(PlayerEntity player)
    {
        if (player == null || player.field_70170_p.field_72995_K)
        {
            return;
        }

        IDevilFruitMastery data = player.getCapability(DevilFruitMasteryCapability.INSTANCE).orElse(null);

        if (data == null)
        {
            return;
        }

        data.resetMastery();
        // Progression runs even if mastery was already 0.
        updateAbilityProgression(player);
    }

    /**
     * Checks whether the player has at least the required mastery.
     */
    public static boolean hasMastery(PlayerEntity player, float required)
    {
        // A null player or a missing capability counts as 0, so this passes only when required is
        // 0 or less.
        return getMastery(player) >= required;
    }

    /**
     * Checks whether the player has fully mastered their Devil Fruit.
     */
    public static boolean isFullyMastered(PlayerEntity player)
    {
        return getMastery(player) >= 100.0F;
    }

    public static float getRemainingMastery(PlayerEntity player, float requirement)
    {
        // For example, a requirement of 75 at mastery 60 gives 15, and at mastery 80 gives 0. The
        // result is never negative.
        return Math.max(0.0F, requirement - getMastery(player));
    }

    /**
     * Gets mastery as a percentage from 0.0 to 1.0.
     */
    public static float getMasteryPercent(PlayerEntity player)
    {
        // For example, a mastery of 45 gives 0.45.
        return getMastery(player) / 100.0F;
    }

    private static void updateProgression(PlayerEntity player)
    {
        // Any player that is not a ServerPlayerEntity is skipped, so both progression calls always
        // receive a server player.
        if (!(player instanceof ServerPlayerEntity))
        {
            return;
        }

        if (!DevilFruitMasteryConfig.INSTANCE.isMasterySystemEnabled())
        {
            return;
        }

        ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;

        // Each check has its own config switch, and both sit behind the system-wide switch.
        // Ability unlocks are checked before awakening.
        if (DevilFruitMasteryConfig.INSTANCE.areMasteryAbilityUnlocksEnabled())
        {
            AbilityProgressionEvents.checkForDevilFruitUnlocks(serverPlayer);
        }

        if (DevilFruitMasteryConfig.INSTANCE.isMasteryAwakeningEnabled())
        {
            DevilFruitMasteryAwakeningHandler.checkAwakening(serverPlayer);
        }
    }

    private static void updateAbilityProgression(PlayerEntity player)
    {
        if (!(player instanceof ServerPlayerEntity))
        {
            return;
        }

        if (!DevilFruitMasteryConfig.INSTANCE.isMasterySystemEnabled())
        {
            return;
        }

        if (!DevilFruitMasteryConfig.INSTANCE.areMasteryAbilityUnlocksEnabled())
        {
            return;
        }

        AbilityProgressionEvents.checkForDevilFruitUnlocks(player);
    }
}
