/*
 * Defines a black leg quest that requires BLACKLEG_TRIAL_04 and holds two objectives, one
 * ability-sourced kill count and one timed kill run; on completion, giveReward unlocks Bien Cuit
 * Grill Shot with progression as the unlock source.
 */
package net.talsario.cartaddon.quests.blacklegextra;

import java.io.Serializable;
import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.blacklegextra.CartBienCuitGrillShotAbility;
import net.talsario.cartaddon.abilities.blacklegextra.CartPartyTableKickCourseAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;
import xyz.pixelatedw.mineminenomi.quests.objectives.TimedKillEntityObjective;

/**
 * Unlocks Bien Cuit Grill Shot; trial 06 (Beouf Burst) requires this one.
 */
public class CartBlackLegTrial05Quest extends Quest
{
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Bien Cuit Grill Shot", CartBlackLegTrial05Quest::new)
			.addRequirements(CartQuests.BLACKLEG_TRIAL_04).build();

	/**
	 * Counts 20 kills that are kicks and come from Party Table Kick Course; both checks must pass
	 * for a kill to count.
	 */
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Party Table Kick Course", 20, SharedKillChecks.IS_KICKING.and(SharedKillChecks.checkAbilitySource(CartPartyTableKickCourseAbility.INSTANCE)));
	/**
	 * The numbers fill the message's placeholders in order, 3 enemies and then 10 seconds, so
	 * three kicking kills are needed within ten seconds; only kills accepted by IS_KICKING take
	 * part.
	 */
	private Objective objective02 = new TimedKillEntityObjective("Kill %s enemies in less than %s seconds by kicking them", 3, 10, SharedKillChecks.IS_KICKING);

	public CartBlackLegTrial05Quest(QuestId id)
	{
		super(id);
		// Both objectives are added to the quest, the ability objective first and the timed one
		// second.
		this.addObjectives(objective01, objective02);
		// The intersection cast makes the giveReward reference serializable as well as an
		// ICompleting.
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(CartBienCuitGrillShotAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
}
