/*
 * Defines a quest, open after Hasshoken trials 01 and 02, that asks for 25 sword kills and 40
 * Bujaogen kills and then unlocks Buto Kaiten. The constructor registers both kill objectives and
 * sets completion to call giveReward, which adds the ability to the player's ability data as a
 * progression unlock.
 */
package net.talsario.cartaddon.quests.hasshoken;

import java.io.Serializable;

import net.minecraft.entity.player.PlayerEntity;
import net.talsario.cartaddon.abilities.hasshoken.BujaogenAbility;
import net.talsario.cartaddon.abilities.hasshoken.ButoKaitenAbility;
import net.talsario.cartaddon.init.CartQuests;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;
import xyz.pixelatedw.mineminenomi.api.quests.Quest;
import xyz.pixelatedw.mineminenomi.api.quests.QuestId;
import xyz.pixelatedw.mineminenomi.api.quests.objectives.Objective;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.quests.objectives.KillEntityObjective;
import xyz.pixelatedw.mineminenomi.quests.objectives.SharedKillChecks;

public class HasshokenTrial04Quest extends Quest
{
	/**
	 * Both trial 01 and trial 02 must be done.
	 */
	public static final QuestId INSTANCE = new QuestId.Builder("Trial: Buto Kaiten", HasshokenTrial04Quest::new)
			.addRequirements(CartQuests.HASSHOKEN_TRIAL_01, CartQuests.HASSHOKEN_TRIAL_02)
			.build();
	
	/**
	 * Both conditions must hold: Bujaogen is equipped (getEquippedAbility is non-null), and the
	 * kill came from an AbilityDamageSource for Bujaogen. If it is not equipped, the check fails
	 * before the source is examined.
	 */
	private static final KillEntityObjective.ICheckKill BUJAOGEN = (player, target, source) -> {
		IAbilityData props = AbilityDataCapability.get(player);
		BujaogenAbility ability = props.getEquippedAbility(BujaogenAbility.INSTANCE);
		return ability != null && source instanceof AbilityDamageSource && ((AbilityDamageSource) source).getAbilitySource().equals(BujaogenAbility.INSTANCE);
	};
	/**
	 * Only the held sword is checked here, so a sword kill of any kind counts, ability or not.
	 */
	private Objective objective01 = new KillEntityObjective("Kill %s enemies with Swords", 25, SharedKillChecks.HAS_SWORD);
	private Objective objective02 = new KillEntityObjective("Kill %s enemies using Bujaogen", 40, BUJAOGEN);
	
	public HasshokenTrial04Quest(QuestId id) 
	{
		super(id);
		// Both field initializers have already run before this body, so neither objective passed
		// here is null.
		this.addObjectives(this.objective01, this.objective02);
		
		// Completion runs giveReward, whose true result lets the quest finish.
		this.onCompleteEvent = (ICompleting & Serializable) this::giveReward;
	}

	/**
	 * Always returns true; nothing is consumed.
	 */
	public boolean giveReward(PlayerEntity player) 
	{
		IAbilityData props = AbilityDataCapability.get(player);
		// The Hasshoken trial 05 Buto Kaiten kill check needs this ability equipped, so that trial
		// depends on this unlock.
		props.addUnlockedAbility(ButoKaitenAbility.INSTANCE, AbilityUnlock.PROGRESSION);
		return true;
	}

}
