/*
 * Defines the fifth brawler trial, which needs the third trial finished. Its one timed kill
 * objective accepts kills that pass HAS_BRALWER_HAND_CHECK, and finishing it unlocks Fists of Love
 * Barrage.
 */
package net.talsario.cartaddon.quests.brawlerextra;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.brawler2.FistsOfLoveBarrageAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;
import xyz.pixelatedw.mineminenomi.quests.objectives.TimedKillEntityObjective;

public class BrawlerTrial05Quest extends Quest {

	public BrawlerTrial05Quest(QuestId id) {
		super(id);
		
		this.addObjectives(objective01);
		
		// Completion runs giveReward through a serializable ICompleting reference.
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}
	
	public boolean giveReward(PlayerEntity player) {
		IAbilityData props = AbilityDataCapability.get(player);
		
		// Only one ability is granted here, with the PROGRESSION unlock type.
		props.addUnlockedAbility(FistsOfLoveBarrageAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		
		return true;
	}
	
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Fists of Love Barrage", BrawlerTrial05Quest::new)
			.addRequirements(CartQuests.BRAWLER_TRIAL_03).build();
	
	/**
	 * The description has two %s slots, and the numbers 3 and 7 are passed with it.
	 * TimedKillEntityObjective decides which number fills which slot.
	 */
	private Objective objective01 = new TimedKillEntityObjective("Kill %s enemies in less than %s seconds", 3, 7, SharedKillChecks.HAS_BRALWER_HAND_CHECK);
	
}
