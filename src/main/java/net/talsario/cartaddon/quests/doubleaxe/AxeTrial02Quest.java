/*
 * Defines the second axe trial, which needs no earlier quest. The player must make 25 critical
 * kills that also pass the axe check and collect 10 of an item. On completion the quest takes
 * those 10 items back and unlocks Reversal.
 */
package net.talsario.cartaddon.quests.doubleaxe;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.talsario.cartaddon.abilities.axestyle.ReversalAbility;
import net.talsario.cartaddon.quests.objectives.CartSharedKillChecks;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class AxeTrial02Quest extends Quest
{
	public AxeTrial02Quest(QuestId questId) 
	{
		super(questId);

		this.addObjectives(this.objective01, this.objective02);

		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player)
	{
		// Removal comes before the unlock, so the ability is granted only when the 10 items were
		// actually taken; on failure the method returns false and unlocks nothing. The item and
		// count match objective02.
		if (!removeQuestItem(player, Items.field_151042_j, 10))
			return false;
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(ReversalAbility.INSTANCE, AbilityUnlock.PROGRESSION);

		return true;
	}

	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Reversal", AxeTrial02Quest::new).build();

	/**
	 * A kill counts only when both the critical-kill check and the axe check, joined with and(),
	 * accept it.
	 */
	private Objective objective01 = new KillEntityObjective("Kill %s enemies with critical hits using Axes", 25, SharedKillChecks.CRITICAL_KILL_CHECK.and(CartSharedKillChecks.HAS_AXE));
	private Objective objective02 = new ObtainItemObjective("Collect %s iron ingots", 10, () -> Items.field_151042_j);
}
