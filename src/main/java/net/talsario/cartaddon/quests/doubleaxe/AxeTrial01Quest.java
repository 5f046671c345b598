/*
 * Defines the first axe trial, which needs no earlier quest. The player must hold two axes, as
 * judged by CartItemsHelper.isAxe, and then make 25 kills that pass the HAS_AXE check. Completing
 * it unlocks Predators Throw, and nothing is taken from the player.
 */
package net.talsario.cartaddon.quests.doubleaxe;

import java.io.Serializable;
import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.talsario.cartaddon.abilities.axestyle.PredatorsThrowAbility;
import net.talsario.cartaddon.api.helpers.CartItemsHelper;
import net.talsario.cartaddon.quests.objectives.CartSharedKillChecks;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.ObtainItemObjective;

public class AxeTrial01Quest extends Quest
{
	public AxeTrial01Quest(QuestId questId)
	{
		super(questId);

		this.addObjectives(this.objective01, this.objective02);

		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}

	public boolean giveReward(PlayerEntity player)
	{
		IAbilityData props = AbilityDataCapability.get(player);
		props.addUnlockedAbility(PredatorsThrowAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		
		return true;
	}
	
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Predators Throw", AxeTrial01Quest::new).build();

	private Objective objective01 = new ObtainItemObjective("Obtain two Axes", 2, ITEM);
    /**
     * addRequirement ties this kill objective to objective01 by reading this.objective01.
     * objective01 must therefore stay declared above it, because instance fields initialize in
     * textual order and a field read before its initializer is still null.
     */
    private Objective objective02 = new KillEntityObjective("Kill %s enemies with Axes", 25, CartSharedKillChecks.HAS_AXE).addRequirement(this.objective01);

	/**
	 * This field is static, so it is assigned at class initialization and is already set when the
	 * instance field objective01 uses it.
	 */
	private static final Predicate<ItemStack> ITEM = itemStack -> CartItemsHelper.isAxe(itemStack);
}
