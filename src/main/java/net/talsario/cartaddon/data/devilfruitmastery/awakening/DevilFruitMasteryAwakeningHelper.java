package net.talsario.cartaddon.data.devilfruitmastery.awakening;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.data.devilfruitmastery.DevilFruitMasteryDefinition;
import net.talsario.cartaddon.data.devilfruitmastery.DevilFruitMasteryHelper;
import net.talsario.cartaddon.data.devilfruitmastery.DevilFruitMasteryManager;

import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;

/**
 * Helper class responsible for checking and executing Devil Fruit awakening
 * based on the player's mastery progression.
 * <p>
 * Definitions (via DevilFruitMasteryManager) provide fruit-specific awakening
 * thresholds. If no awakening requirement is defined, awakening is disabled for
 * that fruit entirely.
 */
public final class DevilFruitMasteryAwakeningHelper
{
    /** Utility class constructor. */
    private DevilFruitMasteryAwakeningHelper() {}

    /**
     * Checks whether the player meets all conditions to awaken their Devil Fruit.
     * <p>
     * Conditions:
     * <ul>
     *   <li>The player must have a currently selected Devil Fruit.</li>
     *   <li>The fruit's definition must define an awakening requirement.</li>
     *   <li>The player's mastery must be >= the awakening requirement.</li>
     * </ul>
     *
     * @param player the player to check
     * @return true if the player can awaken, false otherwise
     */
    public static boolean canAwaken(PlayerEntity player)
    {
        // The side and the awakened flag are not checked here, so true can be returned for a
        // player whose fruit is already awakened. awaken and the awakening handlers check those
        // separately.
        if(player == null)
        {
            return false;
        }

        DevilFruitMasteryDefinition definition = getCurrentDefinition(player);

        if(definition == null)
        {
            return false;
        }

        if(!definition.hasAwakeningRequirement())
        {
            return false;
        }

        float mastery = DevilFruitMasteryHelper.getMastery(player);
        float required = definition.getAwakeningRequirement();

        return mastery >= required;
    }

    /**
     * Returns the fruit-specific awakening requirement for the player's current
     * Devil Fruit, or -1 if no definition exists.
     *
     * @param player the player
     * @return mastery required for awakening, or -1 if undefined
     */
    public static float getAwakeningRequirement(PlayerEntity player)
    {
        DevilFruitMasteryDefinition definition = getCurrentDefinition(player);

        if(definition == null)
        {
            // -1 only marks a missing definition. When a definition exists, its value is returned
            // even if hasAwakeningRequirement is false, so callers must test that separately.
            return -1;
        }

        return definition.getAwakeningRequirement();
    }

    /**
     * Returns how much mastery the player needs before awakening is possible.
     * If the fruit has no awakening requirement, returns -1.
     * <p>
     * This is a purely informational helper and does not modify state.
     *
     * @param player the player
     * @return mastery remaining until awakening, or -1 if awakening disabled
     */
    public static float getMasteryUntilAwakening(PlayerEntity player)
    {
        DevilFruitMasteryDefinition definition = getCurrentDefinition(player);

        if(definition == null || !definition.hasAwakeningRequirement())
        {
            return -1;
        }

        float current = DevilFruitMasteryHelper.getMastery(player);
        float required = definition.getAwakeningRequirement();

        // The result is clamped at zero so the -1 sentinel stays distinct. With required 80,
        // mastery 50 gives 30, and mastery 95 gives 0 rather than -15.
        return Math.max(0, required - current);
    }

    /**
     * Retrieves the definition that matches the player's current Devil Fruit,
     * or returns null if:
     * <ul>
     *   <li>The player has no Devil Fruit</li>
     *   <li>The fruit is not set</li>
     *   <li>The definition does not exist</li>
     * </ul>
     *
     * @param player the player
     * @return fruit mastery definition, or null
     */
    @Nullable
    public static DevilFruitMasteryDefinition getCurrentDefinition(PlayerEntity player)
    {
        if(player == null)
        {
            return null;
        }

        IDevilFruit devilFruit = DevilFruitCapability.get(player);

        if(!devilFruit.hasAnyDevilFruit())
        {
            return null;
        }

        // A player with a fruit may still have no fruit id. That case returns null, the same as
        // having no fruit.
        Optional<ResourceLocation> fruitIdOpt = devilFruit.getDevilFruit();

        if(!fruitIdOpt.isPresent())
        {
            return null;
        }

        ResourceLocation fruitId = fruitIdOpt.get();

        // This may still be null when no definition is loaded for this id.
        return DevilFruitMasteryManager.INSTANCE.getDefinition(fruitId);
    }

    /**
     * Executes the actual awakening action for the player.
     * <p>
     * Steps:
     * <ul>
     *   <li>Check server-side</li>
     *   <li>Validate awakening via canAwaken()</li>
     *   <li>Retrieve Devil Fruit capability</li>
     *   <li>Check awakened status</li>
     *   <li>Set awakened fruit flag</li>
     * </ul>
     *
     * @param player the player
     * @return true if successfully awakened, false otherwise
     */
    public static boolean awaken(PlayerEntity player)
    {
        if(player == null)
        {
            return false;
        }

        if(player.field_70170_p.field_72995_K)
        {
            return false;
        }

        // canAwaken runs before the capability checks. Every failure returns false without
        // changing state.
        if(!canAwaken(player))
        {
            return false;
        }

        IDevilFruit devilFruit = DevilFruitCapability.get(player);

        if(!devilFruit.hasAnyDevilFruit())
        {
            return false;
        }

        if(devilFruit.hasAwakenedFruit())
        {
            return false;
        }

        // Apply awakened state
        devilFruit.setAwakenedFruit(true);

        // No ability validation or client sync happens here. Callers that need the client to see
        // the change must send it themselves.
        return true;
    }

}
