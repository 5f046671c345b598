/*
 * Defines the trial quest that unlocks reworked O Tatsumaki, with ITTORYU_TRIAL_03 listed as its
 * requirement. The constructor registers two sword-based objectives, a timed kill burst and
 * airborne kills, and binds giveReward as the completion callback.
 */
package net.talsario.cartaddon.quests.ittoryu;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.ittoryu.ReworkedOTatsumakiAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;
import xyz.pixelatedw.mineminenomi.quests.objectives.TimedKillEntityObjective;

public class IttoryuTrial04Quest extends Quest
{
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: O Tatsumaki", IttoryuTrial04Quest::new)
			.addRequirements(CartQuests.ITTORYU_TRIAL_03).build();
	
	public IttoryuTrial04Quest(QuestId id)
	{
		super(id);
		this.addObjectives(objective01, objective02);
		// The intersection cast lets the giveReward reference serve as a serializable ICompleting.
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}

	/**
	 * Adds reworked O Tatsumaki with the PROGRESSION unlock kind and always returns true.
	 */
	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(ReworkedOTatsumakiAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}

	/**
	 * Going by the description, 3 is the kill count and 5 the seconds allowed, and only kills that
	 * pass HAS_SWORD count.
	 */
	private Objective objective01 = new TimedKillEntityObjective("Kill %s enemies in less than %s seconds using a sword", 3, 5, SharedKillChecks.HAS_SWORD);
	/**
	 * Needs 5 kills, and each one must pass both the airborne and the sword check.
	 */
	private Objective objective02 = new KillEntityObjective("Kill %s airborne enemies using a sword", 5, 
			SharedKillChecks.AIRBORNE_ENEMY_CHECK.and(SharedKillChecks.HAS_SWORD));
}
