package net.talsario.cartaddon.data.devilfruitmastery.awakening;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.talsario.cartaddon.config.DevilFruitMasteryConfig;
import net.talsario.cartaddon.data.devilfruitmastery.DevilFruitMasteryDefinition;
import net.talsario.cartaddon.data.devilfruitmastery.DevilFruitMasteryHelper;
import net.talsario.cartaddon.data.devilfruitmastery.DevilFruitMasteryManager;

import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;
import xyz.pixelatedw.mineminenomi.events.abilities.AbilityValidationEvents;
import xyz.pixelatedw.mineminenomi.packets.server.SSyncDevilFruitPacket;
import xyz.pixelatedw.mineminenomi.wypi.WyNetwork;

/**
 * Handles awakening checks based on the player's current
 * Devil Fruit mastery progression.
 * <p>
 * The logic is strictly based on definition-driven awakening.
 */
public final class DevilFruitMasteryAwakeningHandler
{
    private DevilFruitMasteryAwakeningHandler() {}

    /**
     * Attempts to awaken a player's Devil Fruit.
     * <p>
     * Conditions for awakening:
     * <ul>
     *   <li>Server-side only</li>
     *   <li>Mastery system must be enabled</li>
     *   <li>Mastery awakening system must be enabled</li>
     *   <li>Player has a Devil Fruit</li>
     *   <li>Fruit not already awakened</li>
     *   <li>Definition exists for current fruit</li>
     *   <li>Definition defines an awakening requirement</li>
     *   <li>Player's mastery meets or exceeds the requirement</li>
     * </ul>
     *
     * If all checks pass, the fruit is switched to awakened mode,
     * passive/awakened abilities are validated, and state is synced to the client.
     *
     * @param player the player to check
     */
    public static void checkAwakening(ServerPlayerEntity player)
    {
        if (player == null)
        {
            return;
        }

        if (player.field_70170_p.field_72995_K)
        {
            return;
        }

        // Both toggles are read before the capability is touched, so turning either off stops
        // awakening here with no per-player lookup.
        if (!DevilFruitMasteryConfig.INSTANCE.isMasterySystemEnabled())
        {
            return;
        }

        if (!DevilFruitMasteryConfig.INSTANCE.isMasteryAwakeningEnabled())
        {
            return;
        }

        IDevilFruit devilFruit = DevilFruitCapability.get(player);

        if (!devilFruit.hasAnyDevilFruit())
        {
            return;
        }

        if (devilFruit.hasAwakenedFruit())
        {
            return;
        }

        // A missing fruit id is treated like having no fruit, and the call ends with no change.
        ResourceLocation fruitId = devilFruit.getDevilFruit().orElse(null);

        if (fruitId == null)
        {
            return;
        }

        DevilFruitMasteryDefinition definition =
                DevilFruitMasteryManager.INSTANCE.getDefinition(fruitId);

        if (definition == null)
        {
            return;
        }

        if (!definition.hasAwakeningRequirement())
        {
            return;
        }

        float mastery = DevilFruitMasteryHelper.getMastery(player);
        float required = definition.getAwakeningRequirement();

        // Equality awakens. With a requirement of 75 and mastery of 75, the check passes.
        if (mastery < required)
        {
            return;
        }

        // Execute awakening (field update)
        devilFruit.setAwakenedFruit(true);

        // Trigger passive / awakened ability eligibility
        AbilityValidationEvents.checkForPossibleFruitAbilities(player);

        // Sync to client
        WyNetwork.sendTo(
                new SSyncDevilFruitPacket(player.func_145782_y(), devilFruit),
                player
        );

        // This is printed only after the flag, ability validation and sync have all run, so a
        // logged line means the awakening went through.
        System.out.println(
                "[DF MASTERY] " + player.func_200200_C_().getString()
                        + " awakened " + fruitId
                        + " at mastery " + mastery
        );
    }

}
