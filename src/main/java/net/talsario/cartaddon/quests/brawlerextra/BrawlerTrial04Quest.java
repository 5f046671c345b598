/*
 * Defines a brawler quest that requires BRAWLER_TRIAL_03 and holds two kill objectives; on
 * completion, giveReward unlocks the reworked Hakai Ho with progression as the unlock source.
 */
package net.talsario.cartaddon.quests.brawlerextra;

import java.io.Serializable;
import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.brawler2.ReworkedGenkotsuMeteorAbility;
import net.talsario.cartaddon.abilities.brawler2.ReworkedHakaiHoAbility;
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
 * Unlocks Hakai Ho, which trial 08 asks to kill with.
 */
public class BrawlerTrial04Quest extends Quest {
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Hakai Ho", BrawlerTrial04Quest::new)
			.addRequirements(CartQuests.BRAWLER_TRIAL_03).build();

	/**
	 * Only the ability source is checked here, with no empty-hand check, so any kill from the
	 * reworked Genkotsu Meteor counts toward the 15.
	 */
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Genkotsu Meteor", 15, SharedKillChecks.checkAbilitySource(ReworkedGenkotsuMeteorAbility.INSTANCE));
	/**
	 * Needs 20 kills that pass both the critical check and the empty-hand check, so a critical hit
	 * made with an item in hand does not count.
	 */
	private Objective objective02 = new KillEntityObjective("Kill %s enemies with critical hits using your fists", 20, SharedKillChecks.CRITICAL_KILL_CHECK.and(SharedKillChecks.HAS_EMPTY_HAND));

	public BrawlerTrial04Quest(QuestId id) {
		super(id);
		// Both objectives are registered on the quest, in this order.
		this.addObjectives(objective01, objective02);
		// The intersection cast makes the method reference serializable as well as an ICompleting.
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player) {
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(ReworkedHakaiHoAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
}
