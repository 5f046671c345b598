/*
 * Defines the second sniper quest, gated on SNIPER_TRIAL_01: gather gunpowder and make kills whose
 * source is Tetsu Boshi, which the first trial unlocks. Finishing runs giveReward, which adds Hi
 * no Tori Boshi to the player's unlocked abilities. The constructor adds both objectives after
 * super(id) and then sets the completion handler.
 */
package net.talsario.cartaddon.quests.sniperextra;

import java.io.Serializable;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.talsario.cartaddon.abilities.sniperextra.ReworkedHiNoToriBoshiAbility;
import net.talsario.cartaddon.abilities.sniperextra.ReworkedTetsuBoshiAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

/**
 * Unlocks Hi no Tori Boshi; trial 03 requires this one.
 */
public class SniperTrial02Quest extends Quest
{
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Hi no Tori Boshi", SniperTrial02Quest::new)
			.addRequirements(CartQuests.SNIPER_TRIAL_01).build();

	private Objective objective01 = new ObtainItemObjective("Collect %s gunpowder", 16, () -> Items.field_151016_H);
	/**
	 * The check is built from ReworkedTetsuBoshiAbility.INSTANCE, the same instance that
	 * SniperTrial01Quest's giveReward unlocks.
	 */
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using Tetsu Boshi", 15, SharedKillChecks.checkAbilitySource(ReworkedTetsuBoshiAbility.INSTANCE));

	public SniperTrial02Quest(QuestId id)
	{
		super(id);
		this.addObjectives(objective01, objective02);
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(ReworkedHiNoToriBoshiAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		// Returns true on every call, and nothing here checks whether the ability was already
		// unlocked.
		return true;
	}
}
