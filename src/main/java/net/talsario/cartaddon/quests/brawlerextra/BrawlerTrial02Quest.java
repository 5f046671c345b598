/*
 * Defines the second brawler trial, which needs the first trial finished. It asks for 20 kills
 * that are both empty-handed and from Heroic Tackle, and its reward is the Uppercut ability.
 */
package net.talsario.cartaddon.quests.brawlerextra;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.brawler2.HeroicTackleAbility;
import net.talsario.cartaddon.abilities.brawler2.UppercutAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class BrawlerTrial02Quest extends Quest {
	
	public BrawlerTrial02Quest(QuestId id) {
		super(id);
		
		this.addObjectives(objective01);
		
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}
	
	public boolean startArena(PlayerEntity player) {
		return true;
	}
	
	/**
	 * Adds Uppercut to the player's unlocked abilities with the PROGRESSION unlock type and always
	 * reports true.
	 */
	public boolean giveReward(PlayerEntity player) {
		IAbilityData props = AbilityDataCapability.get(player);
		
		props.addUnlockedAbility(UppercutAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		
		return true;
	}
	
	/**
	 * The requirement on BRAWLER_TRIAL_01 links this quest to the first trial in the chain.
	 */
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Uppercut", BrawlerTrial02Quest::new)
			.addRequirements(CartQuests.BRAWLER_TRIAL_01).build();
	
	/**
	 * The two checks are joined with and. A Heroic Tackle kill made while holding an item does not
	 * count, and neither does an empty-handed kill from another source.
	 */
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Heroic Tackle", 20, SharedKillChecks.HAS_EMPTY_HAND
			.and(SharedKillChecks.checkAbilitySource(HeroicTackleAbility.INSTANCE)));
	
}
