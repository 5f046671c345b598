/*
 * Defines the entry trial of the saber line. The player must obtain a sword whose damage exceeds
 * 7, then collect 2 keys and make 20 sword kills. The keys are removed to unlock Spider Lily
 * Slice. INSTANCE lists no prerequisites, and the constructor registers the three objectives
 * before wiring giveReward as the completion callback.
 */
package net.talsario.cartaddon.quests.saber;

import java.io.Serializable;
import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.abilities.saber.SpiderLilySliceAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModItems;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class SaberTrial01Quest extends Quest 
{
	public SaberTrial01Quest(QuestId qid)
	{
		super(qid);
		this.addObjectives(objective01, objective02, objective03);
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}
	
	public boolean giveReward(PlayerEntity player) 
	{
		// The 2 keys match objective02's count; if removal reports failure, false is returned and
		// the ability stays locked.
		if (!this.removeQuestItem(player, ModItems.KEY.get(), 2)) return false;
		
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(SpiderLilySliceAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
	
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Spider Lily Slice", SaberTrial01Quest::new)
			.build();
	
	/**
	 * The comparison is strictly greater than 7, so a sword at exactly 7.0 damage fails and one at
	 * 7.5 passes; non-swords fail before damage is read.
	 */
	private static final Predicate<ItemStack> ITEM_OVER_7_DAMAGE = (itemStack) -> ItemsHelper.isSword(itemStack) && ItemsHelper.getItemDamage(itemStack) > 7F;
	private Objective objective01 = new ObtainItemObjective("Obtain a sword with over 7 damage", 1, ITEM_OVER_7_DAMAGE);
	/**
	 * Both later objectives are gated on objective01 through addRequirement.
	 */
	private Objective objective02 = new ObtainItemObjective("Collect %s keys", 2, () -> ModItems.KEY.get()).addRequirement(objective01);
	private Objective objective03 = new KillEntityObjective("Kill %s enemies using a sword", 20, SharedKillChecks.HAS_SWORD).addRequirement(objective01);
	
}
