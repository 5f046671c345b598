/*
 * Defines the second shield trial, gated on SHIELD_01, with a single timed survival objective.
 * When the quest completes, giveReward adds Sun Shield to the player's unlocked abilities as a
 * progression unlock and reports success.
 */
package net.talsario.cartaddon.quests.shield;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.shield.SunShieldAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.TimedSurvivalObjective;

public class ShieldTrial02Quest extends Quest
{

	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Sun Shield", ShieldTrial02Quest::new).addRequirements(CartQuests.SHIELD_01).build();
	
	private Objective objective03 = new TimedSurvivalObjective("Survive for %s seconds without getting hit", 3000);
	
	public ShieldTrial02Quest(QuestId id)
	{
		super(id);
		this.addObjectives(objective03);
		this.onCompleteEvent = this::giveReward;
	}
	
	public boolean giveReward(PlayerEntity player) 
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(SunShieldAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		// Always true; unlike the first trial, no items are taken back here, so nothing can refuse
		// the reward.
		return true;
	}
	
}
