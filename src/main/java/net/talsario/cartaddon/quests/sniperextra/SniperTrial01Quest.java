/*
 * Defines the opening sniper quest: collect arrows and kill while holding a bow in the main hand,
 * then giveReward unlocks two abilities at once. The QuestId has no requirements, so no other
 * quest has to be finished first. The constructor registers the objectives, and completion runs
 * giveReward through onCompleteEvent.
 */
package net.talsario.cartaddon.quests.sniperextra;

import java.io.Serializable;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.talsario.cartaddon.abilities.sniperextra.ReworkedKemuriBoshiAbility;
import net.talsario.cartaddon.abilities.sniperextra.ReworkedTetsuBoshiAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;

/**
 * First sniper trial. Unlocks Kemuri Boshi and Tetsu Boshi.
 */
public class SniperTrial01Quest extends Quest
{
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Kemuri Boshi & Tetsu Boshi", SniperTrial01Quest::new).build();

	/**
	 * A kill counts when the killer holds a bow in the main hand.
	 */
	private static final KillEntityObjective.ICheckKill BOW_CHECK = (player, target, source) -> ItemsHelper.isBow(player.func_184614_ca());

	/**
	 * The item is passed as a supplier rather than a value, so the Items field is read only when
	 * the objective asks for it; 20 is the amount asked for.
	 */
	private Objective objective01 = new ObtainItemObjective("Collect %s arrows", 20, () -> Items.field_151032_g);
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using a bow", 15, BOW_CHECK);

	public SniperTrial01Quest(QuestId id)
	{
		super(id);
		this.addObjectives(objective01, objective02);
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(ReworkedKemuriBoshiAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		// Both unlocks go through the same IAbilityData instance, each tagged PROGRESSION, and the
		// method returns true whatever either call does.
		props.addUnlockedAbility(ReworkedTetsuBoshiAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
}
