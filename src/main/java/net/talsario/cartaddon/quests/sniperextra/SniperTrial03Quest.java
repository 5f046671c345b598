/*
 * Builds the third sniper trial quest, which needs SNIPER_TRIAL_02 first: the player collects
 * three item stacks and then kills ten enemies that pass a bow check. On completion, the collected
 * items are removed and two abilities are unlocked. The constructor registers the four objectives
 * and hooks giveReward up as the completion event. giveReward removes the same items and counts
 * that the collection objectives ask for, so the two must be changed together.
 */
package net.talsario.cartaddon.quests.sniperextra;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.talsario.cartaddon.abilities.sniperextra.ReworkedHissatsuAbility;
import net.talsario.cartaddon.abilities.sniperextra.ReworkedRenpatsuNamariBoshiAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;

public class SniperTrial03Quest extends Quest
{

	/**
	 * The builder gets the shown title and a factory. Each quest made by the factory gets its own
	 * objective objects, because the objectives are instance fields.
	 */
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Hissatu & Renpatsu Namari Boshi", SniperTrial03Quest::new)
			.addRequirements(CartQuests.SNIPER_TRIAL_02).build();
	
	/**
	 * Kill filter for objective04. A kill counts only if the stack the player holds passes
	 * ItemsHelper.isBow and the negated player check also holds. Target and source are not looked
	 * at.
	 */
	private static final KillEntityObjective.ICheckKill JUMPSHOT_CHECK = (player, target, source) -> 
	{
		ItemStack heldItem = player.func_184614_ca();
		return ItemsHelper.isBow(heldItem) && !player.func_233570_aj_();
	};
	
    private Objective objective01 = new ObtainItemObjective("Collect %s arrows", 30, () -> Items.field_151032_g);
    
    private Objective objective02 = new ObtainItemObjective("Collect %s glass", 15, () -> Items.field_221650_am);
    
    private Objective objective03 = new ObtainItemObjective("Collect %s iron ingots", 15, () -> Items.field_151042_j);
    
    /**
     * addRequirements makes this objective depend on all three collection objectives.
     */
    private Objective objective04 = new KillEntityObjective("Kill %s enemies with jump shots", 10, JUMPSHOT_CHECK)
    		.addRequirements(objective01, objective02, objective03);
    

	public SniperTrial03Quest(QuestId id)
	{
		super(id);
		this.addObjectives(objective01, objective02, objective03, objective04);
		// giveReward's boolean result reports whether the items were removed and the abilities
		// granted.
		this.onCompleteEvent = this::giveReward;
	}
	
	private boolean giveReward(PlayerEntity player)
	{
		// Removals run one by one and return at the first failure. Earlier removals are not undone
		// here, so a failed glass removal comes after the arrows were already taken.
		if(!removeQuestItem(player, Items.field_151032_g, 30))
			return false;
		if(!removeQuestItem(player, Items.field_221650_am, 15))
			return false;
		if(!removeQuestItem(player, Items.field_151042_j, 15))
			return false;
		
		// The abilities are added only after all three removals have succeeded, and both use the
		// PROGRESSION unlock kind.
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(ReworkedRenpatsuNamariBoshiAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		props.addUnlockedAbility(ReworkedHissatsuAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
	
}
