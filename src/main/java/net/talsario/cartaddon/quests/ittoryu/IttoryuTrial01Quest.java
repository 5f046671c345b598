/*
 * Defines an ittoryu quest with no prerequisite quests and two sword-kill objectives; when it
 * completes, the completion event runs giveReward, which unlocks the reworked Shi Shishi Sonson in
 * the player's ability data.
 */
package net.talsario.cartaddon.quests.ittoryu;

import java.io.Serializable;
import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.ittoryu.ReworkedShiShishiSonsonAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;
import xyz.pixelatedw.mineminenomi.quests.objectives.TimedKillEntityObjective;

/**
 * First ittoryu trial, open to every swordsman. Unlocks Shi Shishi Sonson.
 */
public class IttoryuTrial01Quest extends Quest
{
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Shi Shishi Sonson", IttoryuTrial01Quest::new).build();

	/**
	 * Counts 30 kills, each of which must pass SharedKillChecks.HAS_SWORD.
	 */
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using a sword", 30, SharedKillChecks.HAS_SWORD);
	/**
	 * The numbers fill the message's placeholders in order, 3 enemies and then 10 seconds, so
	 * three sword kills are needed within ten seconds.
	 */
	private Objective objective02 = new TimedKillEntityObjective("Kill %s enemies in less than %s seconds using a sword", 3, 10, SharedKillChecks.HAS_SWORD);

	public IttoryuTrial01Quest(QuestId id)
	{
		super(id);
		// Both objectives go onto the quest, the plain kill count first and the timed one second.
		this.addObjectives(objective01, objective02);
		// The intersection cast makes the reference serializable as well as an ICompleting.
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(ReworkedShiShishiSonsonAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		// Returns true on every path, once the ability is unlocked.
		return true;
	}
}
