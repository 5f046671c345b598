/*
 * Defines the first shield trial, which unlocks Rim Sweep. The player must hold a shield that
 * passes the damage predicate. The iron-block collection and the ten shield kills are both added
 * with that first objective as their requirement. On completion the constructor's hooked
 * giveReward takes the five iron blocks back and grants the ability only if that removal succeeds.
 */
package net.talsario.cartaddon.quests.shield;

import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.talsario.cartaddon.abilities.shield.RimSweepAbility;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.quests.objectives.CartSharedKillChecks;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.helpers.ItemsHelper;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;

public class ShieldTrial01Quest extends Quest
{
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Rim Sweep", ShieldTrial01Quest::new).build();
	
	/**
	 * Accepts a stack only if it is a shield and its item damage is strictly above 4, so a shield
	 * with damage of exactly 4 fails.
	 */
	private static final Predicate<ItemStack> ITEM_OVER_7_DAMAGE = itemStack -> 
		CartItemsHelper.isShield(itemStack)
	    && ItemsHelper.getItemDamage(itemStack) > 4F;
	
	private Objective objective01 = new ObtainItemObjective("Obtain a Shield", 1, ITEM_OVER_7_DAMAGE);
	/**
	 * Asks for five iron blocks; giveReward removes the same item and count, so changing one here
	 * means changing the other there.
	 */
	private Objective objective02 = new ObtainItemObjective("Collect %s Iron Blocks", 5, () -> Items.field_221698_bk).addRequirement(objective01);
	private Objective objective03 = new KillEntityObjective("Kill %s enemies using a Shield", 10, CartSharedKillChecks.HAS_SHIELD).addRequirement(objective01);

	public ShieldTrial01Quest(QuestId id)
	{
		super(id);
		this.addObjectives(this.objective01, this.objective02, this.objective03);
		this.onCompleteEvent = this::giveReward;
	}
	
	public boolean giveReward(PlayerEntity player) 
	{
		// A failed removal returns false before the ability data is touched, so the player gets no
		// ability.
		if(!this.removeQuestItem(player, Items.field_221698_bk, 5))
		{
			return false;
		}
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(RimSweepAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}
	
}
