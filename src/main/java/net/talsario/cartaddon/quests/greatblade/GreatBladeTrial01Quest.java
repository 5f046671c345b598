/*
 * Defines the first great blade quest, which names no prerequisite quest. The player must obtain
 * an item that CartItemsHelper.isGreatSword accepts, then collect 10 of a specific item. On
 * completion giveReward takes those 10 items back and only then unlocks HeavySwingAbility. The
 * constructor adds both objectives and sets giveReward as the serializable completion event.
 */
package net.talsario.cartaddon.quests.greatblade;

import java.io.Serializable;
import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.talsario.cartaddon.abilities.greatblade.HeavySwingAbility;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;

public class GreatBladeTrial01Quest extends Quest
{
    public boolean giveReward(final PlayerEntity player)
    {
    	// The items are removed before the unlock. If removeQuestItem reports failure, the method
    	// returns false and the ability is not granted.
    	if (!this.removeQuestItem(player, Items.field_196136_br, 10)) {
    		return false;
    	}
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(HeavySwingAbility.INSTANCE, AbilityUnlock.PROGRESSION);
        return true;
    }

    public static final QuestId INSTANCE = new QuestId.Builder("Trial: Heavy Swing", GreatBladeTrial01Quest::new)
            .build();
    
	private static final Predicate<ItemStack> ITEM_IS_GREAT_BLADE = (i) -> CartItemsHelper.isGreatSword(i);
	
	private Objective objective01 = new ObtainItemObjective("Obtain a Great Blade", 1, ITEM_IS_GREAT_BLADE);
	/**
	 * Made dependent on objective01, whose initializer above has already run. The count of 10
	 * matches the amount giveReward removes.
	 */
	private Objective objective02 = new ObtainItemObjective("Collect %s ink sacs", 10, () -> Items.field_196136_br)
			.addRequirement(objective01);

	public GreatBladeTrial01Quest(QuestId questId)
	{
		super(questId);
		this.addObjectives(objective01, objective02);
		this.onCompleteEvent = (Quest.ICompleting & Serializable) this::giveReward;
	}
}
