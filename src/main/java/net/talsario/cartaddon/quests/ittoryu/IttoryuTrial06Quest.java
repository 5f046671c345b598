/*
 * Defines the trial quest that unlocks Steel Resolve, with SWORDSMAN_TRIAL_05 listed as its
 * requirement. The constructor registers three sword objectives and binds giveReward as the
 * completion callback. The objectives are critical-hit kills, a timed kill burst and airborne
 * kills, and each one ANDs the HAS_SWORD check with its own condition where it has one.
 */
package net.talsario.cartaddon.quests.ittoryu;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.ittoryu.SteelResolveAbility;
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

public class IttoryuTrial06Quest extends Quest 
{
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Steel Resolve", IttoryuTrial06Quest::new)
			.addRequirements(CartQuests.SWORDSMAN_TRIAL_05).build();
	
	public IttoryuTrial06Quest(QuestId id) 
	{
		super(id);
		this.addObjectives(objective01, objective02, objective03);
		// The intersection cast makes the completion callback serializable as well as an
		// ICompleting.
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}

	/**
	 * Adds Steel Resolve with the PROGRESSION unlock kind and always returns true.
	 */
	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(SteelResolveAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
	
	/**
	 * Needs 30 kills that pass both the critical-hit check and the sword check.
	 */
	private Objective objective01 = new KillEntityObjective("Kill %s enemies with critical hits using a sword", 30, 
			SharedKillChecks.CRITICAL_KILL_CHECK.and(SharedKillChecks.HAS_SWORD));
	
	/**
	 * Going by the description, 5 kills must fall within 20 seconds. That is a larger count and a
	 * wider window than the 3 kills in 5 seconds of IttoryuTrial04Quest.
	 */
	private Objective objective02 = new TimedKillEntityObjective("Kill %s enemies in less than %s seconds using a sword", 5, 20, 
			SharedKillChecks.HAS_SWORD);
	
	/**
	 * Uses the same condition and count as the airborne objective in IttoryuTrial04Quest: 5 kills
	 * that pass both checks.
	 */
	private Objective objective03 = new KillEntityObjective("Kill %s airborne enemies using a sword", 5, 
			SharedKillChecks.AIRBORNE_ENEMY_CHECK.and(SharedKillChecks.HAS_SWORD));
}
