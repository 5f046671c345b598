/*
 * Quest with no prerequisites that unlocks Kokujo O Tatsumaki once the player has made 30 critical
 * sword kills and collected a bottle of rum. giveReward spends that rum: the unlock is granted
 * only after removeQuestItem succeeds in taking one bottle.
 */
package net.talsario.cartaddon.quests.santoryu;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.santoryu.KokujoOTatsumakiAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class SantoryuTrial02Quest extends Quest
{
	
	public SantoryuTrial02Quest(QuestId id)
	{
		super(id);
		this.addObjectives(this.objective01, this.objective02);
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player)
	{
		// If removing one bottle fails, the method returns false and the ability is not added.
		if (!removeQuestItem(player, ModItems.BOTTLE_OF_RUM.get(), 1))
		{
			return false;
		}
		else
		{
			IAbilityData props = AbilityDataCapability.get(player);
			props.addUnlockedAbility(KokujoOTatsumakiAbility.INSTANCE, AbilityUnlock.PROGRESSION);
			return true;
		}
	}
	
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Kokujo O Tatsumaki", SantoryuTrial02Quest::new).build();

	/**
	 * The two checks are joined with and, so a kill counts only when it is a critical hit and also
	 * passes the sword check.
	 */
	private Objective objective01 = new KillEntityObjective("Kill %s enemies with critical hits using Swords", 30, SharedKillChecks.CRITICAL_KILL_CHECK.and(SharedKillChecks.HAS_SWORD));
	/**
	 * No addRequirement links the two objectives. The one bottle collected here is what giveReward
	 * later removes.
	 */
	private Objective objective02 = new ObtainItemObjective("Collect %s rum", 1, () -> ModItems.BOTTLE_OF_RUM.get());

}
