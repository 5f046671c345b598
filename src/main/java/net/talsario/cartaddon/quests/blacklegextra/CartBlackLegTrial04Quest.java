/*
 * Defines a black leg quest that requires BLACKLEG_TRIAL_03 and carries two kill objectives, one
 * tied to an ability source and one to critical kicks; when it completes, giveReward unlocks
 * Diable Jambe in the player's ability data.
 */
package net.talsario.cartaddon.quests.blacklegextra;

import java.io.Serializable;
import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.blacklegextra.CartAntiMannerKickCourseAbility;
import net.talsario.cartaddon.abilities.blacklegextra.CartDiableJambeAbility;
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
 * Unlocks Diable Jambe once the courses of trial 03 are in use.
 */
public class CartBlackLegTrial04Quest extends Quest
{
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Diable Jambe", CartBlackLegTrial04Quest::new)
			.addRequirements(CartQuests.BLACKLEG_TRIAL_03).build();

	/**
	 * Each objective keeps its own count: 15 kicking kills sourced from Anti Manner Kick Course
	 * here, and 20 kicking kills that also pass CRITICAL_KILL_CHECK below.
	 */
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Anti Manner Kick Course", 15, SharedKillChecks.IS_KICKING.and(SharedKillChecks.checkAbilitySource(CartAntiMannerKickCourseAbility.INSTANCE)));
	/**
	 * Both checks are joined with and, so a critical kill made without kicking, or a kick that is
	 * not critical, does not advance this count.
	 */
	private Objective objective02 = new KillEntityObjective("Kill %s enemies with critical kicks", 20, SharedKillChecks.IS_KICKING.and(SharedKillChecks.CRITICAL_KILL_CHECK));

	public CartBlackLegTrial04Quest(QuestId id)
	{
		super(id);
		// Both objectives are registered on the quest in this order, so the ability objective is
		// listed first.
		this.addObjectives(objective01, objective02);
		// The intersection cast gives a serializable ICompleting that points at giveReward.
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(CartDiableJambeAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
}
