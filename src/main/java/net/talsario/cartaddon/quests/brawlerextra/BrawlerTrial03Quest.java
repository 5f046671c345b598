/*
 * Defines a brawler quest that requires BRAWLER_TRIAL_02 and holds one kill objective; once it
 * completes, the completion event runs giveReward, which unlocks the reworked Genkotsu Meteor in
 * the player's ability data.
 */
package net.talsario.cartaddon.quests.brawlerextra;

import java.io.Serializable;
import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.brawler2.ReworkedGenkotsuMeteorAbility;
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

/**
 * Unlocks Genkotsu Meteor; trial 05 requires this one.
 */
public class BrawlerTrial03Quest extends Quest {
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Genkotsu Meteor", BrawlerTrial03Quest::new)
			.addRequirements(CartQuests.BRAWLER_TRIAL_02).build();

	/**
	 * Counts 15 kills, and a kill counts only when the hand is empty and the source is the
	 * Uppercut ability; an Uppercut kill made while holding an item does not count.
	 */
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Uppercut", 15, SharedKillChecks.HAS_EMPTY_HAND.and(SharedKillChecks.checkAbilitySource(UppercutAbility.INSTANCE)));

	public BrawlerTrial03Quest(QuestId id) {
		super(id);
		this.addObjectives(objective01);
		// The intersection cast makes the reference to giveReward serializable as well as an
		// ICompleting.
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player) {
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(ReworkedGenkotsuMeteorAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		// Returns true on every path, after the single unlock.
		return true;
	}
}
