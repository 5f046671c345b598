/*
 * Defines the sixth Black Leg trial quest, which requires the fifth trial and asks for three sets
 * of kills. The constructor registers the objective fields, and completing the quest unlocks Beouf
 * Burst through the player's ability capability.
 */
package net.talsario.cartaddon.quests.blacklegextra;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.blacklegextra.BeoufBurstAbility;
import net.talsario.cartaddon.abilities.blacklegextra.CartConcasseAbility;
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

public class CartBlackLegTrial06Quest extends Quest
{

	public CartBlackLegTrial06Quest(QuestId id)
	{
		super(id);
		
		// The field initializers have already run when this line executes, so all three objectives
		// are set.
		this.addObjectives(this.objective01, this.objective02, this.objective03);
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}
	
	/**
	 * Adds Beouf Burst as a PROGRESSION unlock and always returns true.
	 */
	public boolean giveReward(PlayerEntity player)
    {
    	IAbilityData props = AbilityDataCapability.get(player);
    	props.addUnlockedAbility(BeoufBurstAbility.INSTANCE, AbilityUnlock.PROGRESSION);
    	return true;
    }
	
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Beouf Burst", CartBlackLegTrial06Quest::new).addRequirements(CartQuests.BLACKLEG_TRIAL_05).build();
	
	/**
	 * Uses the addon's own kill check rather than one of the library's SharedKillChecks.
	 */
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Internal Destruction", 50, CartSharedKillChecks.INTERNAL_DESTRUCTION_CHECK);
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using Concasse", 20, SharedKillChecks.IS_KICKING.and(SharedKillChecks.checkAbilitySource(CartConcasseAbility.INSTANCE)));
	/**
	 * A kill counts toward the 40 only if it is both a kick and a critical kill.
	 */
	private Objective objective03 = new KillEntityObjective("Kill %s enemies using Critical Hits", 40, SharedKillChecks.IS_KICKING.and(SharedKillChecks.CRITICAL_KILL_CHECK));
}
