/*
 * Defines the first brawler trial: one objective of 30 empty-handed kills, rewarded with both
 * Reworked Spinning Brawl and Heroic Tackle as progression unlocks. Its INSTANCE id lists no
 * prerequisite quests, so this trial can be taken without finishing any other.
 */
package net.talsario.cartaddon.quests.brawlerextra;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.brawler2.HeroicTackleAbility;
import net.talsario.cartaddon.abilities.brawler2.ReworkedSpinningBrawlAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class BrawlerTrial01Quest extends Quest {

	public BrawlerTrial01Quest(QuestId id) {
		super(id);
		
		// objective01 gets its value from its field initializer before the constructor body runs,
		// so it is non-null here.
		this.addObjectives(objective01);
		
		// Completion calls giveReward; the cast keeps the reference serializable.
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}
	
	public boolean giveReward(PlayerEntity player) {
		IAbilityData props = AbilityDataCapability.get(player);
		
		// Both abilities are granted in one call to giveReward, and the method then returns true.
		props.addUnlockedAbility(ReworkedSpinningBrawlAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		props.addUnlockedAbility(HeroicTackleAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		
		return true;
	}
	
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Spinning Brawl & Heroic Tackle", BrawlerTrial01Quest::new).build();

	private Objective objective01 = new KillEntityObjective("Kill %s enemies using your fists", 30, SharedKillChecks.HAS_EMPTY_HAND);
	
}
