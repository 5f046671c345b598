/*
 * Defines a quest requiring 50 Internal Destruction kills, 35 Ryu no Ibuki kills and 50
 * empty-handed critical kills, with Dragons Wrath unlocked as the reward. Objectives are added in
 * the constructor and giveReward is the completion callback. INSTANCE makes trial 06 the single
 * prerequisite.
 */
package net.talsario.cartaddon.quests.ryusoken;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.ryusoken.DragonsWrathAbility;
import net.talsario.cartaddon.abilities.ryusoken.RyuNoIbukiAbility;
import net.talsario.cartaddon.init.CartQuests;
import net.talsario.cartaddon.quests.objectives.CartSharedKillChecks;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class RyusokenTrial08Quest extends Quest 
{
	public RyusokenTrial08Quest(QuestId qid)
	{
		super(qid);
		this.addObjectives(objective01, objective02, objective03);
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}
	
	public boolean giveReward(PlayerEntity player) 
	{
		// Nothing is consumed and the method returns true unconditionally, so meeting the
		// objectives is the whole cost.
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(DragonsWrathAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
	
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Dragons Wrath", RyusokenTrial08Quest::new)
			.addRequirements(CartQuests.RYUSOKEN_TRIAL_06)
			.build();
	
	/**
	 * Matches by damage source alone, without asking whether Ryu no Ibuki is equipped; non-ability
	 * damage fails the instanceof test before the cast is reached.
	 */
	private static final KillEntityObjective.ICheckKill RYU_NO_IBUKI_CHECK = (player, target, source) -> 
		source instanceof AbilityDamageSource && ((AbilityDamageSource)source).getAbilitySource().equals(RyuNoIbukiAbility.INSTANCE);
	
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 50, CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using Ryu no Ibuki", 35, RYU_NO_IBUKI_CHECK);
	/**
	 * A critical hit and an empty hand must both hold, so a critical kill made while holding any
	 * item does not count.
	 */
	private Objective objective03 = new KillEntityObjective("Kill %s enemies using critical hits", 50, SharedKillChecks.CRITICAL_KILL_CHECK.and(SharedKillChecks.HAS_EMPTY_HAND));	
}
