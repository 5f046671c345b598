/*
 * Defines a quest to collect 24 of one item and then 12 of another, removing both amounts to
 * unlock Circle Parry. INSTANCE requires saber trials 01 and 02.
 */
package net.talsario.cartaddon.quests.saber;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.talsario.cartaddon.abilities.saber.CircleParryAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;

public class SaberTrial04Quest extends Quest 
{
	public SaberTrial04Quest(QuestId qid)
	{
		super(qid);
		this.addObjectives(objective01, objective02);
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}
	
	public boolean giveReward(PlayerEntity player) 
	{
		// Removals run in objective order with the same counts as objective01 and objective02. The
		// second removal is attempted only after the first succeeds, and a failure on either
		// returns false before the unlock.
		if (!this.removeQuestItem(player, Items.field_151121_aF, 24)) return false;
		if (!this.removeQuestItem(player, Items.field_151043_k, 12)) return false;
		
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(CircleParryAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
	
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Circle Parry", SaberTrial04Quest::new)
			.addRequirements(CartQuests.SABER_TRIAL_01, CartQuests.SABER_TRIAL_02)
			.build();

	private Objective objective01 = new ObtainItemObjective("Collect %s paper", 24, () -> Items.field_151121_aF);
	/**
	 * Gated on objective01 via addRequirement, the same order in which the reward removes the
	 * items.
	 */
	private Objective objective02 = new ObtainItemObjective("Collect %s gold", 12, () -> Items.field_151043_k).addRequirement(objective01);
}
