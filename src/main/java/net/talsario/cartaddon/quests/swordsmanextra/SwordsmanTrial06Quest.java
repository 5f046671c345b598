/*
 * Defines a sword trial quest that unlocks Steel Resolve once three sword kill objectives are met.
 * The static builder makes the quest available only after trial 05. The constructor registers the
 * three objective fields and sets giveReward as the completion callback, which grants the ability
 * as a progression unlock.
 */
package net.talsario.cartaddon.quests.swordsmanextra;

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

public class SwordsmanTrial06Quest extends Quest 
{
	/**
	 * The builder pairs the title with the constructor reference, so the quest system builds
	 * instances through SwordsmanTrial06Quest(QuestId).
	 */
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Steel Resolve", SwordsmanTrial06Quest::new)
			.addRequirements(CartQuests.SWORDSMAN_TRIAL_05)
			.build();
	
	public SwordsmanTrial06Quest(QuestId id) 
	{
		super(id);
		
		// Instance field initializers run right after super(id) returns, so the objectives
		// declared below are already built and non-null here.
		this.addObjectives(this.objective01, this.objective02, this.objective03);
		// The intersection cast makes the method reference implement Serializable as well as
		// ICompleting.
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player) 
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(SteelResolveAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
	
	/**
	 * and() joins the checks, so a kill counts only when it is both a critical hit and made with a
	 * sword; 30 such kills are needed.
	 */
	private Objective objective01 = new KillEntityObjective("Kill %s enemies with critical hits using a sword", 30, SharedKillChecks.CRITICAL_KILL_CHECK.and(SharedKillChecks.HAS_SWORD));
	/**
	 * Needs 5 sword kills within a 20 second window.
	 */
	private Objective objective02 = new TimedKillEntityObjective("Kill %s enemies in less than %s seconds using a sword", 5, 20, SharedKillChecks.HAS_SWORD);
	private Objective objective03 = new KillEntityObjective("Kill %s airborne enemies using a sword", 5, SharedKillChecks.AIRBORNE_ENEMY_CHECK.and(SharedKillChecks.HAS_SWORD));
}
