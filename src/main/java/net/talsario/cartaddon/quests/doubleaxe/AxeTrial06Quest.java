/*
 * Defines the sixth axe trial, which requires AXE_TRIAL_05. The player must collect 3 Axe dials
 * and 25 of an item, and must also complete a timed survival objective. On completion the quest
 * takes the 25 items back and unlocks Mountain Eater. Progress comes from the three instance
 * fields registered in the constructor.
 */
package net.talsario.cartaddon.quests.doubleaxe;

import java.io.Serializable;
import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.talsario.cartaddon.abilities.axestyle.MountainEaterAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.init.ModBlocks;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.TimedSurvivalObjective;

public class AxeTrial06Quest extends Quest
{
	public AxeTrial06Quest(QuestId questId)
	{
		super(questId);
		
		this.addObjectives(this.objective01, this.objective02, this.objective03);
		
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}
	
	public boolean giveReward(PlayerEntity player)
	{
		// The 25 items are removed first; if that fails the method returns false before any
		// unlock. The item and count are the same ones objective02 asks for.
		if (!removeQuestItem(player, Items.field_151078_bh, 25)) 
			return false;	
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(MountainEaterAbility.INSTANCE, AbilityUnlock.PROGRESSION);

		return true;
	}
	
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Mountain Eater", AxeTrial06Quest::new).addRequirements(CartQuests.AXE_TRIAL_05).build();

	/**
	 * This is an identity comparison: a stack passes only when its func_77973_b() result is the
	 * very object that AXE_DIAL's func_199767_j() returns.
	 */
	private static final Predicate<ItemStack> AXE_DIAL_CHECK = itemStack -> itemStack.func_77973_b() == ModBlocks.AXE_DIAL.get().func_199767_j();

	private Objective objective01 = new ObtainItemObjective("Collect %s Axe dials", 3, AXE_DIAL_CHECK);
	private Objective objective02 = new ObtainItemObjective("Collect %s rotten flesh", 25, () -> Items.field_151078_bh);
    /**
     * The value passed is 60 * 40 = 2400, and changing either factor scales the required duration
     * in whatever unit the objective counts.
     */
    private Objective objective03 = new TimedSurvivalObjective("Survive for %s seconds without getting hit", 60 * 40);
}
