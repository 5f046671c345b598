/*
 * Defines the seventh brawler trial, which needs the sixth trial finished, with three kill
 * objectives whose completion unlocks Blue Hole. It uses the same Internal Destruction check as
 * the eighth bludgeon trial, along with library checks for Heroic Tackle and for critical hits.
 */
package net.talsario.cartaddon.quests.brawlerextra;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.brawler2.BlueHoleAbility;
import net.talsario.cartaddon.abilities.brawler2.HeroicTackleAbility;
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

public class BrawlerTrial07Quest extends Quest {
	
	public BrawlerTrial07Quest(QuestId id) {
		super(id);
		
		// The objectives are passed in this order to addObjectives, and the completion handler is
		// set after them.
		this.addObjectives(objective01, objective02, objective03);
		
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}
	
	/**
	 * Blue Hole is the only unlock, and the method returns true.
	 */
	public boolean giveReward(PlayerEntity player) {
		IAbilityData props = AbilityDataCapability.get(player);
		
		props.addUnlockedAbility(BlueHoleAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		
		return true;
	}
	
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Blue Hole", BrawlerTrial07Quest::new)
			.addRequirements(CartQuests.BRAWLER_TRIAL_06).build();
	
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 50, CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
	/**
	 * Uses the same combined empty-hand and Heroic Tackle check as the second trial, but the
	 * target rises from 20 kills to 60.
	 */
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using Heroic Tackle", 60, SharedKillChecks.HAS_EMPTY_HAND
			.and(SharedKillChecks.checkAbilitySource(HeroicTackleAbility.INSTANCE)));
	/**
	 * A kill counts only when it is a critical hit and the player's hand is empty.
	 */
	private Objective objective03 = new KillEntityObjective("Kill %s enemies using critical hits", 50, SharedKillChecks.CRITICAL_KILL_CHECK.and(SharedKillChecks.HAS_EMPTY_HAND));
}
