/*
 * Defines the quest that unlocks Hiryu Kaen through giveReward once both of its kill objectives
 * are met. One objective counts O Tatsumaki kills and the other counts sword kills on airborne
 * targets. The constructor registers both and installs the completion handler.
 */
package net.talsario.cartaddon.quests.ittoryu;

import java.io.Serializable;
import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.ittoryu.ReworkedHiryuKaenAbility;
import net.talsario.cartaddon.abilities.ittoryu.ReworkedOTatsumakiAbility;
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
 * Last trial of the ittoryu line (ITTORYU_TRIALS). Unlocks Hiryu Kaen.
 */
public class IttoryuTrial05Quest extends Quest
{
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Hiryu Kaen", IttoryuTrial05Quest::new)
			.addRequirements(CartQuests.ITTORYU_TRIAL_04).build();

	private Objective objective01 = new KillEntityObjective("Kill %s enemies using O Tatsumaki", 20, SharedKillChecks.checkAbilitySource(ReworkedOTatsumakiAbility.INSTANCE));
	/**
	 * The two shared checks are joined with and() into the one check this objective uses, and 10
	 * kills are asked for in its text.
	 */
	private Objective objective02 = new KillEntityObjective("Kill %s airborne enemies using a sword", 10, SharedKillChecks.AIRBORNE_ENEMY_CHECK.and(SharedKillChecks.HAS_SWORD));

	public IttoryuTrial05Quest(QuestId id)
	{
		super(id);
		// Objectives are added in this order. Both fields are already set by their initializers,
		// which run right after super(id) returns and before this line.
		this.addObjectives(objective01, objective02);
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(ReworkedHiryuKaenAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
}
