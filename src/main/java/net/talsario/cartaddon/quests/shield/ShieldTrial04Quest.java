/*
 * Defines the fourth shield trial, gated on SHIELD_03, which unlocks Shield Spin. Both objectives
 * are kill objectives filtered through HAS_SHIELD. One is timed; the other joins the library's
 * airborne-enemy check to HAS_SHIELD through and(). The constructor registers both and hooks
 * giveReward, which grants the ability as a progression unlock.
 */
package net.talsario.cartaddon.quests.shield;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.shield.ShieldSpinAbility;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.quests.objectives.CartSharedKillChecks;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;
import xyz.pixelatedw.mineminenomi.quests.objectives.TimedKillEntityObjective;

public class ShieldTrial04Quest extends Quest
{

	/**
	 * Lists CartQuests.SHIELD_03 as a prerequisite quest id, so this trial depends on that quest
	 * being met first.
	 */
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Shield Spin", ShieldTrial04Quest::new).addRequirements(CartQuests.SHIELD_03).build();
	
	/**
	 * Needs 3 kills within a 5 second window that pass HAS_SHIELD. Neither objective requires the
	 * other, so both progress in parallel.
	 */
	private Objective objective01 = new TimedKillEntityObjective("Kill %s enemies in less than %s seconds using a shield", 3, 5, CartSharedKillChecks.HAS_SHIELD);
	/**
	 * A kill counts only when both the airborne check and HAS_SHIELD pass for the same kill.
	 */
	private Objective objective02 = new KillEntityObjective("Kill %s airborne enemies using a shield", 5, SharedKillChecks.AIRBORNE_ENEMY_CHECK.and(CartSharedKillChecks.HAS_SHIELD));

	
	public ShieldTrial04Quest(QuestId id)
	{
		super(id);
		this.addObjectives(objective01, objective02);
		// The method reference binds to this instance, so completing this quest calls this
		// object's giveReward with the completing player.
		this.onCompleteEvent = this::giveReward;
	}
	
	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(ShieldSpinAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		// Always true: no items are consumed here, so nothing can cause the reward to be refused.
		return true;
	}
	
}
