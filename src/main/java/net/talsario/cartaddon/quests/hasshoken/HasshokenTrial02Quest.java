/*
 * Defines the Elbow Guard trial: a single objective to collect 32 of Items.field_221649_bM, plus a
 * completion handler that takes those items back before unlocking Elbow Guard as a progression
 * ability.
 */
package net.talsario.cartaddon.quests.hasshoken;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.talsario.cartaddon.abilities.hasshoken.ElbowGuardAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;

public class HasshokenTrial02Quest extends Quest
{
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Elbow Guard", HasshokenTrial02Quest::new).build();
	
	private Objective objective01 = new ObtainItemObjective("Collect %s tnt", 32, () -> Items.field_221649_bM);

	public HasshokenTrial02Quest(QuestId id) 
	{
		super(id);
		this.addObjectives(this.objective01);
		
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player) 
	{
		// The item and the count of 32 match objective01. If removeQuestItem returns false, the
		// method returns false and the ability is never added, so the unlock depends on the items
		// being taken first.
		if(!this.removeQuestItem(player, Items.field_221649_bM, 32))
			return false;
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(ElbowGuardAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
	
}
