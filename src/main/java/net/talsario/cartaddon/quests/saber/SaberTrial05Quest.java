/*
 * Defines a single timed objective of sword kills that, once met, unlocks Wild Fury with nothing
 * taken in return. INSTANCE requires saber trials 03 and 04.
 */
package net.talsario.cartaddon.quests.saber;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.saber.WildFuryAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;
import xyz.pixelatedw.mineminenomi.quests.objectives.TimedKillEntityObjective;

public class SaberTrial05Quest extends Quest 
{
	public SaberTrial05Quest(QuestId qid)
	{
		super(qid);
		this.addObjectives(objective01);
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}
	
	public boolean giveReward(PlayerEntity player) 
	{
		IAbilityData props = AbilityDataCapability.get(player);
		// Returns true unconditionally, since no items are removed.
		props.addUnlockedAbility(WildFuryAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
	
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Wild Fury", SaberTrial05Quest::new)
			.addRequirements(CartQuests.SABER_TRIAL_03, CartQuests.SABER_TRIAL_04)
			.build();
	
	/**
	 * The description holds two placeholders, and the arguments 3 and 7 follow in that same order;
	 * HAS_SWORD limits which kills count.
	 */
	private Objective objective01 = new TimedKillEntityObjective("Kill %s enemies in less than %s seconds", 3, 7, SharedKillChecks.HAS_SWORD);
}
