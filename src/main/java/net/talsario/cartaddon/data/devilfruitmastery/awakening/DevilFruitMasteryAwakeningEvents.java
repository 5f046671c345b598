package net.talsario.cartaddon.data.devilfruitmastery.awakening;

import net.minecraft.entity.player.ServerPlayerEntity;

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
public final class DevilFruitMasteryAwakeningEvents
{
	/** Utility class constructor. */
	private DevilFruitMasteryAwakeningEvents() {}

	/**
	 * Attempts to awaken a player's Devil Fruit.
	 * <p>
	 * Conditions for awakening:
	 * <ul>
	 *   <li>Server-side only</li>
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

		// Every check returns silently, so a failed attempt leaves the capability and the client
		// untouched and can simply be retried later.
		if (player.field_70170_p.field_72995_K)
		{
			return;
		}

		IDevilFruit devilFruit = DevilFruitCapability.get(player);

		if (!devilFruit.hasAnyDevilFruit())
		{
			return;
		}

		// Without this guard each later call would repeat the flag write, ability validation and
		// packet send for a fruit that is already awakened.
		if (devilFruit.hasAwakenedFruit())
		{
			return;
		}

		// canAwaken reads the capability again and covers the definition, requirement and mastery
		// checks. No config toggle is read on this path.
		if (!DevilFruitMasteryAwakeningHelper.canAwaken(player))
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
	}

}
