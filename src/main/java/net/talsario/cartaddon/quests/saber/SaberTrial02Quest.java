/*
 * Defines a quest to hit 5 enemies together, land 30 critical sword kills and obtain a sword
 * enchanted past level 1 of the checked enchantment. Completing it unlocks Final Resort. No
 * addRequirement links the three objectives, INSTANCE has no prerequisites, and giveReward takes
 * no items.
 */
package net.talsario.cartaddon.quests.saber;

import java.io.Serializable;
import java.util.function.Predicate;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.abilities.saber.FinalResortAbility;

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
import xyz.pixelatedw.mineminenomi.quests.objectives.TimedHitEntityObjective;

public class SaberTrial02Quest extends Quest 
{
	public SaberTrial02Quest(QuestId qid)
	{
		super(qid);
		this.addObjectives(objective01, objective02, objective03);
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}
	
	public boolean giveReward(PlayerEntity player) 
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(FinalResortAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
	
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Final Resort", SaberTrial02Quest::new)
			.build();

	/**
	 * The value the helper reports for this enchantment and stack must exceed 1, so 2 passes and 1
	 * fails; non-swords are rejected before the helper is called.
	 */
	private static final Predicate<ItemStack> ITEM_WITH_SHARPNESS_2 = (itemStack) -> 
		ItemsHelper.isSword(itemStack) && EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, itemStack) > 1;
	
	private Objective objective01 = new TimedHitEntityObjective("Hit %s enemies at the same time", 5, 5);
	/**
	 * A kill counts only when it is both a critical hit and made with a sword, the two checks
	 * joined with and.
	 */
	private Objective objective02 = new KillEntityObjective("Kill %s enemies with critical hits using a sword", 30, 
			SharedKillChecks.CRITICAL_KILL_CHECK.and(SharedKillChecks.HAS_SWORD));
	private Objective objective03 = new ObtainItemObjective("Obtain a sword with Sharpness II", 1, ITEM_WITH_SHARPNESS_2);

}
