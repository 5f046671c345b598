/*
 * Quest with no prerequisites that unlocks Oni Giri as a progression unlock. The player first
 * obtains three swords and then kills 15 enemies with a sword, and the kill objective is gated on
 * the item objective.
 */
package net.talsario.cartaddon.quests.santoryu;

import java.io.Serializable;
import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.abilities.santoryu.OniGiriAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class SantoryuTrial01Quest extends Quest
{
	
	public SantoryuTrial01Quest(QuestId id)
	{
		super(id);
		this.addObjectives(this.objective01, this.objective02);
		// giveReward always returns true, so completion has no extra cost.
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(OniGiriAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
	
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Oni Giri", SantoryuTrial01Quest::new).build();

	/**
	 * Any stack that ItemsHelper.isSword accepts counts toward the item objective.
	 */
	private static final Predicate<ItemStack> ITEM = (item) -> ItemsHelper.isSword(item);
	
	/**
	 * The count 3 is also written literally into the text, unlike the %s texts elsewhere, so both
	 * must change together.
	 */
	private Objective objective01 = new ObtainItemObjective("Obtain 3 Swords", 3, ITEM);
	/**
	 * this.objective01 is qualified, so reordering these fields would still compile but would pass
	 * null.
	 */
	private Objective objective02 = new KillEntityObjective("Kill %s enemies with Swords", 15, SharedKillChecks.HAS_SWORD).addRequirement(this.objective01);

}
