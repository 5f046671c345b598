/*
 * Defines the second black leg quest: it requires BLACKLEG_TRIAL_01, sets a single kill objective
 * and, through giveReward run as the completion event, unlocks one ability with progression as the
 * unlock source.
 */
package net.talsario.cartaddon.quests.blacklegextra;

import java.io.Serializable;
import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.blacklegextra.CartConcasseAbility;
import net.talsario.cartaddon.abilities.blacklegextra.CartExtraHachisAbility;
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
 * Unlocks Extra Hachis, which trial 03 asks to hit several enemies with.
 */
public class CartBlackLegTrial02Quest extends Quest
{
	/**
	 * The prerequisite is the id held in CartQuests, so the chain of trials is set by these
	 * references rather than by the class names.
	 */
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Extra Hachis", CartBlackLegTrial02Quest::new)
			.addRequirements(CartQuests.BLACKLEG_TRIAL_01).build();

	/**
	 * A kill counts only when both checks pass, the kill was a kick and its source is the Concasse
	 * ability; 10 such kills are needed, and a Concasse kill that IS_KICKING rejects does not
	 * count.
	 */
	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Concasse", 10, SharedKillChecks.IS_KICKING.and(SharedKillChecks.checkAbilitySource(CartConcasseAbility.INSTANCE)));

	public CartBlackLegTrial02Quest(QuestId id)
	{
		super(id);
		this.addObjectives(objective01);
		// The intersection cast makes the reference serializable as well as an ICompleting.
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(CartExtraHachisAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
}
