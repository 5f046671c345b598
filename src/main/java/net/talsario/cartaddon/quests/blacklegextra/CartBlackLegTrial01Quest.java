/*
 * Defines a quest with one kick-kill objective and no prerequisite quests; when the quest
 * completes, its completion event calls giveReward, which unlocks two abilities in the player's
 * ability data.
 */
package net.talsario.cartaddon.quests.blacklegextra;

import java.io.Serializable;
import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.blacklegextra.CartConcasseAbility;
import net.talsario.cartaddon.abilities.blacklegextra.CartSkywalkAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

/**
 * First black leg trial, open to every black leg user. Unlocks Concasse and Skywalk, which the
 * later trials ask for.
 */
public class CartBlackLegTrial01Quest extends Quest
{
	/**
	 * INSTANCE is an id, not a quest: the builder keeps the constructor reference as the factory
	 * that creates quest objects with their objectives set up.
	 */
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Concasse & Skywalk", CartBlackLegTrial01Quest::new).build();

	/**
	 * Needs 30 kills, and a kill counts only when SharedKillChecks.IS_KICKING accepts it.
	 */
	private Objective objective01 = new KillEntityObjective("Kill %s enemies by kicking them", 30, SharedKillChecks.IS_KICKING);

	public CartBlackLegTrial01Quest(QuestId id)
	{
		super(id);
		this.addObjectives(objective01);
		// The intersection cast makes the method reference both an ICompleting and Serializable,
		// which a plain method reference would not be.
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(CartConcasseAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		props.addUnlockedAbility(CartSkywalkAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		// Returns true on every path, after both unlocks are made.
		return true;
	}
}
