/*
 * Defines a quest whose single objective counts kills made with the Shi Shishi Sonson ability and
 * whose completion handler unlocks Yakkodori for the player. INSTANCE registers a factory that
 * builds the quest from its id, and the constructor attaches the objective and sets giveReward as
 * the completion event.
 */
package net.talsario.cartaddon.quests.ittoryu;

import java.io.Serializable;
import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.ittoryu.ReworkedShiShishiSonsonAbility;
import net.talsario.cartaddon.abilities.ittoryu.ReworkedYakkodoriAbility;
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
 * Unlocks Yakkodori; trial 03 asks for kills with both Yakkodori and Shi Shishi Sonson.
 */
public class IttoryuTrial02Quest extends Quest
{
	/**
	 * The id lists ITTORYU_TRIAL_01 as a requirement, and IttoryuTrial02Quest::new matches the
	 * single QuestId constructor below.
	 */
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Yakkodori", IttoryuTrial02Quest::new)
			.addRequirements(CartQuests.ITTORYU_TRIAL_01).build();

	private Objective objective01 = new KillEntityObjective("Kill %s enemies using Shi Shishi Sonson", 15, SharedKillChecks.checkAbilitySource(ReworkedShiShishiSonsonAbility.INSTANCE));

	public IttoryuTrial02Quest(QuestId id)
	{
		super(id);
		this.addObjectives(objective01);
		// The intersection cast makes the method reference serializable, which a plain assignment
		// to ICompleting would not.
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(ReworkedYakkodoriAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
}
